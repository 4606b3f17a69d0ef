/*
 * Third advice page with native ads, a read-aloud toggle and two banners that open other advice
 * screens after an ad. onCreate registers this activity as the click listener for both banners,
 * builds the TextToSpeech engine and wires the sound icon to the static ttsState toggle (2 silent,
 * 3 speaking). Back, pause, stop and destroy each halt speech and reset the state to 2, and
 * onResume resets the icon. The engine is shut down in onDestroy.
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

public class ASAdviceThreeActivity extends BaseActivity implements View.OnClickListener {
    public TextToSpeech tts;
    public ImageView soundIcon;
    /**
     * Static, so one value is shared by all instances of this class.
     */
    public static int ttsState = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_advice3);
        AdDisplayHelper.showNativeAds(this, 150, 1, false);
        AdDisplayHelper.showExtraNativeAds(this, 150, 1, true);

        // Both banners route to onClick in this class.
        findViewById(R.id.imgBannerSix).setOnClickListener(this);
        findViewById(R.id.imgBannerSeven).setOnClickListener(this);

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The engine calls this once it is ready, and US English is set without checking
                // the status.
                tts.setLanguage(Locale.US);
            }
        });
        soundIcon = findViewById(R.id.iv_tts);
        soundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trace: from 2, a tap speaks and the state becomes 3; from 3, a tap stops speech
                // and it becomes 2.
                if (ttsState == 2) {
                    Bundle params = new Bundle();
                    params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
                    // QUEUE_FLUSH makes this text replace anything the engine had queued.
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
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Adds this screen to AppConfig's shared list before the home button is wired.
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
    public void onClick(View v) {
        // imgBannerSix opens ASAdviceOneActivity and imgBannerSeven opens
        // ASAdviceTwoChild1Activity, each after an ad; other ids are ignored.
        if (v.getId() == R.id.imgBannerSix) {
            Intent intent = new Intent(this, ASAdviceOneActivity.class);
            AdDisplayHelper.showAdThenLaunchIntent(this, intent, false);
        } else if (v.getId() == R.id.imgBannerSeven) {
            Intent intent = new Intent(this, ASAdviceTwoChild1Activity.class);
            AdDisplayHelper.showAdThenLaunchIntent(this, intent, false);
        }
    }

    @Override
    public void onBackPressed() {
        // Reset before closing, so the next screen of this class starts silent.
        tts.stop();
        ttsState = 2;
        AdDisplayHelper.showAdThenFinish(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause already set the state to 2; this restores the matching icon.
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
        // Releases the engine; tts is not recreated until a new onCreate.
        tts.shutdown();
        soundIcon.setImageResource(R.drawable.h_mute);
        ttsState = 2;
    }
}
