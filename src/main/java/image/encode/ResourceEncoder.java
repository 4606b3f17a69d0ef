/*
 * Contract for turning a resource of one type into another, using options.
 */
package image.encode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<Z, R> {
    Resource<R> encode(Resource<Z> resource, Options options);
}
