/*
 * Onboarding screen with six age-range rows. Any row leads to ASMainActivity behind an ad, and the
 * choice is not stored.
 */
package com.eltaria.livevideocall7.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdDisplayHelper;

import config.AppConfig;

public class ASSelectAgeRangeActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_select_age_range);

        AdDisplayHelper.showNativeAds(this, 150, 1, false);

        // Joins the shared AppConfig.activities list, like the other onboarding screens.
        AppConfig.activities.add(this);
    }

    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.IV_Back:
                onBackPressed();
                break;

            // All six rows share one branch, so the row tapped does not change the outcome.
            case R.id.LL_Age1:
            case R.id.LL_Age2:
            case R.id.LL_Age3:
            case R.id.LL_Age4:
            case R.id.LL_Age5:
            case R.id.LL_Age6:
                AdDisplayHelper.showAdThenLaunchIntent(this, new Intent(ASSelectAgeRangeActivity.this, ASMainActivity.class), false);

                break;
        }
    }

    @Override
    public void onBackPressed() {
        AdDisplayHelper.showAdThenFinish(this);
    }
}
