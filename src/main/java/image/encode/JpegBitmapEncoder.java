/*
 * Compresses a bitmap resource to JPEG at quality 100 and returns the bytes as a new resource.
 */
package image.encode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import app.bytes.BytesResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class JpegBitmapEncoder implements ResourceEncoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public final int quality = 100;

    @Override
    public Resource<byte[]> encode(Resource<Bitmap> resource, Options options) {
        Bitmap bitmap = resource.get();

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(this.compressFormat, this.quality, stream);

        // Recycling comes only after compression has read the pixels, and the input resource
        // cannot be used once encode returns.
        resource.recycle();

        return new BytesResource(stream.toByteArray());
    }
}
