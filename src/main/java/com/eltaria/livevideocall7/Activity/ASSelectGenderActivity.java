/*
 * Gender choice screen. Two layouts act as the selection state, and exactly one is visible at a
 * time. A stored "Female" restores the female choice, and anything else, including nothing stored,
 * defaults to male. Next saves "Male" or "Female" and then either finishes back to the profile
 * screen or continues onboarding.
 */
package com.eltaria.livevideocall7.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdDisplayHelper;
import ads.helper.AdsConfig;
import ads.helper.AdsPreferences;

import config.AppConfig;

public class ASSelectGenderActivity extends BaseActivity {

    public LinearLayout maleLayout, femaleLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_select_gender);
        AdDisplayHelper.showNativeAds(this, 150, 1, false);

        maleLayout = findViewById(R.id.LL_MaleSelect);
        femaleLayout = findViewById(R.id.LL_FemaleSelect);

        // Only the exact string "Female" selects female. An empty default falls to male.
        if (getSharedPreferences("AdsData", 0).getString("SELECTED_GENDER", "").equals("Female")) {
            maleLayout.setVisibility(View.GONE);
            femaleLayout.setVisibility(View.VISIBLE);
        } else {
            femaleLayout.setVisibility(View.GONE);
            maleLayout.setVisibility(View.VISIBLE);
        }
        AppConfig.activities.add(this);
        if (ASProfileActivity.instance != null) {
            ((TextView) findViewById(R.id.IV_Next)).setText("SAVE");
        }

    }

    @Override
    public void onBackPressed() {
        AdDisplayHelper.showAdThenFinish(this);
    }

    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.IV_Back:
                onBackPressed();
                break;

            // Each tap target shows its own layout and hides the other, which keeps exactly one
            // visible.
            case R.id.MaleSelect:
                femaleLayout.setVisibility(View.GONE);
                maleLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.FemaleSelect:
                maleLayout.setVisibility(View.GONE);
                femaleLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.IV_Next:

                // The visible layout is the only record of the choice. If male is not visible,
                // "Female" is saved.
                if (maleLayout.getVisibility() == View.VISIBLE) {

                    AdsPreferences.putString(ASSelectGenderActivity.this, "SELECTED_GENDER", "Male");

                } else {

                    AdsPreferences.putString(ASSelectGenderActivity.this, "SELECTED_GENDER", "Female");

                }
                // When opened from the profile screen it finishes without an ad or a next step.
                if (ASProfileActivity.instance != null) {

                    finish();

                } else {

                    // Uses the same ageEnabled check as the profile's age row. A null response
                    // skips the birth-date step and goes straight to ASMainActivity.
                    if (AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().ageEnabled == 1) {
                        AdDisplayHelper.showAdThenLaunchIntent(this, new Intent(ASSelectGenderActivity.this, ASSelectBirthDateActivity.class), false);

                    } else {
                        AdDisplayHelper.showAdThenLaunchIntent(this, new Intent(ASSelectGenderActivity.this, ASMainActivity.class), false);
                    }

                }
                break;
        }
    }
}
