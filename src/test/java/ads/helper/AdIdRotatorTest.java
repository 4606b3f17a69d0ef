/*
 * Checks AdIdRotator's static rotation counters and unit-id lookups against limits and sequences
 * in a fresh AdsResponseModel. The counters are static, so setUp zeroes all four before each test.
 * Interleaving calls shows which getters advance the same counter.
 */
package ads.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import model.AdsResponseModel;

public class AdIdRotatorTest {

    private AdsResponseModel flags;

    @Before
    public void setUp() {
        flags = new AdsResponseModel();
        AdsConfig.adsResponse = flags;
        AdIdRotator.aIndex = AdIdRotator.gIndex = AdIdRotator.jIndex = AdIdRotator.idBIndex = 0;
    }

    @Test
    public void launchRotationWrapsAtItsLimit() {
        // With limitA at 3, each call adds one and wraps: 1, 2, 0. nextIndexA then returns 1, so
        // it advances the same counter as nextLaunchIndex.
        flags.limitA = 3;

        assertEquals(1, AdIdRotator.nextLaunchIndex());
        assertEquals(2, AdIdRotator.nextLaunchIndex());
        assertEquals(0, AdIdRotator.nextLaunchIndex());
        assertEquals(1, AdIdRotator.nextIndexA());
    }

    @Test
    public void broadcastFlowAndItsPreloadShareOneRotation() {
        // With limitG at 2, the sequence is broadcast 1, preload turn 0, broadcast 1. Both methods
        // step the one shared counter.
        flags.limitG = 2;

        assertEquals(1, AdIdRotator.nextBroadcastIndex());
        assertEquals(0, AdIdRotator.nextInterstitialTurn());
        assertEquals(1, AdIdRotator.nextBroadcastIndex());
    }

    @Test
    public void termsRotationIsBoundedByLimitJ() {
        // currentIndex wraps at limitJ, not limitA: with 2 it gives 1 and then 0, although limitA
        // is 5.
        flags.limitJ = 2;
        flags.limitA = 5;

        assertEquals(1, AdIdRotator.currentIndex());
        assertEquals(0, AdIdRotator.currentIndex());
    }

    @Test
    public void interstitialTypeCyclesThroughTheSequenceAndSurvivesAShorterList() {
        // The four getters share one position in the comma list: "g", "f", "a" and then "g" again.
        // After the list shrinks to "u", the next call still returns "u" rather than running past
        // its end.
        flags.unitIds = "g,f,a";

        assertEquals("g", AdIdRotator.nextInterstitialType());
        assertEquals("f", AdIdRotator.nextAdId());
        assertEquals("a", AdIdRotator.nextInterstitialAdType());
        assertEquals("g", AdIdRotator.nextIdB());

        flags.unitIds = "u";
        assertEquals("u", AdIdRotator.nextIdB());
    }

    @Test
    public void missingSequenceGivesNoType() {
        // A null sequence yields "0", the value used when there is no network.
        flags.unitIds = null;

        assertEquals("0", AdIdRotator.nextInterstitialType());
    }

    @Test
    public void adManagerUnitIdsAreLookedUpByPosition() {
        // "gs" takes unit 0 and "gs2" takes unit 2 of the '@'-separated list. Both "gs0" and the
        // out-of-range "gs7" give an empty string.
        AdUtils.interstitialUnitIds = "unitA@unitB@unitC";

        assertEquals("unitA", AdIdRotator.getInterstitialUnitId("gs"));
        assertEquals("unitC", AdIdRotator.getInterstitialUnitId("gs2"));
        assertEquals("", AdIdRotator.getInterstitialUnitId("gs0"));
        assertEquals("", AdIdRotator.getInterstitialUnitId("gs7"));
    }

    @Test
    public void appOpenUnitIds() {
        // "g" returns a fixed id that does not come from this list. "gs" and "gs1" index
        // appOpenUnitIds, while "0" and null both give "0".
        AdUtils.appOpenUnitIds = "open0@open1";

        assertEquals("ca-app-pub-3940256099942544/3419835294", AdIdRotator.getAppOpenUnitId("g"));
        assertEquals("open0", AdIdRotator.getAppOpenUnitId("gs"));
        assertEquals("open1", AdIdRotator.getAppOpenUnitId("gs1"));
        assertEquals("0", AdIdRotator.getAppOpenUnitId("0"));
        assertEquals("0", AdIdRotator.getAppOpenUnitId(null));
    }
}
