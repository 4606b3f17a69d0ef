/*
 * Room list with two native ad slots. Each of the six rooms opens ASFindMatchActivity behind an
 * ad. On resume it shows the trending-app dialog once when AppConfig.pendingTrendingDialog is set.
 */
package com.eltaria.livevideocall7.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdDisplayHelper;
import ads.helper.AdUtils;

import config.AppConfig;

public class ASSelectRoomActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_select_room);

        AdDisplayHelper.showNativeAds(this, 150, 1, false);
        AdDisplayHelper.showExtraNativeAds(this, 150, 1, true);
        AppConfig.activities.add(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.pendingTrendingDialog) {
            // The flag is cleared before the connectivity check. A pending dialog is therefore
            // dropped, not retried, when the device is offline on this resume.
            AppConfig.pendingTrendingDialog = false;
            if (AdUtils.isConnected(this)) {
                AdUtils.showTrendingAppDialog(this);
            }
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

            // All rooms share one branch, so the room tapped does not change the outcome.
            case R.id.LL_Room1:
            case R.id.LL_Room2:
            case R.id.LL_Room3:
            case R.id.LL_Room4:
            case R.id.LL_Room5:
            case R.id.LL_Room6:
                AdDisplayHelper.showAdThenLaunchIntent(this, new Intent(ASSelectRoomActivity.this, ASFindMatchActivity.class), false);

                break;
        }
    }

}
