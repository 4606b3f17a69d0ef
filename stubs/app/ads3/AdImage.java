// Stand-in for Google Mobile Ads' internal native-ad image wrapper.
package app.ads3;

import com.google.android.gms.internal.ads.INativeAdImage;

public final class AdImage {
    public final INativeAdImage image;

    public AdImage(INativeAdImage image) {
        this.image = image;
    }
}
