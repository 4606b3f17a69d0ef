/*
 * Presents the first advice page, with native ads, a scrolling title and a read-aloud button for
 * its detail text. The sound icon switches the static ttsState between 2 and 3, starting or
 * stopping the TextToSpeech engine built in onCreate. The lifecycle callbacks after onCreate keep
 * the icon and ttsState in step: leaving the screen stops speech and returns the state to 2, and
 * onResume shows the muted icon. onClick maps two banner ids to child screens, and each launch
 * goes through an ad first.
 */
package com.eltaria.livevideocall7.Activity.ASAdviceModule;

import android.content.Intent;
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

public class ASAdviceOneActivity extends BaseActivity {
    public TextToSpeech tts;
    public ImageView soundIcon;
    /**
     * Shared across instances of this class; any value other than 2 is treated as speaking by the
     * toggle below.
     */
    public static int ttsState = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_advice_1);
        AdDisplayHelper.showNativeAds(this, 150, 1, false);
        AdDisplayHelper.showExtraNativeAds(this, 150, 1, true);
        findViewById(R.id.tv_title).setSelected(true);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The engine starts up asynchronously, and US English is set in the callback once it is
        // ready.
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
                // For example, a first tap at 2 speaks and leaves 3, and a second tap mutes and
                // leaves 2.
                if (ttsState == 2) {
                    Bundle params = new Bundle();
                    params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
                    // The details view, the engine, flush mode and the params bundle are handed to
                    // TtsHelper.speak, so any earlier speech is replaced.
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
        AppConfig.activities.add(this);
        findViewById(R.id.iv_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAll runs on AppConfig first, then this activity finishes itself.
                AppConfig.finishAll();
                finish();
            }
        });
    }


    public void onClick(View v) {
        Intent intent;
        // imgBannerFive opens ASAdviceOneChild2Activity2 and imgBannerEight opens
        // ASAdviceOneChild1Activity, both after an ad; other ids fall through untouched.
        switch (v.getId()) {
            case R.id.imgBannerFive: {
                intent = new Intent(this, ASAdviceOneChild2Activity2.class);
                AdDisplayHelper.showAdThenLaunchIntent(this, intent, false);
            }
            break;
            case R.id.imgBannerEight: {
                intent = new Intent(this, ASAdviceOneChild1Activity.class);
                AdDisplayHelper.showAdThenLaunchIntent(this, intent, false);
            }
            break;
        }
    }
    @Override
    public void onBackPressed() {
        // Speech is stopped and the state reset before the ad helper closes the screen instead of
        // the default back behaviour.
        tts.stop();
        ttsState = 2;
        AdDisplayHelper.showAdThenFinish(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ttsState is not changed here; onPause has already returned it to 2.
        soundIcon.setImageResource(R.drawable.h_mute);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here means speech never continues while the screen is only partly visible.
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
        // shutdown releases the engine, so no call on tts should follow this method.
        tts.shutdown();
        soundIcon.setImageResource(R.drawable.h_mute);
        ttsState = 2;
    }
}
