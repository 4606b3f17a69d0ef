package app.bytes;

import java.util.Objects;

import u2.v_2;

/**
 * Wraps a byte array as a resource whose size is its length in bytes; releasing it does nothing.
 */
public class BytesResource implements v_2<byte[]> {
    public final byte[] data;

    public BytesResource(byte[] data) {
        // A null array is rejected here, so get and getSize never see null.
        this.data = Objects.requireNonNull(data, "Argument must not be null");
    }

    @Override
    public Class<byte[]> c() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public void a() {
    }

}
