// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) track output: format, sample data,
// sample metadata.
package com.google.android.gms.internal.ads;

import app.ads3.ParsableBuffer;
import app.ads3.TaskRequest;

public interface a_2 {
    void e(TaskRequest format);

    void a(ParsableBuffer data, int length);

    void f(long timeUs, int flags, int size, int offset, Object cryptoData);
}
