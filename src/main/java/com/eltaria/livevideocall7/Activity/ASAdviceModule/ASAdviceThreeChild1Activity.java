/*
 * Shows an advice page whose details text can be read aloud, with native ads, back and home
 * buttons, and two banner images that open other advice screens through AdDisplayHelper. onCreate
 * builds the TextToSpeech engine and wires each button. The tts button flips the static ttsState
 * between 2 (silent) and 3 (speaking). onPause, onStop, onDestroy and onBackPressed all stop
 * speech and put ttsState back to 2, so a return to the screen starts silent, and onResume only
 * resets the icon.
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

public class ASAdviceThreeChild1Activity extends BaseActivity implements View.OnClickListener
{
    public ImageView bannerFour,bannerTwo;
    public TextToSpeech tts;
    public ImageView ttsButton;
    /**
     * Static, so one value is shared by every instance of this class but not by the other advice
     * screens, which each declare their own copy; it holds 2 while silent and 3 while speaking.
     */
    public static  int ttsState=2;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_advice_child1);
        AdDisplayHelper.showNativeAds(this,150,1,false);
        AdDisplayHelper.showExtraNativeAds(this,150,1,true);
        findViewById(R.id.tv_title).setSelected(true);

        bannerFour = findViewById(R.id.imgBannerFour);
        bannerTwo = findViewById(R.id.imgBannerTwo);
        bannerFour.setOnClickListener(this);
        bannerTwo.setOnClickListener(this);

        // Engine setup is asynchronous, so the US locale is applied only once onInit runs,
        // whatever status it reports.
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
                    // QUEUE_FLUSH drops anything still queued, so starting again replaces earlier
                    // speech instead of appending to it.
                    TtsHelper.speak(findViewById(R.id.tv_details),tts,TextToSpeech.QUEUE_FLUSH,bundle,"Dummy String");
                    ttsButton.setImageResource(R.drawable.h_sound);
                    // Worked example: the first tap moves 2 to 3 and shows h_sound, and the second
                    // tap stops speech and moves 3 back to 2 with h_mute.
                    ttsState++;
                } else {
                    ttsButton.setImageResource(R.drawable.h_mute);
                    tts.stop();
                    ttsState--;
                }
            }
        });

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        // Puts this instance into the shared AppConfig.activities collection; the home button
        // below calls AppConfig.clearActivities and then finishes this screen itself.
        AppConfig.activities.add(this);

        findViewById(R.id.iv_home).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AppConfig.clearActivities();
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Speech stops whenever the screen leaves the foreground, and the state reset means the
        // next tap starts speaking rather than stopping.
        tts.stop();
        ttsButton.setImageResource(R.drawable.h_mute);
        ttsState=2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the icon is set here because onPause has already returned ttsState to 2, so the
        // icon and the state agree.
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
        // shutdown releases the engine after stop, so tts cannot be used again once this has run.
        tts.shutdown();
        ttsButton.setImageResource(R.drawable.h_mute);
        ttsState=2;
    }


    @Override
    public void onBackPressed()
    {
        tts.stop();
        ttsState=2;
        // super.onBackPressed is not called, so the screen closes only through
        // AdDisplayHelper.showAdThenFinish; the icon is reset later by onPause.
        AdDisplayHelper.showAdThenFinish(this);
    }


    @Override
    public void onClick(View view)
    {
        Intent nextActivity=null;

        switch (view.getId())
        {
            case R.id.imgBannerFour:
                nextActivity=new Intent(this, ASAdviceOneChild2Activity2.class);
                break;

            case R.id.imgBannerTwo:
                nextActivity=new Intent(this, ASAdviceOneChild3Activity.class);
                break;

            default:
                // Any other view returns here, so the null Intent never reaches AdDisplayHelper.
                return;
        }

        AdDisplayHelper.showAdThenLaunchIntent(this,nextActivity,false);

    }
}
