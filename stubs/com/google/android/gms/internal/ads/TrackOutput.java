// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) track output: format, sample data,
// sample metadata.
package com.google.android.gms.internal.ads;

import app.ads3.ParsableBuffer;
import app.ads3.TaskRequest;

public interface TrackOutput {
    void format(TaskRequest format);

    void sampleData(ParsableBuffer data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
