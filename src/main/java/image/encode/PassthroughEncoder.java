/*
 * Encoder that hands back its input resource unchanged; the shared IDENTITY instance serves every
 * type because it holds no state.
 */
package image.encode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class PassthroughEncoder<Z> implements ResourceEncoder<Z, Z> {

    @SuppressWarnings("rawtypes") public static final PassthroughEncoder<?> IDENTITY = new PassthroughEncoder();

    @Override public Resource<Z> encode(Resource<Z> resource, Options options) {
        return resource;
    }
}
