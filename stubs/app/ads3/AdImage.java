// Stand-in for Google Mobile Ads' internal native-ad image wrapper.
package app.ads3;

import com.google.android.gms.internal.ads.l8_2;

public final class AdImage {
    public final l8_2 image;

    public AdImage(l8_2 image) {
        this.image = image;
    }
}
