/*
 * Second consent screen, reached the first time terms are accepted. Next stores
 * "isPermissionGranted" so the terms screen skips this screen afterward, then routes to the name
 * or main screen with the same rules the terms screen uses. Decline asks for confirmation and then
 * removes the whole task. The back icon uses the normal back handling.
 */
package com.eltaria.livevideocall7.Activity.ASTermAndConditionsModule;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASEnterNameActivity;
import com.eltaria.livevideocall7.Activity.ASMainActivity;
import com.eltaria.livevideocall7.Activity.BaseActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdDisplayHelper;
import ads.helper.AdsConfig;
import ads.helper.AdsPreferences;

public class AppPolicyGrantedActivity extends BaseActivity {


    public TextView nextButton, declineButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_policy_granted);
        nextButton = findViewById(R.id.tv_next);
        declineButton = findViewById(R.id.tv_decline);
        findViewById(R.id.ic_back).setOnClickListener(v -> onBackPressed());

        nextButton.setOnClickListener(v -> onPolicyAccepted());

        // The decline dialog keeps the layout's own title and message texts, unlike the terms
        // screen, which retitles the same layout.
        declineButton.setOnClickListener(view -> {
            Dialog dialog = new Dialog(AppPolicyGrantedActivity.this);
            dialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_policy_decline, null));
            dialog.setCancelable(false);
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
            TextView tv_decline = dialog.findViewById(R.id.tv_decline);


            tv_decline.setOnClickListener(v -> {
                dialog.dismiss();
                // finishAndRemoveTask finishes the activities in this task and removes the task
                // from the recent apps list.
                finishAndRemoveTask();
            });
            tv_cancel.setOnClickListener(view1 -> dialog.dismiss());
            dialog.show();

        });

    }


    /**
     * The flag is written before navigating, so after this point the terms screen routes past this
     * screen even if the ad step never completes.
     */
    private void onPolicyAccepted() {

        AdsPreferences.putBoolean(AppPolicyGrantedActivity.this, "isPermissionGranted", true);
        // Mode 0 goes to the name screen. Mode 1 goes to the main screen if "ISSKIP" is true,
        // otherwise to the name screen. Any other mode, or a missing response, goes to the main
        // screen; for example, mode 1 with "ISSKIP" false opens ASEnterNameActivity.
        if (AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().nameScreenMode==0) {
            Intent intent=new Intent(AppPolicyGrantedActivity.this, ASEnterNameActivity.class);
            AdDisplayHelper.showAdThenLaunchIntent(this, intent, true);
        }
        else if (AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().nameScreenMode.intValue()==1 && AdsPreferences.getBoolean(this, "ISSKIP", false)) {
            Intent intent = new Intent(AppPolicyGrantedActivity.this, ASMainActivity.class);
            AdDisplayHelper.showAdThenLaunchIntent(this, intent, true);
        }
        else if (AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().nameScreenMode.intValue()==1 && !AdsPreferences.getBoolean(this, "ISSKIP", false)) {
            Intent intent = new Intent(AppPolicyGrantedActivity.this, ASEnterNameActivity.class);
            AdDisplayHelper.showAdThenLaunchIntent(this, intent, true);
        }
        else {
            Intent intent = new Intent(AppPolicyGrantedActivity.this, ASMainActivity.class);
            AdDisplayHelper.showAdThenLaunchIntent(this, intent, true);
        }
    }
}
