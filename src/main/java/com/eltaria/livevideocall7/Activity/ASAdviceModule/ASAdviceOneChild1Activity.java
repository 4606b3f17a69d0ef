/*
 * Shows a child advice page that opens with a trending-app dialog, loads native ads, and can read
 * its detail text aloud. The TextToSpeech engine is built in onCreate and toggled from the sound
 * icon through the static ttsState, where 2 is silent and 3 is speaking. Each way of leaving the
 * screen stops speech and restores 2, so the next tap always starts reading again. Back closes
 * through an ad, and home calls AppConfig.finishAll before finishing.
 */
package com.eltaria.livevideocall7.Activity.ASAdviceModule;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import com.eltaria.livevideocall7.Activity.BaseActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdDisplayHelper;
import ads.helper.AdUtils;
import config.AppConfig;
import speech.TtsHelper;

import java.util.Locale;

public class ASAdviceOneChild1Activity extends BaseActivity {
    public TextToSpeech tts;
    public ImageView soundIcon;
    /**
     * Static field, so the same value is seen by every instance of this activity.
     */
    public static int ttsState = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_advice1_child1);
        // The trending-app dialog is requested before any layout wiring or ads.
        AdUtils.showTrendingAppDialog(this);

        AdDisplayHelper.showNativeAds(this, 150, 1, false);
        AdDisplayHelper.showExtraNativeAds(this, 150, 1, true);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The status argument is not checked; the language is set on every callback.
                tts.setLanguage(Locale.US);
            }
        });
        soundIcon = findViewById(R.id.iv_tts);
        soundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping at 2 speaks and moves the state to 3; tapping at 3 stops and moves it
                // back to 2.
                if (ttsState == 2) {
                    Bundle params = new Bundle();
                    params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
                    // Flush mode discards queued speech before this text is spoken.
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
        // Registers this screen in AppConfig's shared list before the home listener is set.
        AppConfig.activities.add(this);
        findViewById(R.id.iv_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.finishAll();
                finish();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Without this reset, reopening the class would find ttsState at 3 and the first tap would
        // mute instead of speak.
        tts.stop();
        ttsState = 2;
        AdDisplayHelper.showAdThenFinish(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The icon alone is refreshed; the state is already 2 from onPause.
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
        // The engine is released here and is not recreated until a new onCreate.
        tts.shutdown();
        soundIcon.setImageResource(R.drawable.h_mute);
        ttsState = 2;
    }
}
