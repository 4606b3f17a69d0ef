// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) extractor output.
package app.ads3;

import com.google.android.gms.internal.ads.TrackOutput;

public interface TrackOutputFactory {
    TrackOutput track(int id, int type);
}
