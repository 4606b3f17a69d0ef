/*
 * Shows the terms-of-use screen and sends the user onward after they accept or reject.
 * onAcceptClick is the one click handler for every button here, and it switches on the view id.
 * Reject opens a confirmation dialog that closes the app's activities. The info links open plain
 * page activities. Accept branches on the stored "isPermissionGranted" flag: until it is set, the
 * user goes to AppPolicyGrantedActivity through one of two interstitial flows, picked by the
 * remote adFlowType. Once it is set, the remote nameScreenMode and the "ISSKIP" preference decide
 * between the name screen and the main screen.
 */
package com.eltaria.livevideocall7.Activity.ASTermAndConditionsModule;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.eltaria.livevideocall7.Activity.ASEnterNameActivity;
import com.eltaria.livevideocall7.Activity.ASMainActivity;
import com.eltaria.livevideocall7.Activity.BaseActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import ads.helper.AdDisplayHelper;
import ads.helper.AdIdRotator;
import ads.helper.AdUtils;
import ads.helper.AdsConfig;
import ads.helper.AdsPreferences;
import ads.helper.DialogDismissIntentAction;
import ads.helper.PlainIntentAction;

import ads.interstitial2.InterstitialManager;
import ads.interstitial2.InterstitialManager2;

public class ASTermsOfUseActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_use);
    }

    /**
     * Starts the target activity directly with no ad step; used for the three info pages.
     */
    public final void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Dispatches on the clicked view's id; an id not listed in the switch does nothing.
     */
    public void onAcceptClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reject:
                // Reuses the shared decline layout and retitles it for rejection; it is not
                // cancelable, so the dialog closes only through its two buttons.
                Dialog dialog = new Dialog(this);
                dialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_policy_decline, null));
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
                TextView tv_decline = dialog.findViewById(R.id.tv_decline);
                TextView tv_message = dialog.findViewById(R.id.tv_message);
                TextView tvTitle = dialog.findViewById(R.id.tv_title);
                tvTitle.setText("Reject");
                tv_message.setText("Are you sure you want to \nreject terms ?");
                tv_decline.setText("Reject");


                tv_decline.setOnClickListener(v -> {
                    dialog.dismiss();
                    // finishAffinity finishes this activity and the activities below it in the
                    // task that share its affinity, which exits the app's screen stack.
                    finishAffinity();
                });
                tv_cancel.setOnClickListener(view1 -> dialog.dismiss());
                dialog.show();
                break;

            case R.id.tv_accept:


                // The flag defaults to false, so a first acceptance always goes to the policy
                // screen; AppPolicyGrantedActivity.onPolicyAccepted sets it to true.
                if (!AdsPreferences.getBoolean(ASTermsOfUseActivity.this, "isPermissionGranted", false)) {

                    Intent intent=new Intent(ASTermsOfUseActivity.this, AppPolicyGrantedActivity.class);
                    if (AdsConfig.getAdsResponse().adFlowType != null && AdsConfig.getAdsResponse().adFlowType.equals("1")) {
                        // The pending navigation is stored on InterstitialManager2. Branches below
                        // that show an ad return without launching the intent here; only the
                        // fallback branches call launchAndStop on it directly.
                        InterstitialManager2.tracker =  new PlainIntentAction(ASTermsOfUseActivity.this, intent, false);

                        // ads are only shown while the app process is in the foreground
                        boolean canShow = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                        if (canShow) {
                            // Ad types are checked in order and the first match wins. "g" must
                            // match exactly, but the "gs" check uses contains, so any type string
                            // that includes "gs" takes the ad manager branch.
                            if (InterstitialManager2.adType.equals("g") && InterstitialManager2.interstitialAd != null) {
                                InterstitialManager2.interstitialAd.show(ASTermsOfUseActivity.this);
                                return;
                            }
                            if (InterstitialManager2.adType.contains("gs") && InterstitialManager2.adManagerAd != null) {
                                InterstitialManager2.adManagerAd.show(ASTermsOfUseActivity.this);
                                return;
                            }

                            // Both "f" and "fs" show the same facebookAd, and only once it reports
                            // as loaded.
                            if (InterstitialManager2.adType.equals("f") && InterstitialManager2.facebookAd != null &&
                                    InterstitialManager2.facebookAd.isAdLoaded()) {
                                InterstitialManager2.facebookAd.show();
                                return;
                            }
                            if (InterstitialManager2.adType.equals("fs") && InterstitialManager2.facebookAd != null &&
                                    InterstitialManager2.facebookAd.isAdLoaded()) {
                                InterstitialManager2.facebookAd.show();
                                return;
                            }

                            if (InterstitialManager2.adType.equals("a") && InterstitialManager2.appLovinAd != null && InterstitialManager2.appLovinAd.isReady()) {
                                InterstitialManager2.appLovinAd.showAd();
                                return;
                            }



                            // Unity needs both the ready flag and a show listener; the placement
                            // name is fixed in this call.
                            if ((InterstitialManager2.adType.equals("u")) && InterstitialManager2.unityReady && InterstitialManager2.unityShowListener != null) {
                                UnityAds.show(ASTermsOfUseActivity.this,"Interstitial_Android", new UnityAdsShowOptions(), InterstitialManager2.unityShowListener);

                            } else {
                                // No ad of the current type is ready: navigate at once, then
                                // prepare an ad type for the next attempt.
                                InterstitialManager2.tracker.launchAndStop();
                                InterstitialManager2.prepareAdType(ASTermsOfUseActivity.this);
                            }
                        } else {
                            // The process is not in the foreground, so the navigation runs without
                            // an ad.
                            InterstitialManager2.tracker.launchAndStop();
                            InterstitialManager2.prepareAdType(ASTermsOfUseActivity.this);
                        }


                    } else {
                        // In this flow the loading dialog and the timer start before any load is
                        // tried, and the handler is stored on InterstitialManager.
                        AdUtils.showLoadingDialog(ASTermsOfUseActivity.this);
                        InterstitialManager.flowHandler = new DialogDismissIntentAction(ASTermsOfUseActivity.this, intent, false);
                        AdUtils.startTimer(InterstitialManager.flowHandler);
                        // A load happens only when ads are allowed, interstitialStatus is set and
                        // nonzero, and the rotator sits at index 0. For example, status 1 with
                        // currentIndex 0 loads an ad, while currentIndex 2 goes straight to the
                        // intent.
                        if (AdUtils.canShowAds(ASTermsOfUseActivity.this) && AdsConfig.getAdsResponse() != null
                                && AdsConfig.getAdsResponse().interstitialStatus != null
                                && AdsConfig.getAdsResponse().interstitialStatus.intValue() != 0
                                && AdIdRotator.currentIndex() == 0) {
                            InterstitialManager.adType = AdIdRotator.nextAdId();
                            InterstitialManager.adStep = "1";
                            InterstitialManager.loadAd(ASTermsOfUseActivity.this);
                        } else {
                            // With no ad to load, the pending navigation runs at once.
                            InterstitialManager.flowHandler.launchAndStop();
                        }
                    }

                } else {
                    // Routing: mode 0 goes to the name screen. Mode 1 goes to the main screen if
                    // "ISSKIP" is true, otherwise to the name screen. Any other mode, or no ads
                    // response, goes to the main screen; for example, mode 2 opens ASMainActivity.
                    if (AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().nameScreenMode==0) {
                        Intent intent=new Intent(ASTermsOfUseActivity.this, ASEnterNameActivity.class);
                        AdDisplayHelper.showAdThenLaunchIntent(this, intent, true);
                    }
                    else if (AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().nameScreenMode.intValue()==1 && AdsPreferences.getBoolean(this, "ISSKIP", false)) {
                        Intent intent = new Intent(ASTermsOfUseActivity.this, ASMainActivity.class);
                        AdDisplayHelper.showAdThenLaunchIntent(this, intent, true);
                    }
                    else if (AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().nameScreenMode.intValue()==1 && !AdsPreferences.getBoolean(this, "ISSKIP", false)) {
                        Intent intent = new Intent(ASTermsOfUseActivity.this, ASEnterNameActivity.class);
                        AdDisplayHelper.showAdThenLaunchIntent(this, intent, true);
                    }
                    else {
                        Intent intent = new Intent(ASTermsOfUseActivity.this, ASMainActivity.class);
                        AdDisplayHelper.showAdThenLaunchIntent(this, intent, true);
                    }
                }
                break;

            case R.id.tAndC:
                openActivity(ASTermAndConditionActivity.class);
                break;
            case R.id.tv_privacy:
                openActivity(ASPrivacyActivity.class);
                break;
            case R.id.tv_appCommunity:
                openActivity(AppCommunityActivity.class);
                break;
        }
    }

    /**
     * Back does not close the screen; it opens the shared exit dialog.
     */
    @Override
    public void onBackPressed() {
        AdUtils.showExitDialog(this);
    }
}
