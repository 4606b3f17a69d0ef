package com.eltaria.livevideocall7.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdDisplayHelper;
import ads.helper.AdUtils;
import ads.helper.AdsConfig;
import ads.helper.AdsPreferences;
import app.activity.handlers.AgoraCallResponseHandler;
import app.activity.handlers.AgoraOtherCallResponseHandler;
import app.activity.handlers.ImagesResponseHandler;
import app.activity.handlers.KeyResponseHandler;
import app.activity.handlers.PermissionDialogListener;
import app.activity.handlers.VpnSettingsBaseListener;
import config.AppConfig;

/**
 * Parent of every screen: messages, the VPN check, the camera and microphone permissions, and the
 * call request that the "getCallType" broadcast starts once the ad before a call is done.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The dialog requestCall shows while the call request is under way, read back from
     * AdUtils.loadingDialog.
     */
    public Dialog loadingDialog;

    /** One client for the app's requests: a client that is collected shuts its connections down. */
    public static final AsyncHttpClient httpClient = new AsyncHttpClient();

    public String[] countryNames = {"Afghanistan", "Albania", "Algeria", "Andorra", "Angola", "Argentina", "Armenia",
            "Australia", "Austria", "Azerbaijan", "Bahamas", "Bahrain", "Bangladesh", "Belarus", "Belgium", "Bolivia",
            "Bosnia and Herzegovina", "Brazil", "Bulgaria", "Cambodia", "Cameroon", "Canada", "Chile", "China",
            "Colombia", "Costa Rica", "Croatia", "Cuba", "Cyprus", "Czechia", "Denmark", "Dominican Republic",
            "Ecuador", "Egypt", "Estonia", "Ethiopia", "Finland", "France", "Georgia", "Germany", "Ghana", "Greece",
            "Guatemala", "Honduras", "Hungary", "Iceland", "India", "Indonesia", "Iran", "Iraq", "Ireland", "Israel",
            "Italy", "Jamaica", "Japan", "Jordan", "Kazakhstan", "Kenya", "Kuwait", "Latvia", "Lebanon", "Lithuania",
            "Luxembourg", "Malaysia", "Mexico", "Morocco", "Nepal", "Netherlands", "New Zealand", "Nigeria",
            "Norway", "Oman", "Pakistan", "Panama", "Peru", "Philippines", "Poland", "Portugal", "Qatar", "Romania",
            "Russia", "Saudi Arabia", "Singapore", "South Africa", "Spain", "Sweden", "Turkey", "United States",
            "Ukraine", "United Kingdom", "Vietnam"};

    public String[] cities = {"New York", "London", "Paris", "Tokyo", "Sydney", "Toronto", "Berlin", "Madrid",
            "Rome", "Dubai", "Mumbai", "Seoul", "Moscow", "Istanbul", "Cairo", "Lagos", "Mexico City", "Lima"};

    /** Sent by AdDisplayHelper.showAdThenBroadcastIntent once the ad before a call is done. */
    public BroadcastReceiver callTypeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistered on its first broadcast, so one Start press yields one call request;
            // showLiveCallDialog registers it again for the next.
            unregisterReceiver(this);
            requestCall();
        }
    };

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        showMessage(message);
    }

    public void onRequestFailed() {
        showMessage("oops,something went wrong");
    }

    /** The backend refused the call: its title and message, and a button to its link. */
    public void onBlocked() {
        // Title and message are the backend's refusal text held in AppConfig.
        new AlertDialog.Builder(this).setTitle(AppConfig.title).setMessage(AppConfig.message)
                .setPositiveButton("OK", (d, w) -> {
                    // Without a link the button only closes the dialog.
                    if (AppConfig.buttonUrl != null && !AppConfig.buttonUrl.isEmpty()) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.buttonUrl)));
                    }
                }).show();
    }

    /** Without a VPN the call key and the pre-recorded call videos are fetched. */
    public void proceedWithoutVpn() {
        // Two independent asynchronous requests to the same endpoint; their replies may arrive in
        // either order.
        RequestParams key = new RequestParams();
        key.put("method", "key");
        httpClient.get(AppConfig.apiUrl, key, new KeyResponseHandler(this));
        RequestParams images = new RequestParams();
        images.put("method", "images");
        httpClient.get(AppConfig.apiUrl, images, new ImagesResponseHandler(this));
    }

    public void onVpnCheckPassed() {
        proceedWithoutVpn();
    }

    public void continueWithoutVpn() {
        proceedWithoutVpn();
    }

    /** Hides the navigation bar when the Flags ask for it, and asks for camera and microphone. */
    public void setupScreen() {
        // isHideNavigation is an Integer that may be null; only exactly 1 hides the bar.
        if (AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().isHideNavigation != null
                && AdsConfig.getAdsResponse().isHideNavigation == 1) {
            // With IMMERSIVE_STICKY a swipe shows the bar briefly and it hides again by itself.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Both are asked again when either is missing; the result handler does not check the
            // 7002 code, so any request's refusal shows its dialog.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 7002);
        }
    }

    /** A refused permission shows a dialog whose button opens the app's settings. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, shows no dialog.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                AlertDialog dialog = new AlertDialog.Builder(this).setMessage("Camera and microphone are needed for video calls.")
                        .setPositiveButton("Settings", null).show();
                // The listener is set on the button after show(), so a click does not close the
                // dialog by itself; PermissionDialogListener gets the dialog to do that.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PermissionDialogListener(this, dialog));
                return;
            }
        }
    }

    /** Explains the live call once; its button starts the first call through the ad. */
    public void showLiveCallDialog(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("Live video call")
                .setMessage("You will be connected to a random person. Be kind and respectful.")
                .setPositiveButton("Start", (d, w) -> {
                    // Saved when Start is pressed, before the ad runs.
                    AdsPreferences.putBoolean(activity, "isLiveCallDialogShow", true);
                    AdUtils.identifyActivityName = "getCallType";
                    // Registered before the ad starts, so the broadcast sent when it is done
                    // cannot be missed.
                    registerReceiver(callTypeReceiver, new IntentFilter(AdUtils.identifyActivityName));
                    AdDisplayHelper.showAdThenBroadcastIntent(activity, null, false);
                }).show();
    }

    /** Asks the backend for a call: call type "2" is the other call, any other the Agora call. */
    public void requestCall() {
        // No call goes through a VPN: its dialog waits until the VPN is off.
        if (AdUtils.isVpnActive()) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.vpn_dialog);
            // Not cancelable, so only the button's listener can close it; the transparent
            // background leaves the layout's own shape visible.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
            ((TextView) dialog.findViewById(R.id.TV_Disconnect)).setOnClickListener(new VpnSettingsBaseListener(this, dialog));
            return;
        }
        AdUtils.showLoadingDialog(this);
        // Read right after showLoadingDialog, so this is the dialog it just showed.
        loadingDialog = AdUtils.loadingDialog;
        RequestParams params = new RequestParams();
        // The Android ID identifies this device to the backend.
        params.put("unique_id", AdUtils.getAndroidId(this));
        // Constant first, so a null callType takes the Agora call instead of throwing.
        if ("2".equals(AdsConfig.getAdsResponse().callType)) {
            params.put("method", "other");
            httpClient.post(AppConfig.apiUrl, params, new AgoraOtherCallResponseHandler(this));
        } else {
            params.put("method", "call");
            httpClient.post(AppConfig.apiUrl, params, new AgoraCallResponseHandler(this));
        }
    }
}
