/*
 * Checks how AdLoaderBuilder turns listeners and options into the AdRequestConfig held by the
 * built AdLoaderImpl. Each listener kind adds one format type string, custom template ids are
 * collected into a list, and the ad unit id is copied across. Option setters that touch the same
 * field overwrite one another, so the one called later decides the result.
 */
package app.ads3;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.AdLoaderImpl;
import com.google.android.gms.internal.ads.IOnCustomTemplateAdLoadedListener;
import com.google.android.gms.internal.ads.IOnCustomTemplateClickListener;
import com.google.android.gms.internal.ads.IOnUnifiedNativeAdLoadedListener;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

import org.junit.Test;

import options.PublisherOptions;
import options.ViewOptions;

public class AdLoaderBuilderTest {
    @Test
    public void unifiedAndCustomTemplateListenersGiveFormats6And3() {
        AdLoaderBuilder builder = new AdLoaderBuilder(null, null, "ca-app-pub-1/2");
        builder.setUnifiedNativeAdListener(new IOnUnifiedNativeAdLoadedListener() { });
        builder.addCustomTemplateAdListener("tmpl-b", new IOnCustomTemplateAdLoadedListener() { }, null);
        // Only the second template gets a click listener; both are still listed whether or not
        // they have one.
        builder.addCustomTemplateAdListener("tmpl-a", new IOnCustomTemplateAdLoadedListener() { }, new IOnCustomTemplateClickListener() { });

        AdLoaderImpl loader = (AdLoaderImpl) builder.build();

        // The unified listener gives "6" and custom templates give "3", with one entry for the
        // template kind even though two templates were added.
        assertEquals(asList("6", "3"), loader.config.formatTypes);
        // The map's index order (by key hash), not the order the templates were added in.
        assertEquals(asList("tmpl-a", "tmpl-b"), loader.config.templateIds);
        assertEquals("ca-app-pub-1/2", loader.config.adUnitId);
        // A size spec is filled in even though none was set.
        assertNotNull(loader.config.sizeSpec);
    }

    @Test
    public void optionsSetLastDecideManualImpressionsAndNativeOptionsResetVideo() {
        AdLoaderBuilder builder = new AdLoaderBuilder(null, null, "unit");
        ViewOptions view = new ViewOptions();
        view.manualImpressions = true;
        view.delegate = "delegate";
        // View options switch manual impressions on and supply a delegate.
        builder.setViewOptions(view);
        // Default publisher options set afterwards switch manual impressions back off, while the
        // delegate from the view options stays.
        builder.setPublisherOptions(new PublisherOptions());
        builder.setNativeAdOptions(new NativeAdOptionsParcel());

        AdRequestConfig config = ((AdLoaderImpl) builder.build()).config;
        assertFalse(config.manualImpressions);
        assertSame("delegate", config.viewDelegate);
        // After native ad options are set, the video settings have customControlsRequested set to
        // true.
        assertTrue(config.videoSettings.customControlsRequested);
        // No listener was added, so no format types are listed.
        assertTrue(config.formatTypes.isEmpty());
    }
}
