/*
 * Call screen that shows a randomly chosen name, its paired age and a random city, and starts the
 * live-call flow from its start button. instance points to the activity from onCreate until
 * onDestroy. Decline behaves like back, and back finishes behind an ad.
 */
package com.eltaria.livevideocall7.Activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdDisplayHelper;
import ads.helper.AdUtils;
import ads.helper.AdsPreferences;

import java.util.Random;

public class ASLiveVideoActivity extends BaseActivity {
    public static ASLiveVideoActivity instance;
    /**
     * Each age pairs with the name at the same index; for example, index 2 shows "Louise" aged
     * "18". Both arrays hold 20 entries.
     */
    public final String[] ages = {"20", "25", "18", "26", "30", "29", "27", "33", "32", "31", "19", "22", "28", "35", "21", "28", "40", "35", "22", "39"};
    public final String[] girlNames = {"Isabella", "Mia", "Louise", "Alexia", "Lina", "Sakura", "Mio", "Kate", "Kiera", "Carly", "Sarah", "Laura", "Emmly", "Ami", "Louise", "Jenifer", "Lisle", "Nozomi", "Rie", "Kate"};

    @Override
    public void onBackPressed() {
        AdDisplayHelper.showAdThenFinish(this);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.IV_StartCall) {
            // Once isLiveCallDialogShow is true, the dialog is skipped and the call type comes
            // back by broadcast.
            if (AdsPreferences.getBoolean(this, "isLiveCallDialogShow", Boolean.FALSE)) {
                AdUtils.identifyActivityName = "getCallType";
                // The action name is set before registering because callTypeReceiver is filtered
                // on that exact string.
                registerReceiver(callTypeReceiver, new IntentFilter(AdUtils.identifyActivityName));
                AdDisplayHelper.showAdThenBroadcastIntent(this, null, false);
                return;
            }
            showLiveCallDialog(this);
        } else if (id == R.id.TV_Decline) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_as_live_video_call);
        AdDisplayHelper.showNativeAds(this, 150, 1, false);
        setupScreen();
        instance = this;
        // The same index is used for both the name and the age, so the two arrays must stay the
        // same length.
        int nameIndex = new Random().nextInt(this.girlNames.length);
        // cities comes from the base class.
        int cityIndex = new Random().nextInt(cities.length);
        ((TextView) findViewById(R.id.IV_GirlName)).setText(this.girlNames[nameIndex]);
        ((TextView) findViewById(R.id.TV_City)).setText(cities[cityIndex]);
        ((TextView) findViewById(R.id.TV_Age)).setText(this.ages[nameIndex]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the static field does not keep a destroyed activity.
        instance = null;
    }
}
