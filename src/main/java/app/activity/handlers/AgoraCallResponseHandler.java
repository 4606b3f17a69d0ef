/*
 * Handles the server's reply to a call request. On success it decodes the body as JSON and takes
 * one of two paths: a blocked user gets a message and onBlocked, and anyone else has their
 * connection values written to AppConfig before the call screen starts. A failed request only
 * dismisses the loading dialog and calls onRequestFailed. Every path dismisses
 * activity.loadingDialog when it is showing, so the spinner the caller opened closes whether the
 * call starts, the user is blocked or parsing fails.
 */
package app.activity.handlers;

import android.content.Intent;

import com.eltaria.livevideocall7.Activity.ASLiveVideoActivity;
import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraActivity;
import com.eltaria.livevideocall7.Activity.BaseActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import config.AppConfig;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class AgoraCallResponseHandler extends AsyncHttpResponseHandler {
    /**
     * Screen that owns the loading dialog, shows messages and starts the next activity; held for
     * the handler's whole lifetime.
     */
    public final BaseActivity activity;
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (this.activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        activity.onRequestFailed();
    }

    public AgoraCallResponseHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // A body that is not a JSON object, or has no "success" key, throws JSONException and
            // falls to the outer catch, which shows the generic error.
            String str = new String(responseBody, "UTF-8");
            JSONObject obj = new JSONObject(str);
            // "0" marks a blocked user
            if (obj.getString("success").equals("0")) {
                try {
                    try {
                        // Each optional field has its own try so that one missing key skips only
                        // that field; for example, a reply without "BtnUrl" still sets the message
                        // and the title.
                        AppConfig.message = obj.getString("Message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        AppConfig.buttonUrl = obj.getString("BtnUrl");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        AppConfig.title = obj.getString("Title");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        obj.getString("BtnTitle");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                        activity.loadingDialog.dismiss();
                    }
                    // The user-facing text is fixed here and ignores the server's "Message";
                    // onBlocked runs after the dialog is gone.
                    activity.showMessage("Sorry, You are Blocked");
                    activity.onBlocked();
                } catch (Exception e) {
                    if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                        activity.loadingDialog.dismiss();
                    }
                    activity.showMessage("oops,something went wrong");
                }
            } else {
                try {
                    // All three keys are required. If "token" is missing, app_id and channel_name
                    // have already been overwritten, no activity starts, and the catch shows the
                    // generic error.
                    AppConfig.appId = obj.getString("app_id");
                    AppConfig.channelName = obj.getString("channel_name");
                    AppConfig.token = obj.getString("token");
                    // The AppConfig values are written before this intent starts, so the call
                    // screen already sees the new connection values.
                    Intent intent = new Intent(activity, ASAgoraActivity.class);
                    activity.startActivity(intent);
                    if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                        activity.loadingDialog.dismiss();
                    }
                    // Closes the live video screen if one is registered, so it does not stay open
                    // beneath the call screen.
                    if (ASLiveVideoActivity.instance != null) {
                        ASLiveVideoActivity.instance.finish();
                    }
                } catch (Exception e) {
                    if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                        activity.loadingDialog.dismiss();
                    }
                    activity.showMessage("oops,something went wrong");
                }
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            activity.showMessage("oops,something went wrong");
        }
    }
}
