/*
 * Copies a GIF drawable's backing buffer into a byte array resource, and also acts as a factory
 * that creates a new Fetcher.
 */
package image.encode;

import fetcher.Fetcher;

import java.nio.ByteBuffer;

import factory.FetcherFactory;

import app.bytes.BytesResource;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifDrawableEncoder implements FetcherFactory, ResourceEncoder<GifDrawable, byte[]> {
    public GifDrawableEncoder(int i) {}

    @Override
    public Resource<byte[]> encode(Resource<GifDrawable> resource, Options options) {
        // A read-only duplicate shares the bytes but has its own position, so copying leaves the
        // drawable's buffer where it was.
        ByteBuffer buffer = resource.get().getBuffer().asReadOnlyBuffer();
        byte[] bytes = ByteBufferUtil.toBytes(buffer);
        return new BytesResource(bytes);
    }

    @Override
    public Object createDataFetcher() {
        return new Fetcher();
    }
}
