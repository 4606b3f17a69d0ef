/*
 * Checks how Keyframe maps frames onto the 0 to 1 progress of a composition that starts at frame
 * 10 and runs about 100 frames, and which progress values a keyframe claims.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyframeTest {
    // Frames 10 to 110: about 100 frames long (Lottie ends the composition 0.01 before "op").
    private final LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
            "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":10,\"op\":110,\"w\":10,\"h\":10,\"layers\":[]}", null).getValue();

    @Test
    public void progressIsTheKeyframesShareOfTheComposition() {
        // Start frame 30 gives (30 - 10) / 100 = 0.2 and end frame 60 gives 0.5. containsProgress
        // includes the start but not the end, and a keyframe with an interpolator is not counted
        // as linear.
        Keyframe<Float> keyframe = new Keyframe<>(composition, 0f, 1f, new LinearInterpolator(), 30f, 60f);
        assertEquals(0.2f, keyframe.getStartProgress(), 1e-3f);
        assertEquals(0.5f, keyframe.getEndProgress(), 1e-3f);
        assertTrue(keyframe.containsProgress(keyframe.getStartProgress()));
        assertFalse(keyframe.containsProgress(keyframe.getEndProgress()));
        assertFalse(keyframe.containsProgress(0.1f));
        assertFalse(keyframe.isLinear());
    }

    @Test
    public void openEndedAndStaticKeyframesSpanToTheEnd() {
        // Start frame 60 gives (60 - 10) / 100 = 0.5, and the end progress is expected to be
        // exactly 1.
        Keyframe<Float> split = new Keyframe<>(composition, 0f, 1f, null, null, 60f, 90f);
        assertEquals(0.5f, split.getStartProgress(), 1e-3f);
        assertEquals(1f, split.getEndProgress(), 0f);
        // A keyframe built from a value alone covers 0 up to, but not including, 1 and counts as
        // linear.
        Keyframe<String> still = new Keyframe<>("x");
        assertTrue(still.containsProgress(0f));
        assertFalse(still.containsProgress(1f));
        assertTrue(still.isLinear());
    }
}
