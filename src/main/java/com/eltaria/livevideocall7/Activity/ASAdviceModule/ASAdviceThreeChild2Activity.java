/*
 * Shows a second advice page with text the tts button reads aloud, native ads, and back and home
 * buttons. AdUtils.showTrendingAppDialog is called with this screen before the ads are requested.
 * onCreate creates the TextToSpeech engine and wires the buttons, and the static ttsState field
 * decides whether a tap starts or stops speech. onPause, onStop, onDestroy and onBackPressed each
 * stop the engine and return ttsState to 2, and onResume shows the matching mute icon.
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

public class ASAdviceThreeChild2Activity extends BaseActivity implements View.OnClickListener {

    public TextToSpeech tts;
    public ImageView ttsButton;
    /**
     * Static and private to this class: 2 means the next tap speaks, 3 means the next tap stops. A
     * fresh instance sees whatever value the last lifecycle reset left, normally 2.
     */
    public static  int ttsState=2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_advice_child2);
        AdUtils.showTrendingAppDialog(this);
        AdDisplayHelper.showNativeAds(this, 150, 1, false);
        AdDisplayHelper.showExtraNativeAds(this, 150, 1, true);
        findViewById(R.id.tv_title).setSelected(true);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The listener reads the tts field, which is assigned once the constructor returns; the
        // locale is set without checking the status passed to onInit.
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
                    // The details TextView is handed to TtsHelper together with the engine, and
                    // QUEUE_FLUSH replaces any speech still pending.
                    TtsHelper.speak(findViewById(R.id.tv_details),tts,TextToSpeech.QUEUE_FLUSH,bundle,"Dummy String");
                    ttsButton.setImageResource(R.drawable.h_sound);
                    // Trace: a tap at 2 speaks and moves to 3, and the next tap at 3 stops the
                    // engine and moves back to 2.
                    ttsState++;
                } else {
                    ttsButton.setImageResource(R.drawable.h_mute);
                    tts.stop();
                    ttsState--;
                }
            }
        });

        // Adds this screen to the static AppConfig.activities collection before the home button,
        // which calls AppConfig.clearActivities, is wired.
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
        // Stopping here means speech does not continue behind another screen, and resetting to 2
        // keeps the next tap a start.
        tts.stop();
        ttsButton.setImageResource(R.drawable.h_mute);
        ttsState=2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause ran first and left ttsState at 2, so only the icon needs to be shown as mute.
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
        // The engine is stopped before it is shut down, and no call uses tts after this point.
        tts.shutdown();
        ttsButton.setImageResource(R.drawable.h_mute);
        ttsState=2;
    }

    @Override
    public void onBackPressed() {
        tts.stop();
        ttsState=2;
        // This replaces the default back handling; AdDisplayHelper.showAdThenFinish is the only
        // step left to close the screen.
        AdDisplayHelper.showAdThenFinish(this);
    }


    @Override
    public void onClick(View view)
    {
        Intent nextActivity=null;

        switch (view.getId())
        {
            case R.id.imgBannerEight:
                nextActivity=new Intent(this, ASAdviceOneChild1Activity.class);
                break;

            case R.id.imgBannerFour:
                nextActivity=new Intent(this, ASAdviceOneChild2Activity2.class);
                break;

            default:
                return;
        }

        AdDisplayHelper.showAdThenLaunchIntent(this,nextActivity,false);
    }
}
