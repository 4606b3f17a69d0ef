/*
 * Home screen that first checks for an active VPN: it shows a dialog the user cannot dismiss,
 * whose Disconnect button is handled by VpnSettingsDialogListener, and otherwise calls
 * proceedWithoutVpn. It then sets ISSKIP, offers the trending-app dialog, loads native ads and
 * shows or hides the advice entry based on the remote ads response. Taps open advice, room
 * selection or settings behind an ad, open the privacy policy directly, or open the store page.
 * The video-call button picks room selection or the live-call flow from liveCallEnabled, and back
 * shows the exit dialog.
 */
package com.eltaria.livevideocall7.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASTermAndConditionsModule.ASPrivacyActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdDisplayHelper;
import ads.helper.AdUtils;
import ads.helper.AdsConfig;
import ads.helper.AdsPreferences;
import config.AppConfig;
import app.activity.handlers.VpnSettingsDialogListener;

public class ASMainActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        AdUtils.showExitDialog(this);
    }

    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.IV_CallAdvice:
                intent = new Intent(this, ASAdviceActivity.class);
                break;
            case R.id.IV_StartVideoCall:
                // A missing response or flag, or any value other than 1, falls back to room
                // selection; for example, liveCallEnabled of 0 or null opens ASSelectRoomActivity.
                if (AdsConfig.getAdsResponse() == null || AdsConfig.getAdsResponse().liveCallEnabled == null || AdsConfig.getAdsResponse().liveCallEnabled.intValue() != 1) {
                    intent = new Intent(this, ASSelectRoomActivity.class);
                    break;
                } else {
                    // Uses the same branch as ASLiveVideoActivity.onClick: after the first dialog,
                    // the call type arrives through callTypeReceiver on the "getCallType" action.
                    if (AdsPreferences.getBoolean(this, "isLiveCallDialogShow", Boolean.FALSE)) {
                        AdUtils.identifyActivityName = "getCallType";
                        registerReceiver(callTypeReceiver, new IntentFilter(AdUtils.identifyActivityName));
                        AdDisplayHelper.showAdThenBroadcastIntent(this, null, false);
                    } else {
                        showLiveCallDialog(this);
                    }
                    return;
                }
            case R.id.LL_PrivacyPolicy:
                // The privacy policy opens with no ad, unlike the entries that break out to the
                // launch below.
                startActivity(new Intent(this, ASPrivacyActivity.class));
                return;
            case R.id.LL_RateUs:
                AdUtils.openPlayStore(this);
                return;
            case R.id.LL_Setting:
                intent = new Intent(this, ASSettingsActivity.class);
                break;
            default:
                return;
        }
        AdDisplayHelper.showAdThenLaunchIntent(this, intent, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_as_main);
        if (AdUtils.isVpnActive()) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.vpn_dialog);
            // Neither back nor an outside touch closes it, so the Disconnect button is the only
            // way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            dialog.findViewById(R.id.TV_Disconnect).setOnClickListener(new VpnSettingsDialogListener(this, dialog));
        } else {
            proceedWithoutVpn();
        }
        AdsPreferences.putBoolean(this, "ISSKIP", Boolean.TRUE);
        AdUtils.showTrendingAppDialog(this);
        AdDisplayHelper.showNativeAds(this, 150, 1, false);
        AdDisplayHelper.showExtraNativeAds(this, 150, 1, true);
        setupScreen();
        // The advice entry is hidden unless callAdviceEnabled is exactly 1.
        if (AdsConfig.getAdsResponse() == null || AdsConfig.getAdsResponse().callAdviceEnabled == null || AdsConfig.getAdsResponse().callAdviceEnabled.intValue() != 1) {
            findViewById(R.id.IV_CallAdvice).setVisibility(View.GONE);
        } else {
            findViewById(R.id.IV_CallAdvice).setVisibility(View.VISIBLE);
        }
        AppConfig.onMainStarted();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the connection check, so when the device is offline the
        // pending dialog is dropped, not kept for the next resume.
        if (AppConfig.pendingTrendingDialog) {
            AppConfig.pendingTrendingDialog = false;
            if (AdUtils.isConnected(this)) {
                AdUtils.showTrendingAppDialog(this);
            }
        }
    }
}
