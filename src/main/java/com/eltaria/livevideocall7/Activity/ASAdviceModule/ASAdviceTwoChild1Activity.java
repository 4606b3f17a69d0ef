/*
 * Shows an advice sub-page with read-aloud text, native ads, back and home buttons, and two
 * banners handled by this activity's own onClick. AdUtils.showRateDialog is called with this
 * screen before the ads are requested. The static ttsState toggles between 2 (silent) and 3
 * (speaking) on each tts tap. onPause, onStop, onDestroy and onBackPressed all stop the engine and
 * reset ttsState to 2, and onResume restores the mute icon.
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

public class ASAdviceTwoChild1Activity extends BaseActivity implements View.OnClickListener
{

    public TextToSpeech tts;
    public ImageView ttsButton;
    /**
     * Static field shared by every instance of this class only; 2 means the next tap speaks and 3
     * means it stops.
     */
    public static  int ttsState=2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_advice2_child1);
        AdUtils.showRateDialog(this);
        AdDisplayHelper.showNativeAds(this, 150,1,false);
        AdDisplayHelper.showExtraNativeAds(this, 150, 1, true);

        // Both banners use this activity as their listener, so a tap on either one is routed to
        // onClick below.
        findViewById(R.id.imgBannerSeven).setOnClickListener(this);
        findViewById(R.id.imgBannerEight).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The engine initialises asynchronously, and onInit applies the US locale without checking
        // status.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                tts.setLanguage(Locale.US);
            }
        });
        ttsButton = findViewById(R.id.iv_tts);
        ttsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // 2 means silent; each tap toggles between speaking and silent
                if (ttsState == 2)
                {
                    Bundle bundle=new Bundle();
                    bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");

                    // The engine reads the text of the tv_details view through TtsHelper, and
                    // QUEUE_FLUSH discards anything still queued.
                    TtsHelper.speak(findViewById(R.id.tv_details),tts,TextToSpeech.QUEUE_FLUSH,bundle,"Dummy String");
                    ttsButton.setImageResource(R.drawable.h_sound);
                    // Trace: 2 becomes 3 and the icon shows h_sound; the next tap stops speech and
                    // takes 3 back to 2.
                    ttsState++;
                } else {
                    ttsButton.setImageResource(R.drawable.h_mute);
                    tts.stop();
                    ttsState--;
                }
            }
        });

        // Adds this instance to the shared AppConfig.activities collection; the home button then
        // calls AppConfig.clearActivities and finishes this screen.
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
        // Leaving the foreground silences speech and returns the state to 2, so the icon and the
        // toggle start from silent.
        tts.stop();
        ttsButton.setImageResource(R.drawable.h_mute);
        ttsState=2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // ttsState is already 2 after onPause, so only the mute icon is restored here.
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
        // shutdown follows stop and frees the engine; tts must not be used afterwards.
        tts.shutdown();
        ttsButton.setImageResource(R.drawable.h_mute);
        ttsState=2;
    }

    @Override
    public void onBackPressed() {
        tts.stop();
        ttsState=2;
        // No super call is made here; closing is left to AdDisplayHelper.showAdThenFinish.
        AdDisplayHelper.showAdThenFinish(this);
    }


    @Override
    public void onClick(View view)
    {
        // The two checks are independent ifs, but each resource id matches at most one, so a tap
        // launches one screen and any other view does nothing.
        if(view.getId()==R.id.imgBannerSeven)
        {
            Intent nextActivity=new Intent(this, ASAdviceTwoActivity.class);
            AdDisplayHelper.showAdThenLaunchIntent(this,nextActivity,false);
        }
        if(view.getId()==R.id.imgBannerEight)
        {
            Intent nextActivity=new Intent(this, ASAdviceTwoChild2Activity.class);
            AdDisplayHelper.showAdThenLaunchIntent(this,nextActivity,false);
        }
    }

}
