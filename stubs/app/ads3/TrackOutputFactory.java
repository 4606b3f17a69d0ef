// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) extractor output.
package app.ads3;

import com.google.android.gms.internal.ads.a_2;

public interface TrackOutputFactory {
    a_2 track(int id, int type);
}
