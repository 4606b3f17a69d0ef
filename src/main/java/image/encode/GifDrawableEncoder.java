package image.encode;

import fetcher.Fetcher;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import factory.FetcherFactory;

import app.bytes.BytesResource;

import util.IoUtils;

import options.Options;

import resource.Resource;

import gif.GifDrawable;

/**
 * Serves both as an encoder that returns a GIF's raw data bytes and as a fetcher factory.
 */
public class GifDrawableEncoder implements FetcherFactory, ResourceEncoder<GifDrawable, byte[]> {
    public GifDrawableEncoder(int i) {}

    @Override
    public Resource<byte[]> encode(Resource<GifDrawable> resource, Options options) {
        ByteBuffer buffer = resource.get().state.loader.decoder.getData().asReadOnlyBuffer();
        AtomicReference bufferRef = IoUtils.bufferRef;
        IoUtils.ArraySlice slice;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            slice = new IoUtils.ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            slice = null;
        }
        byte[] bytes;
        // Reuse the backing array only when it covers the whole buffer, otherwise copy it
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.length) {
            bytes = buffer.array();
        } else {
            // A second view is taken so that resetting its position does not disturb the shared
            // buffer's position.
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(bytes);
        }
        return new BytesResource(bytes);
    }

    @Override
    public Object createDataFetcher() {
        // Each call returns a new Fetcher instance.
        return new Fetcher();
    }
}
