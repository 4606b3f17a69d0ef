/*
 * Reads a single "key" value from the server's JSON reply into AppConfig.appId and closes the
 * loading dialog. It does this whether or not parsing works.
 */
package app.activity.handlers;

import com.eltaria.livevideocall7.Activity.BaseActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyResponseHandler extends AsyncHttpResponseHandler {
    public final BaseActivity activity;

    public KeyResponseHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure only closes the dialog; appId keeps whatever value it had before.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);
        try {
            JSONObject jsonRootObject = new JSONObject(response);
            // If the body is not an object or lacks "key", the exception is logged and appId is
            // left unchanged.
            AppConfig.appId = jsonRootObject.getString("key");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
