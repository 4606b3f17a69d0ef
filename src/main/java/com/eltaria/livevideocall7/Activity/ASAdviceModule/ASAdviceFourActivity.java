/*
 * Shows an advice page whose detail text can be read aloud, with native ads, back and home
 * buttons, and a click handler that opens one of two other advice screens after an ad. onCreate
 * builds a TextToSpeech engine, and the sound icon toggles it through the static ttsState.
 * onPause, onStop, onBackPressed and onDestroy stop speech and reset ttsState to 2, and onResume
 * puts the icon back to muted. onDestroy also shuts the engine down, so tts can only speak between
 * onCreate and onDestroy.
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

public class ASAdviceFourActivity extends BaseActivity implements View.OnClickListener {
    public TextToSpeech tts;
    public ImageView soundIcon;
    /**
     * Static, so one value is shared by all instances of this class; 2 means silent and 3 means
     * speaking.
     */
    public static int ttsState = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_advice4);
        AdDisplayHelper.showNativeAds(this, 150, 1, false);
        AdDisplayHelper.showExtraNativeAds(this, 150, 1, true);
        // A TextView set to marquee ellipsizing only scrolls while it is selected.
        findViewById(R.id.tv_title).setSelected(true);

        findViewById(R.id.IV_Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The language is applied when the engine reports back, whatever status value it passes.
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
                // Worked cycle: at 2 a tap starts speech and raises the state to 3; at 3 a tap
                // stops the engine and lowers it back to 2.
                if (ttsState == 2) {
                    Bundle params = new Bundle();
                    params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
                    // QUEUE_FLUSH drops anything already queued on the engine, so repeated taps do
                    // not stack the text.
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
        // The activity is added to the shared AppConfig list before the home button is wired up.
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
        Intent intent;
        // Each listed id wraps its target screen in an Intent and hands it to AdDisplayHelper,
        // which shows an ad before launching it; other ids do nothing.
        switch (v.getId()) {
            case R.id.imgBannerFour: {
                intent = new Intent(this, ASAdviceTwoChild1Activity.class);
                AdDisplayHelper.showAdThenLaunchIntent(this, intent, false);
            }
            break;
            case R.id.imgBannerTwo: {
                intent = new Intent(this, ASAdviceThreeChild2Activity.class);
                AdDisplayHelper.showAdThenLaunchIntent(this, intent, false);
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so closing the screen is left to showAdThenFinish.
        tts.stop();
        ttsState = 2;
        AdDisplayHelper.showAdThenFinish(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the icon is reset here, because onPause has already put ttsState back to 2.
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
        // After shutdown this engine cannot speak again; only a new onCreate builds another one.
        tts.shutdown();
        soundIcon.setImageResource(R.drawable.h_mute);
        ttsState = 2;
    }
}
