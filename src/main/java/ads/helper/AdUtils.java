/*
 * Shared ad-support helpers kept in static state: the configured unit id strings and SDK readiness
 * flags, one loading dialog and one 15-second fallback timer, plus dialogs for exit, rating and
 * promoted apps. startTimer arms a countdown that calls the given handler's launchFallback unless
 * cancelTimer runs first; the dismissing handlers in this package cancel it and dismiss the
 * loading dialog when they finish a flow. The rate and trending dialogs each keep a call counter
 * and appear only on every N-th call, with N taken from the ads response. Network checks combine
 * the active network with the names of the device's interfaces.
 */
package ads.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.eltaria.livevideocall7.Ads.AdsActivity.ExitActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import adflow.AdFlowHandler;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class AdUtils {

    public static String adAppId = "YOUR_APP_ID";
    /**
     * Each of these three lists may hold several ids joined by '@'; AdIdRotator picks one with a
     * "gs" or "gsN" key.
     */
    public static String interstitialUnitIds = "/6499/example/interstitial";
    public static String nativeUnitIds = "/6499/example/native";
    public static String appOpenUnitIds = "/6499/example/app-open";
    public static String bannerApplovinId = "IMG_16_9_LINK#YOUR_PLACEMENT_ID";

    public static String imageApplovinId = "IMG_16_9_LINK#YOUR_PLACEMENT_ID";
    public static String bannerBaseLink = "";
    /**
     * imageBaseLink is prefixed to each promoted app's icon path when the trending dialog loads
     * it.
     */
    public static String imageBaseLink = "";

    /**
     * Set to true by the matching SDK initialization listeners; Unity's flag is set back to false
     * when its initialization fails.
     */
    public static Boolean isMobileAdsReady = false;
    public static Boolean isAppLovinReady = false;
    public static Boolean isUnityReady = false;
    public static String bannerPlacementId = "0";
    public static String facebookNativePlacementId = "0";

    public static String identifyActivityName = "IdentifyActivity";
    /**
     * At most one loading dialog is tracked, and it holds its activity until dismissLoadingDialog
     * clears the reference.
     */
    public static Dialog loadingDialog = null;
    /**
     * Only the latest timer started by startTimer is referenced here, so only that one can be
     * cancelled.
     */
    public static CountDownTimer countdownTimer = null;
    /**
     * False from startTimer until the countdown fires or is cancelled, then true.
     */
    public static boolean timerFinished = false;

    /**
     * Call counter for showRateDialog, wrapped to 0 at rateInterval.
     */
    public static int interstitialClickCount = 0;
    /**
     * Call counter for showTrendingAppDialog, wrapped to 0 at trendingInterval.
     */
    public static int trendingClickCount = 0;

    /**
     * Setting timerFinished here lets a manual stop look the same as an expired timer to
     * callers.
     */
    public static void cancelTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
            timerFinished = true;
        }
    }

    /**
     * Safe to call repeatedly; it only dismisses a dialog that is currently showing, then lets go
     * of it so the screen it belongs to is not kept.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public static int dpToPx(Context context, int dp) {
        // applyDimension returns a float and the cast truncates: 10 dp at density 2.625 gives
        // 26.25, returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int version = packageInfo.versionCode;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found yields 11 instead of an exception.
            return 11;
        }
    }

    public static String getAndroidId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Returning "Device Issue" on null means callers always get a non-null string.
        if (deviceId != null) {
            return deviceId;
        } else {
            return "Device Issue";
        }
    }

    public static boolean isConnected(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected; no active network means offline.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }

    /**
     * Online only when a network is active and no VPN-style interface is up; the connectivity
     * check runs first and short-circuits.
     */
    public static boolean isOnlineWithoutVpn(Activity activity) {
        if (!isConnected(activity)) {
            return false;
        }

        if (isVpnActive()) {
            return false;
        }

        return true;
    }

    /**
     * Ads are requested only while the device is online.
     */
    public static boolean canShowAds(Activity activity) {
        return isConnected(activity);
    }

    /**
     * Collects the names of the interfaces that are up and searches the list's text for "tun",
     * "ppp" or "pptp" as substrings, so "tun0" or "ppp0" match. Any exception while listing is
     * swallowed and leaves the names gathered so far, possibly none, which then reads as no VPN.
     */
    public static boolean isVpnActive() {
        ArrayList<String> networkList = new ArrayList<>();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.isUp()) {
                    networkList.add(networkInterface.getName());
                }
            }
        } catch (Exception ignored) {
        }

        return networkList.toString().trim().contains("tun") || networkList.toString().trim().contains("ppp") || networkList.toString().trim().contains("pptp");
    }

    public static void openPlayStore(Activity activity) {
        try {
            String packageName = activity.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            // Pinning the intent to the Play Store app means a device without it throws, and the
            // exception is only logged, so nothing opens.
            intent.setPackage("com.android.vending");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showLoadingDialog(Activity activity) {
        // The previous dialog is dismissed first so that replacing the static reference cannot
        // leave it on screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new Dialog(activity);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setContentView(R.layout.ads_loading_dialog);
        // Neither back nor outside taps close it, so it stays until code dismisses it, normally
        // through dismissLoadingDialog.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public static void showExitDialog(Activity activity) {
        // With promoted apps in the response, the separate exit screen replaces the in-place
        // dialog.
        if (AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().moreApps != null && AdsConfig.getAdsResponse().moreApps.size() > 0) {
            Intent exitIntent = new Intent(activity, ExitActivity.class);
            activity.startActivity(exitIntent);
        } else {
            Dialog exitDialog = new Dialog(activity);
            exitDialog.setContentView(R.layout.exit_dilaog);
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            exitDialog.show();

            TextView cancelButton = exitDialog.findViewById(R.id.TV_Cancel);
            TextView exitButton = exitDialog.findViewById(R.id.TV_Exit);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                }
            });

            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                    // finishAffinity closes this activity and the ones below it in the task that
                    // share its affinity.
                    activity.finishAffinity();
                }
            });
        }
    }

    public static void showRateDialog(Activity activity) {
        AdsPreferences adsPreferences = new AdsPreferences();
        // Once "isRated" is stored, the dialog never appears again and the counter stops moving.
        Boolean isRated = AdsPreferences.getBoolean(activity, "isRated", false);
        if (AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().rateInterval != null && AdsConfig.getAdsResponse().rateInterval > 0 && !isRated) {
            // With rateInterval 3 the counter goes 1, then 2, then 3 wraps to 0 and the dialog
            // shows, so it appears on every third call; rateInterval 1 shows it on every call.
            interstitialClickCount++;
            if (interstitialClickCount >= AdsConfig.getAdsResponse().rateInterval) {
                interstitialClickCount = 0;
            }

            if (interstitialClickCount == 0) {
                Dialog rateDialog = new Dialog(activity);
                rateDialog.setContentView(R.layout.rate_dialog);
                rateDialog.setCancelable(false);
                rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                if (!rateDialog.isShowing()) {
                    // The show is delayed 800 ms on the main thread; listeners are attached before
                    // it becomes visible. A screen closed in the meantime gets no dialog.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                rateDialog.show();
                            }
                        }
                    }, 800);
                }

                LinearLayout rateLayout = rateDialog.findViewById(R.id.LL_Main);
                TextView cancelButton = rateDialog.findViewById(R.id.TV_no);

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rateDialog.dismiss();
                    }
                });

                rateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The rating is recorded before the store opens, so even a failed launch
                        // stops future prompts.
                        AdsPreferences.putBoolean(activity, "isRated", true);
                        String packageName = activity.getPackageName();
                        try {
                            // Unlike openPlayStore, this intent is not pinned to a package, so any
                            // handler of the web link may open it.
                            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                            activity.startActivity(rateIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        rateDialog.dismiss();
                    }
                });
            }
        }
    }

    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showTrendingAppDialog(Activity activity) {
        // A missing response or interval, or an interval of 0 or less, turns the feature off
        // without touching the counter.
        if (AdsConfig.getAdsResponse() == null || AdsConfig.getAdsResponse().trendingInterval == null || AdsConfig.getAdsResponse().trendingInterval <= 0) {
            return;
        }

        // Same cadence as the rate dialog, but the counter also advances when moreApps is empty,
        // so that turn passes with no dialog.
        trendingClickCount++;
        if (trendingClickCount >= AdsConfig.getAdsResponse().trendingInterval) {
            trendingClickCount = 0;
        }

        if (trendingClickCount == 0 && AdsConfig.getAdsResponse().moreApps != null && AdsConfig.getAdsResponse().moreApps.size() > 0) {
            Dialog trendingDialog = new Dialog(activity);
            trendingDialog.setContentView(R.layout.trending_app_dialog);
            trendingDialog.setCancelable(false);
            trendingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            // One randomly chosen promoted app supplies the icon, name, description and click
            // target, all read through the same randomIndex.
            final int randomIndex = new Random().nextInt(AdsConfig.getAdsResponse().moreApps.size());
            LinearLayout mainLayout = trendingDialog.findViewById(R.id.LL_Main);
            ImageView iconView = trendingDialog.findViewById(R.id.app_icon);
            TextView nameView = trendingDialog.findViewById(R.id.app_name);
            TextView descView = trendingDialog.findViewById(R.id.app_description);

            // The icon URL is imageBaseLink followed by the app's icon path.
            Glide.with(activity).load(imageBaseLink + AdsConfig.getAdsResponse().moreApps.get(randomIndex).appIcon).into(iconView);
            nameView.setText(AdsConfig.getAdsResponse().moreApps.get(randomIndex).appName);
            descView.setText(AdsConfig.getAdsResponse().moreApps.get(randomIndex).appDescription);

            trendingDialog.findViewById(R.id.close_dialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trendingDialog.dismiss();
                }
            });

            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trendingDialog.dismiss();
                    try {
                        String packageName = AdsConfig.getAdsResponse().moreApps.get(randomIndex).appId;
                        // The web store link is tried first; if no activity handles it, the market
                        // scheme is used instead.
                        Intent openIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        activity.startActivity(openIntent);
                    } catch (ActivityNotFoundException exception) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AdsConfig.getAdsResponse().moreApps.get(randomIndex).appId)));
                        exception.printStackTrace();
                    }
                }
            });

            trendingDialog.show();
        }
    }

    public static void startTimer(AdFlowHandler action) {
        // Cleared here so callers can tell a running timer from a finished one.
        timerFinished = false;
        // Duration and interval are both 15000 ms, so the timer matters only for its finish, 15
        // seconds after start.
        countdownTimer = new CountDownTimer(15000L, 15000L) {
            public void onTick(long millisUntilFinished) { }
            public void onFinish() {
                // timerFinished is set before the fallback runs. countdownTimer still refers to
                // this timer at that point, so a handler that calls cancelTimer from
                // launchFallback clears it.
                timerFinished = true;
                action.launchFallback();
            }
        }.start();
    }
}
