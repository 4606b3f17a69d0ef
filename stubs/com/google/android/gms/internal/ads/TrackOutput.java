// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) track output: format, sample data,
// sample metadata.
package com.google.android.gms.internal.ads;

import app.ads3.Format;
import app.ads3.ParsableBuffer;

public interface TrackOutput {
    void format(Format format);

    void sampleData(ParsableBuffer data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
