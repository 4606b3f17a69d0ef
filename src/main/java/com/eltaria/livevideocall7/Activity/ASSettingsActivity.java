/*
 * Settings hub. Edit profile opens ASProfileActivity behind an ad. Privacy, terms and about open
 * directly with startActivity, and rate opens the store. Back goes through the ad helper.
 */
package com.eltaria.livevideocall7.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASTermAndConditionsModule.ASPrivacyActivity;
import com.eltaria.livevideocall7.Activity.ASTermAndConditionsModule.ASTermAndConditionActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdDisplayHelper;
import ads.helper.AdUtils;
import ads.helper.AdsConfig;

public class ASSettingsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_settings);
        AdDisplayHelper.showNativeAds(this, 150, 1, false);

        // Only profileEditMode 2 hides the edit row. A null response or any other value keeps it
        // visible.
        if (AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().profileEditMode == 2) {
            findViewById(R.id.LL_EditProfile).setVisibility(View.GONE);
        }

        findViewById(R.id.IV_Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The listener is attached even when the row is hidden, but a GONE view gets no taps.
        findViewById(R.id.LL_EditProfile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ASSettingsActivity.this, ASProfileActivity.class);
                AdDisplayHelper.showAdThenLaunchIntent(ASSettingsActivity.this, intent, false);

            }
        });
        findViewById(R.id.LL_RateUs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdUtils.openPlayStore(ASSettingsActivity.this);
            }
        });

        findViewById(R.id.LL_PrivacyPolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Privacy, terms and about are started directly, with no ad shown first.
                Intent intent = new Intent(ASSettingsActivity.this, ASPrivacyActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.LL_TermsOfUse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ASSettingsActivity.this, ASTermAndConditionActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.LL_AboutApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ASSettingsActivity.this, ASAboutActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        AdDisplayHelper.showAdThenFinish(this);
    }
}
