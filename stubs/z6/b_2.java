// Stand-in for Google Mobile Ads' NativeAd under its obfuscated name (z6.b_2), the ad a load delivers:
// a() advertiser, b() body, c() call to action, d() headline, e() icon, f() media content; c_2 is the
// loaded-ad listener under its obfuscated name, b() receiving the ad.
package z6;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads3.jn;
import s6.x_2;

public class b_2 extends NativeAd {
    private final String headline, body, callToAction, advertiser;
    private final jn icon;
    private final x_2 mediaContent;

    public b_2(String headline, String body, String callToAction, String advertiser, jn icon, x_2 mediaContent) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.icon = icon;
        this.mediaContent = mediaContent;
    }

    public String a() {
        return advertiser;
    }

    public String b() {
        return body;
    }

    public String c() {
        return callToAction;
    }

    public String d() {
        return headline;
    }

    public NativeAd.Image e() {
        return icon;
    }

    public MediaContent f() {
        return mediaContent;
    }

    @Override
    public String getHeadline() {
        return d();
    }

    @Override
    public String getBody() {
        return b();
    }

    @Override
    public String getCallToAction() {
        return c();
    }

    @Override
    public NativeAd.Image getIcon() {
        return e();
    }

    @Override
    public String getAdvertiser() {
        return a();
    }

    @Override
    public MediaContent getMediaContent() {
        return f();
    }

    public interface c_2 extends NativeAd.OnNativeAdLoadedListener {
        void b(b_2 nativeAd);

        @Override
        default void onNativeAdLoaded(NativeAd nativeAd) {
            b((b_2) nativeAd);
        }
    }
}
