/*
 * Third child advice page that shows a rate dialog on open, loads native ads, and links one banner
 * to the first child page through an ad. Its read-aloud toggle uses the TextToSpeech engine
 * created in onCreate and the static ttsState: 2 is silent, and a tap raises it to 3 while
 * speaking. The lifecycle methods after onCreate stop speech and return ttsState to 2 so the icon
 * and state stay in step. onDestroy shuts the engine down as the last use of tts.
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
import ads.helper.AdUtils;
import config.AppConfig;
import speech.TtsHelper;

import java.util.Locale;

public class ASAdviceOneChild3Activity extends BaseActivity implements View.OnClickListener {
    public TextToSpeech tts;
    public ImageView soundIcon;
    /**
     * Static, so it is shared by instances of this class; the toggle only tests for 2.
     */
    public static int ttsState = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_advice1_child3);
        AdDisplayHelper.showNativeAds(this, 150, 1, false);
        AdDisplayHelper.showExtraNativeAds(this, 150, 1, true);

        // The rate dialog is requested after the ad slots are loaded.
        AdUtils.showRateDialog(this);

        findViewById(R.id.tv_title).setSelected(true);
        // This activity itself handles taps on imgBannerEight, through onClick below.
        findViewById(R.id.imgBannerEight).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The language is set on init regardless of the status value.
                tts.setLanguage(Locale.US);
            }
        });
        soundIcon = findViewById(R.id.iv_tts);
        soundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 2 a tap speaks and gives 3; at 3 a tap stops and gives 2.
                if (ttsState == 2) {
                    Bundle params = new Bundle();
                    params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
                    // Flush mode clears earlier queued speech before reading the details view.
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
        // Registered in AppConfig's list before the home listener is set.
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
        // The single case needs no break because no case follows it; any other id does nothing.
        switch (v.getId()) {
            case R.id.imgBannerEight: {
                Intent intent = new Intent(this, ASAdviceOneChild1Activity.class);
                // The child page opens only after AdDisplayHelper shows its ad.
                AdDisplayHelper.showAdThenLaunchIntent(this, intent, false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Stops speech and resets the toggle before the ad helper closes the screen.
        tts.stop();
        ttsState = 2;
        AdDisplayHelper.showAdThenFinish(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The state was already reset in onPause, so only the icon is refreshed.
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
        // After shutdown the engine cannot be used again in this instance.
        tts.shutdown();
        soundIcon.setImageResource(R.drawable.h_mute);
        ttsState = 2;
    }
}
