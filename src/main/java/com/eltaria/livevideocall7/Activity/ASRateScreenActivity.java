/*
 * Rate screen with two native ad slots. It has a rate button that opens the store, and a home
 * button that resets AppConfig state and then goes back; every back path goes through the ad
 * helper.
 */
package com.eltaria.livevideocall7.Activity;

import android.os.Bundle;
import android.view.View;

import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdDisplayHelper;
import ads.helper.AdUtils;

import config.AppConfig;

public class ASRateScreenActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_rate_screen);
        AdDisplayHelper.showNativeAds(this,150,1,false);
        AdDisplayHelper.showExtraNativeAds(this,150,1,true);
        findViewById(R.id.IV_Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.IV_RateUs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdUtils.openPlayStore(ASRateScreenActivity.this);
            }
        });

        findViewById(R.id.IV_Home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetState runs before the back navigation starts.
                AppConfig.resetState();
                onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // System back and both buttons end here, so each exit passes through showAdThenFinish
        // instead of the default back behaviour.
        AdDisplayHelper.showAdThenFinish(this);
    }
}
