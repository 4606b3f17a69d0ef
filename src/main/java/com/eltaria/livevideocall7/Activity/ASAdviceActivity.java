/*
 * Advice menu that maps each room tile to one of several advice activities and shows an ad before
 * each launch. The back icon and the hardware back button both end in
 * AdDisplayHelper.showAdThenFinish. onCreate loads two native ad slots and adds the activity to
 * AppConfig.openActivities.
 */
package com.eltaria.livevideocall7.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ads.helper.AdDisplayHelper;
import com.eltaria.livevideocall7.Activity.ASAdviceModule.ASAdviceFourActivity;
import com.eltaria.livevideocall7.Activity.ASAdviceModule.ASAdviceOneChild2Activity2;
import com.eltaria.livevideocall7.Activity.ASAdviceModule.ASAdviceThreeActivity;
import com.eltaria.livevideocall7.Activity.ASAdviceModule.ASAdviceTwoActivity;
import com.eltaria.livevideocall7.Activity.ASAdviceModule.ASAdviceTwoChild1Activity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import config.AppConfig;

public class ASAdviceActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        AdDisplayHelper.showAdThenFinish(this);
    }

    public void onClick(View view) {
        Intent intent;
        int id = view.getId();
        // The back icon is checked before the switch, and any other id that is not a listed room
        // hits default and does nothing.
        if (id != R.id.IV_Back) {
            switch (id) {
                // Rooms share targets: Room1 and Room6 open ASAdviceTwoActivity, Room3 and Room4
                // open ASAdviceTwoChild1Activity, and Room5 and Room7 open ASAdviceThreeActivity.
                case R.id.Room1:
                case R.id.Room6:
                    intent = new Intent(this, ASAdviceTwoActivity.class);
                    break;
                case R.id.Room2:
                    intent = new Intent(this, ASAdviceOneChild2Activity2.class);
                    break;
                case R.id.Room3:
                case R.id.Room4:
                    intent = new Intent(this, ASAdviceTwoChild1Activity.class);
                    break;
                case R.id.Room5:
                case R.id.Room7:
                    intent = new Intent(this, ASAdviceThreeActivity.class);
                    break;
                case R.id.Room8:
                    intent = new Intent(this, ASAdviceFourActivity.class);
                    break;
                default:
                    return;
            }
            AdDisplayHelper.showAdThenLaunchIntent(this, intent, false);
            return;
        }
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_as_advice);
        AdDisplayHelper.showNativeAds(this, 150, 3, false);
        AdDisplayHelper.showExtraNativeAds(this, 150, 1, true);
        // Adds this instance to the static openActivities list that the other screens also add
        // themselves to.
        AppConfig.openActivities.add(this);
    }
}
