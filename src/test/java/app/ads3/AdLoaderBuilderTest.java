package app.ads3;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.d9_2;
import com.google.android.gms.internal.ads.g9_2;
import com.google.android.gms.internal.ads.ga_2;
import com.google.android.gms.internal.ads.l9_2;
import com.google.android.gms.internal.ads.tj;

import org.junit.Test;

import options.PublisherOptions;
import options.ViewOptions;

public class AdLoaderBuilderTest {
    @Test
    public void unifiedAndCustomTemplateListenersGiveFormats6And3() {
        AdLoaderBuilder builder = new AdLoaderBuilder(null, null, "ca-app-pub-1/2");
        builder.S0(new l9_2() { });
        builder.j3("tmpl-b", new g9_2() { }, null);
        builder.j3("tmpl-a", new g9_2() { }, new d9_2() { });

        tj loader = (tj) builder.j();

        assertEquals(asList("6", "3"), loader.config.formatTypes);
        // The map's index order (by key hash), not the order the templates were added in.
        assertEquals(asList("tmpl-a", "tmpl-b"), loader.config.templateIds);
        assertEquals("ca-app-pub-1/2", loader.config.adUnitId);
        assertNotNull(loader.config.sizeSpec);
    }

    @Test
    public void optionsSetLastDecideManualImpressionsAndNativeOptionsResetVideo() {
        AdLoaderBuilder builder = new AdLoaderBuilder(null, null, "unit");
        ViewOptions view = new ViewOptions();
        view.manualImpressions = true;
        view.delegate = "delegate";
        builder.J2(view);
        builder.R1(new PublisherOptions());
        builder.R2(new ga_2());

        AdRequestConfig config = ((tj) builder.j()).config;
        assertFalse(config.manualImpressions);
        assertSame("delegate", config.viewDelegate);
        assertTrue(config.videoSettings.customControlsRequested);
        assertTrue(config.formatTypes.isEmpty());
    }
}
