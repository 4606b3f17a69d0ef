/*
 * Handles the server's reply to a call request for the other call screen. It reads two JSON fields
 * into AppConfig, starts ASAgoraOtherActivity, closes the loading dialog and finishes any live
 * video screen. A transport failure calls onRequestFailed, while a parse failure shows a generic
 * error instead.
 */
package app.activity.handlers;

import android.content.Intent;

import com.eltaria.livevideocall7.Activity.ASLiveVideoActivity;
import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraOtherActivity;
import com.eltaria.livevideocall7.Activity.BaseActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import config.AppConfig;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class AgoraOtherCallResponseHandler extends AsyncHttpResponseHandler {
    public final BaseActivity activity;
    public AgoraOtherCallResponseHandler(BaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        activity.onRequestFailed();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String str = new String(responseBody, "UTF-8");
            JSONObject obj = new JSONObject(str);
            // "agoraId" is stored as the token and "deviceId" as the channel name. If the second
            // key is missing, the token is already overwritten and no screen starts.
            AppConfig.token=obj.getString("agoraId");
            AppConfig.channelName=obj.getString("deviceId");
            Intent intent = new Intent(activity, ASAgoraOtherActivity.class);
            activity.startActivity(intent);
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            // Finishing the live video screen after the new screen starts keeps it from staying
            // open beneath the call.
            if (ASLiveVideoActivity.instance != null) {
                ASLiveVideoActivity.instance.finish();
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            activity.showMessage("oops,something went wrong");
            e.printStackTrace();
        }
    }
}
