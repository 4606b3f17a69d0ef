// Stand-in for Google Mobile Ads' internal NativeAd.Image implementation (app.ads3.jn); field b is the image.
package app.ads3;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public class jn extends NativeAd.Image {
    public final Drawable b;

    public jn(Drawable b) {
        this.b = b;
    }

    @Override
    public Drawable getDrawable() {
        return b;
    }
}
