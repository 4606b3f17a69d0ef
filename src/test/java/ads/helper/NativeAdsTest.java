/*
 * Drives AdDisplayHelper's native-ad path into a minimal Screen and inspects the ad view left in
 * each slot. setUp calls AppHost.coldStart and sets every alias of each style flag to one value:
 * one background colour, one button colour, "Open now" as the button text, and the rounded flag.
 * It then installs the flags in AdsConfig. Each test picks a network by writing appOpenIds, calls
 * a show method and idles the main looper. The tests cover per-network rendering and style,
 * no-fill fallback through FailedAdsRegistry.nativeFailAds, unit rotation over '@'-separated
 * lists, and reuse of a splash preload.
 */
package ads.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.eltaria.livevideocall7.Activity.ASSettingsActivity;
import com.eltaria.livevideocall7.AppHost;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.NativeAdLoader;
import app.nativeads.NativeAdManager;
import app.nativeads.NativeAdManager2;
import model.AdNetworkModel;
import model.AdsResponseModel;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {

    /** A screen with the placeholder image and the slots adsLayout1 and extraAdsLayout1. */
    public static class Screen extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it applies to everything the activity
            // inflates.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            ImageView placeholder = new ImageView(this);
            // ivHideImage is the placeholder the native flow hides once an ad is shown, which
            // googleAdFillsSlotInFlagsStyle checks.
            placeholder.setId(R.id.ivHideImage);
            root.addView(placeholder);
            for (int id : new int[]{R.id.adsLayout1, R.id.extraAdsLayout1}) {
                LinearLayout slot = new LinearLayout(this);
                slot.setId(id);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The AppLovin test
                // reads back the height the flow later sets on the slot.
                root.addView(slot, new LinearLayout.LayoutParams(-1, -2));
            }
            setContentView(root);
        }
    }

    private Screen screen;

    @Before
    public void setUp() throws Exception {
        AppHost.coldStart();
        AdUtils.isMobileAdsReady = true;
        AdUtils.isAppLovinReady = true;
        // The Flags' style: background colour, button colour, button text and rounded button.
        AdsResponseModel flags = new AdsResponseModel();
        flags.extraAdsEnabled = "0";
        // Chained assignment sets all three to 1.
        flags.adsResponse = flags.nativeAdEnabled = flags.nativeAdsEnabled = 1;
        // Every rotation limit is 1, so each counter wraps straight back to 0 on every call.
        flags.limitA = flags.limitC = flags.limitG = flags.limitH = flags.limitI = flags.limitJ = 1;
        // All aliases get the same value, so whichever one a renderer reads, the ad background is
        // Color.RED.
        flags.backgroundColor = flags.nativeBgColor = flags.layoutBackgroundColor = "#FF0000";
        flags.buttonColor = flags.ctaColor = flags.nativeButtonColor = flags.ctaColorOverride = "#00FF00";
        flags.buttonText = flags.ctaText = flags.nativeButtonText = flags.ctaTextOverride = "Open now";
        flags.roundedButton = flags.roundedButtons = flags.buttonStyle = flags.nativeButtonStyle = flags.roundedCtaEnabled = 1;
        AdsConfig.adsResponse = flags;
        // The screen is built only after the flags are in AdsConfig.
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    private LinearLayout showNative(String network) {
        // The native flow reads its network from appOpenIds, so this choice applies to the next
        // show call.
        AdsConfig.getAdsResponse().appOpenIds = network;
        // 150 is the slot height in dp, as the AppLovin test's 700 px result at density 2
        // confirms.
        AdDisplayHelper.showNativeAds(screen, 150, 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(R.id.adsLayout1);
    }

    private static int background(View view) {
        // Assumes the renderer set a ColorDrawable background; any other drawable fails here with
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void googleAdFillsSlotInFlagsStyle() {
        LinearLayout slot = showNative("g");

        NativeAdView ad = (NativeAdView) slot.getChildAt(0);
        assertEquals("Google native ad", text(ad.getHeadlineView()));
        assertTrue(text(ad.getBodyView()).startsWith("A plain native ad"));
        assertEquals("Open now", text(ad.getCallToActionView()));
        assertEquals(Color.RED, background(ad));
        // getCreatedFromResId shows the button background was inflated from btn_rounded_20, the
        // drawable chosen when the rounded flags are 1.
        assertEquals(R.drawable.btn_rounded_20, shadowOf(ad.getCallToActionView().getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, screen.findViewById(R.id.ivHideImage).getVisibility());
    }

    @Test
    public void facebookAdFillsSlotInFlagsStyle() {
        NativeAdLayout ad = (NativeAdLayout) showNative("f").getChildAt(0);

        assertEquals("Facebook advertiser", text(ad.findViewById(R.id.native_ad_title)));
        assertTrue(text(ad.findViewById(R.id.native_ad_body)).startsWith("A plain native ad"));
        assertEquals("Open now", text(ad.findViewById(R.id.native_ad_call_to_action)));
        assertEquals(Color.RED, background(ad));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void appLovinAdFillsTallerSlotInFlagsStyle() {
        LinearLayout slot = showNative("a");

        MaxNativeAdView ad = (MaxNativeAdView) slot.getChildAt(0);
        assertEquals("AppLovin native ad", text(ad.getTitleTextView()));
        assertEquals("Open now", text(ad.getCallToActionButton()));
        assertEquals(Color.RED, background(ad.getMainView()));
        // 150 dp at density 2, plus 400 px; a second pass keeps the height in dp.
        assertEquals(700, slot.getLayoutParams().height);
        NativeAdManager.renderAdSlots();
        // adHeight is still 150, not a value converted back from 700 px, so a second pass does not
        // add the 400 px twice.
        assertEquals(150, (int) NativeAdManager.adHeight);
    }

    @Test
    public void settingsScreenShowsTheNativeAd() {
        // The settings screen reads the same flags in its own onCreate, so "f" makes it show a
        // Facebook ad without a helper call here.
        AdsConfig.getAdsResponse().appOpenIds = "f";

        ASSettingsActivity settings = Robolectric.buildActivity(ASSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout slot = settings.findViewById(R.id.adsLayout1);
        NativeAdLayout ad = (NativeAdLayout) slot.getChildAt(0);
        assertEquals("Facebook advertiser", text(ad.findViewById(R.id.native_ad_title)));
        assertEquals("Open now", text(ad.findViewById(R.id.native_ad_call_to_action)));
    }

    @Test
    public void noFillFallsBackToTheRegisteredNetwork() {
        // The pair routes "g" to "f": after Google's no-fill, the same slot gets the Facebook ad
        // and stays visible.
        FailedAdsRegistry.nativeFailAds.add(new AdNetworkModel("g", "f"));
        MobileAds.noFill = true;

        LinearLayout slot = showNative("g");

        assertEquals(View.VISIBLE, slot.getVisibility());
        assertTrue(slot.getChildAt(0) instanceof NativeAdLayout);
    }

    @Test
    public void noFillAfterTheFallbackHidesTheSlot() {
        FailedAdsRegistry.nativeFailAds.add(new AdNetworkModel("g", "f"));
        MobileAds.noFill = true;
        // Both networks fail, so adType is left at "f", the last network tried, and the empty slot
        // is hidden.
        AudienceNetworkAds.noFill = true;

        LinearLayout slot = showNative("g");

        assertEquals("f", NativeAdManager.adType);
        assertEquals(View.GONE, slot.getVisibility());
    }

    @Test
    public void rotatedGoogleUnitIsShown() {
        // "gs1" picks the second unit, unit-b, which the body text echoes.
        AdUtils.nativeUnitIds = "unit-a@unit-b";

        NativeAdView ad = (NativeAdView) showNative("gs1").getChildAt(0);

        assertEquals("A plain native ad for unit-b", text(ad.getBodyView()));
    }

    @Test
    public void unsetStyleKeepsTheAdsTextAndTheAppColours() {
        // Clearing just these four fields is enough for the defaults below: the ad's own "Install"
        // text, R.color.adsbgColor as the background and rounded_5 for the button.
        AdsConfig.adsResponse.backgroundColor = null;
        AdsConfig.adsResponse.ctaText = null;
        AdsConfig.adsResponse.ctaColor = null;
        AdsConfig.adsResponse.buttonStyle = 0;

        NativeAdView ad = (NativeAdView) showNative("g").getChildAt(0);

        assertEquals("Install", text(ad.getCallToActionView()));
        assertEquals(screen.getResources().getColor(R.color.adsbgColor), background(ad));
        assertEquals(R.drawable.rounded_5, shadowOf(ad.getCallToActionView().getBackground()).getCreatedFromResId());
    }

    @Test
    public void extraSlotShowsTheRotatedGoogleUnitInTheSmallLayout() {
        AdUtils.nativeUnitIds = "unit-a@unit-b";
        AdsConfig.getAdsResponse().appOpenIds = "gs1";

        // true is passed here, unlike in showNative; the ad goes into extraAdsLayout1 instead of
        // adsLayout1.
        AdDisplayHelper.showExtraNativeAds(screen, 150, 1, true);
        shadowOf(Looper.getMainLooper()).idle();

        NativeAdView ad = (NativeAdView) ((LinearLayout) screen.findViewById(R.id.extraAdsLayout1)).getChildAt(0);
        assertEquals("A plain native ad for unit-b", text(ad.getBodyView()));
        assertEquals("Open now", text(ad.getCallToActionView()));
        // No media view, unlike the full layout.
        assertNull(ad.getMediaView());
    }

    @Test
    public void splashWarmUpFallsBackOnNoFill() {
        FailedAdsRegistry.nativeFailAds.add(new AdNetworkModel("g", "a"));
        MobileAds.noFill = true;
        // Starts from both load states 0, type "g" and refreshPending "1". After Google's no-fill,
        // gLoadState is 0 again, adType moves to "a" through the registry pair and maxLoadState is
        // 2.
        app.ads2.NativeAdManager.gLoadState = app.ads2.NativeAdManager.maxLoadState = 0;
        app.ads2.NativeAdManager.adType = "g";
        app.ads2.NativeAdManager.refreshPending = "1";

        app.ads2.NativeAdManager.loadNativeAds(screen);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, app.ads2.NativeAdManager.gLoadState);
        assertEquals("a", app.ads2.NativeAdManager.adType);
        assertEquals(2, app.ads2.NativeAdManager.maxLoadState);
    }

    @Test
    public void splashPreloadIsUsedByTheNextScreen() {
        // Switched from setUp's "0" for this test only.
        AdsConfig.adsResponse.extraAdsEnabled = "1";
        AdsConfig.adsResponse.appOpenIds = "g";
        Screen splash = Robolectric.buildActivity(Screen.class).setup().get();
        // Both preloaders are primed on a separate Screen, and the looper is idled so their loads
        // finish before the next screen asks.
        NativeAdManager2.prepareLoad(splash);
        NativeAdLoader.prepareLoad(splash);
        shadowOf(Looper.getMainLooper()).idle();

        // Shown at once, without waiting for a load.
        AdDisplayHelper.showNativeAds(screen, 150, 1, false);
        // Both show calls come without an idle, so the ads found below must be the preloaded ones.
        AdDisplayHelper.showExtraNativeAds(screen, 150, 1, true);

        LinearLayout slot = screen.findViewById(R.id.adsLayout1);
        LinearLayout extraSlot = screen.findViewById(R.id.extraAdsLayout1);
        assertEquals("Google native ad", text(((NativeAdView) slot.getChildAt(0)).getHeadlineView()));
        assertEquals("Google native ad", text(((NativeAdView) extraSlot.getChildAt(0)).getHeadlineView()));
        // Each shown ad is replaced by a new preload.
        assertEquals(1, NativeAdManager2.admobLoadState);
        assertEquals(1, NativeAdLoader.admobLoadState);
    }
}
