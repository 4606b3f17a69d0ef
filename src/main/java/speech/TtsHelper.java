package speech;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

/**
 * Reads a TextView's text aloud: the advice screens pass their tv_details view.
 */
public class TtsHelper {

    /**
     * Reads the text at call time. A null textView or tts throws NullPointerException.
     */
    public static void speak(TextView textView, TextToSpeech tts, int queueMode, Bundle params, String utteranceId) {
        tts.speak(textView.getText().toString(), queueMode, params, utteranceId);
    }
}
