/*
 * Shows an advice overview page with read-aloud text, native ads, back and home buttons, and two
 * banners, imgBannerEight and imgBannerSeven, that open ASAdviceOneChild1Activity and
 * ASAdviceOneActivity through AdDisplayHelper.showAdThenLaunchIntent. onCreate creates the
 * TextToSpeech engine and registers the listeners. The static ttsState field tracks whether speech
 * is playing: 2 for silent and 3 for speaking. onPause, onStop, onDestroy and onBackPressed stop
 * the engine and restore 2, and onResume puts the icon back to mute.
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

public class ASAdviceTwoActivity extends BaseActivity implements View.OnClickListener {
    public TextToSpeech tts;
    public ImageView ttsButton;
    /**
     * One static value for all instances of this class; it starts at 2 and only ever moves between
     * 2 and 3 through the toggle and the lifecycle resets.
     */
    public static  int ttsState=2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_advice2);
        AdDisplayHelper.showNativeAds(this, 150,1,false);
        AdDisplayHelper.showExtraNativeAds(this, 150, 1, true);
        findViewById(R.id.tv_title).setSelected(true);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Setup finishes asynchronously; onInit applies Locale.US whatever status the engine
        // reports.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                tts.setLanguage(Locale.US);
            }
        });
        ttsButton = findViewById(R.id.iv_tts);
        ttsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 2 means silent; each tap toggles between speaking and silent
                if (ttsState == 2) {
                    Bundle bundle=new Bundle();
                    bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
                    // The text comes from the tv_details view passed to TtsHelper, and QUEUE_FLUSH
                    // cuts off any earlier utterance.
                    TtsHelper.speak(findViewById(R.id.tv_details),tts,TextToSpeech.QUEUE_FLUSH,bundle,"Dummy String");
                    ttsButton.setImageResource(R.drawable.h_sound);
                    // Example: state 2 plus one gives 3 with the h_sound icon, and the next tap
                    // subtracts one back to 2 with h_mute.
                    ttsState++;
                } else {
                    ttsButton.setImageResource(R.drawable.h_mute);
                    tts.stop();
                    ttsState--;
                }
            }
        });

        // Registers this screen in the static AppConfig.activities collection; the home button
        // calls AppConfig.clearActivities and then finishes this instance.
        AppConfig.activities.add(this);

        findViewById(R.id.iv_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.clearActivities();
                finish();
            }
        });

        // Inside these anonymous listeners, this is the listener, so the activity is referred to
        // as ASAdviceTwoActivity.this for both the Intent and the ad helper.
        findViewById(R.id.imgBannerEight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextActivity=new Intent(ASAdviceTwoActivity.this, ASAdviceOneChild1Activity.class);
                AdDisplayHelper.showAdThenLaunchIntent(ASAdviceTwoActivity.this,nextActivity,false);
            }
        });
        findViewById(R.id.imgBannerSeven).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextActivity=new Intent(ASAdviceTwoActivity.this, ASAdviceOneActivity.class);
                AdDisplayHelper.showAdThenLaunchIntent(ASAdviceTwoActivity.this,nextActivity,false);
            }
        });

    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops speech when the screen loses focus and restores state 2, so a later tap starts
        // speech again.
        tts.stop();
        ttsButton.setImageResource(R.drawable.h_mute);
        ttsState=2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The state is already 2 from onPause, so resetting the icon here keeps the two in step.
        ttsButton.setImageResource(R.drawable.h_mute);
    }
    @Override
    public void onStop() {
        super.onStop();
        tts.stop();
        ttsButton.setImageResource(R.drawable.h_mute);
        ttsState=2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tts.stop();
        // Releases the engine after stopping it, so tts is not used once this has run.
        tts.shutdown();
        ttsButton.setImageResource(R.drawable.h_mute);
        ttsState=2;
    }

    @Override
    public void onBackPressed() {
        tts.stop();
        ttsState=2;
        // Back does not call super; AdDisplayHelper.showAdThenFinish receives the activity and
        // closes it.
        AdDisplayHelper.showAdThenFinish(this);
    }

    @Override
    public void onClick(View view) {
        finish();
    }


}
