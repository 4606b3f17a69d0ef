/*
 * Second child advice page: native ads, a marquee title, back and home buttons, and a read-aloud
 * toggle for the detail text. The sound icon switches the static ttsState between 2 (silent) and 3
 * (speaking), calling TtsHelper.speak or stopping the TextToSpeech engine from onCreate. Pausing,
 * stopping, going back or being destroyed halts speech and resets the state to 2, and onResume
 * resets only the icon. The engine is shut down in onDestroy, so its use is bounded by onCreate
 * and onDestroy.
 */
package com.eltaria.livevideocall7.Activity.ASAdviceModule;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import com.eltaria.livevideocall7.Activity.BaseActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdDisplayHelper;
import config.AppConfig;
import speech.TtsHelper;

import java.util.Locale;

public class ASAdviceOneChild2Activity2 extends BaseActivity {
    public TextToSpeech tts;
    public ImageView soundIcon;
    /**
     * One value for all instances of this class, starting at 2.
     */
    public static int ttsState = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_advice1_child2);
        AdDisplayHelper.showNativeAds(this, 150, 1, false);
        AdDisplayHelper.showExtraNativeAds(this, 150, 1, true);
        // The title must be selected for a marquee TextView to scroll.
        findViewById(R.id.tv_title).setSelected(true);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Language setup waits for the engine's init callback.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                tts.setLanguage(Locale.US);
            }
        });
        soundIcon = findViewById(R.id.iv_tts);
        soundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Worked toggle: 2 speaks and becomes 3, then 3 stops and becomes 2.
                if (ttsState == 2) {
                    Bundle params = new Bundle();
                    params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
                    // QUEUE_FLUSH replaces anything the engine still had queued.
                    TtsHelper.speak(findViewById(R.id.tv_details), tts, TextToSpeech.QUEUE_FLUSH, params, "Dummy String");
                    soundIcon.setImageResource(R.drawable.h_sound);
                    ttsState++;
                } else {
                    soundIcon.setImageResource(R.drawable.h_mute);
                    tts.stop();
                    ttsState--;
                }
            }
        });
        // Adds this activity to the shared AppConfig list before the home handler is attached.
        AppConfig.activities.add(this);
        findViewById(R.id.iv_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AppConfig.finishAll runs before this activity's own finish.
                AppConfig.finishAll();
                finish();
            }
        });
    }





    @Override
    public void onBackPressed() {
        // Back stops speech and resets the toggle, then leaves closing to the ad helper.
        tts.stop();
        ttsState = 2;
        AdDisplayHelper.showAdThenFinish(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Matches the icon to the state that onPause already set to 2.
        soundIcon.setImageResource(R.drawable.h_mute);
    }

    @Override
    public void onPause() {
        super.onPause();
        tts.stop();
        soundIcon.setImageResource(R.drawable.h_mute);
        ttsState = 2;
    }

    @Override
    public void onStop() {
        super.onStop();
        tts.stop();
        soundIcon.setImageResource(R.drawable.h_mute);
        ttsState = 2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tts.stop();
        // Releases the engine; tts must not be used after this call.
        tts.shutdown();
        soundIcon.setImageResource(R.drawable.h_mute);
        ttsState = 2;
    }
}
