/*
 * Shows an advice detail page with read-aloud text, native ads, and back and home buttons; it has
 * no banner navigation. onCreate builds the TextToSpeech engine and wires the buttons, and the
 * static ttsState field holds 2 while silent and 3 while speaking. onPause, onStop, onDestroy and
 * onBackPressed stop speech and reset ttsState to 2, and onResume shows the mute icon to match.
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

public class ASAdviceTwoChild2Activity extends BaseActivity
{
    public TextToSpeech tts;
    public ImageView ttsButton;
    /**
     * Static, so one value is shared across instances of this class; each lifecycle exit resets it
     * to 2.
     */
    public static  int ttsState=2;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_advice2_child2);
        AdDisplayHelper.showNativeAds(this,150,1,false);
        AdDisplayHelper.showExtraNativeAds(this,150,1,true);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The engine reports readiness asynchronously, and onInit sets Locale.US regardless of the
        // status code.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                tts.setLanguage(Locale.US);
            }
        });
        ttsButton = findViewById(R.id.iv_tts);
        ttsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // 2 means silent; each tap toggles between speaking and silent
                if (ttsState == 2) {
                    Bundle bundle=new Bundle();
                    bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
                    // TtsHelper gets the tv_details view and the engine, and QUEUE_FLUSH replaces
                    // any speech in progress.
                    TtsHelper.speak(findViewById(R.id.tv_details),tts,TextToSpeech.QUEUE_FLUSH,bundle,"Dummy String");
                    ttsButton.setImageResource(R.drawable.h_sound);
                    // Example: a first tap takes 2 to 3 and shows h_sound, and a second tap stops
                    // speech and takes 3 back to 2.
                    ttsState++;
                } else {
                    ttsButton.setImageResource(R.drawable.h_mute);
                    tts.stop();
                    ttsState--;
                }
            }
        });

        // Adds this screen to the static AppConfig.activities collection before the home button,
        // which calls AppConfig.clearActivities and then finish, is wired.
        AppConfig.activities.add(this);

        findViewById(R.id.iv_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.clearActivities();
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Speech stops as the screen leaves the foreground, and the state is reset so the next tap
        // starts speaking again.
        tts.stop();
        ttsButton.setImageResource(R.drawable.h_mute);
        ttsState=2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause has already set ttsState to 2, so only the icon is updated here.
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
        // The engine is stopped and then released, so tts is not used after this point.
        tts.shutdown();
        ttsButton.setImageResource(R.drawable.h_mute);
        ttsState=2;
    }
    @Override
    public void onBackPressed() {
        tts.stop();
        ttsState=2;
        // The default back behaviour is skipped; AdDisplayHelper.showAdThenFinish is responsible
        // for closing the screen.
        AdDisplayHelper.showAdThenFinish(this);
    }
}
