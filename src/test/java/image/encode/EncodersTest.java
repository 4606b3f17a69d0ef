/*
 * Tests the image encoders and their registry under Robolectric. The JPEG encoder turns a bitmap
 * resource into JPEG bytes and recycles the bitmap. The GIF encoder hands back the bytes its
 * GifDrawable was decoded from. The registry lists the resource classes that fit a data class and
 * target, and the passthrough encoder returns its input unchanged.
 */
package image.encode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.bytes.BytesResource;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncodersTest {
    // A 1x1 GIF89a: header, screen descriptor with a 2-colour table, one image, trailer.
    private static final byte[] GIF = {
        'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
        (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0, 0, 0,
        0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B};

    @Test
    public void jpegEncoderWritesJpegBytesAndRecyclesTheBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // A plain BitmapPoolAdapter is passed to BitmapResource, and the test checks the input
        // bitmap directly afterwards.
        Resource<byte[]> out = new JpegBitmapEncoder().encode(new BitmapResource(bitmap, new BitmapPoolAdapter()), new Options());
        byte[] jpeg = out.get();
        assertEquals((byte) 0xFF, jpeg[0]);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so these two bytes show the output really
        // is JPEG.
        assertEquals((byte) 0xD8, jpeg[1]);
        // getSize must equal the length of the encoded array.
        assertEquals(jpeg.length, out.getSize());
        // The encoder takes over the input bitmap and recycles it, so a caller must not draw or
        // reuse it after encoding.
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void gifEncoderReturnsTheGifsRawBytes() {
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        decoder.read(GIF);
        Bitmap first = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        GifDrawable drawable = new GifDrawable(RuntimeEnvironment.getApplication(), decoder,
                UnitTransformation.<Bitmap>get(), 1, 1, first);
        GifDrawableEncoder encoder = new GifDrawableEncoder(0);
        assertArrayEquals(GIF, encoder.encode(new GifDrawableResource(drawable), new Options()).get());
        // Each createDataFetcher call yields a fresh fetcher instance.
        assertNotSame(encoder.createDataFetcher(), encoder.createDataFetcher());
    }

    @Test
    public void registryListsEachMatchingResourceClassOnce() {
        EncoderRegistry registry = new EncoderRegistry();
        registry.entries.add(new EncoderRegistry.Entry<>(Bitmap.class, byte[].class, new JpegBitmapEncoder()));
        registry.entries.add(new EncoderRegistry.Entry<>(Object.class, byte[].class, null));
        registry.entries.add(new EncoderRegistry.Entry<>(GifDrawable.class, byte[].class, new GifDrawableEncoder(0)));
        // Both the Bitmap entry and the Object-keyed entry give byte[], yet the expected list
        // holds that class a single time.
        assertEquals(Arrays.asList(byte[].class), registry.findResourceClasses(Bitmap.class, byte[].class));
        // A data class that already is the wanted type needs no entry.
        assertEquals(Arrays.asList(Object.class), registry.findResourceClasses(String.class, Object.class));
        // No entry targets Integer, and String is not an Integer, so the result is empty.
        assertTrue(registry.findResourceClasses(String.class, Integer.class).isEmpty());
    }

    @Test
    public void passthroughReturnsTheSameResource() {
        BytesResource bytes = new BytesResource(new byte[] {1, 2});
        // IDENTITY is cast to a byte[] encoder, and encode returns the very same resource object.
        assertSame(bytes, ((PassthroughEncoder<byte[]>) PassthroughEncoder.IDENTITY).encode(bytes, new Options()));
    }
}
