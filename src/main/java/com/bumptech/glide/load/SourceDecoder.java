/*
 * Contract for decoding a source T into a Resource<Z> at a target size; handles reports support
 * first.
 */
package com.bumptech.glide.load;

import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface SourceDecoder<T, Z> {
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;

    boolean handles(T source, Options options) throws IOException;
}
