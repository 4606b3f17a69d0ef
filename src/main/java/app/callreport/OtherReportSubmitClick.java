package app.callreport;

import android.app.Dialog;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraOtherActivity;
import com.eltaria.livevideocall7.Activity.BaseActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import ads.helper.AdUtils;
import config.AppConfig;
import cz.msebera.android.httpclient.Header;

/**
 * Submits a report from the Agora report dialog: it dismisses the dialog, sends the chosen reason
 * to the call API, then leaves the screen; the toast shows once the report is taken.
 */
public class OtherReportSubmitClick implements View.OnClickListener {
    public final ASAgoraOtherActivity activity;
    public final Dialog dialog;

    public OtherReportSubmitClick(ASAgoraOtherActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before onBackPressed, so it is not left attached to a closing
        // activity.
        this.dialog.dismiss();
        ASAgoraOtherActivity activity = this.activity;
        // The reason is read once before the request is built, so a later change does not alter
        // what is sent.
        String reason = activity.selectedReason;
        RequestParams params = new RequestParams();
        params.put("method", "report");
        // The parameter keys method, unique_id, channel and reason are part of the request and
        // must keep these exact names.
        params.put("unique_id", AdUtils.getAndroidId(activity));
        params.put("channel", AppConfig.channelName);
        params.put("reason", reason);
        BaseActivity.httpClient.post(AppConfig.apiUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The toast is posted to the UI thread; it uses the application context, so it
                // shows after the screen has closed.
                activity.runOnUiThread(new ToastRunnable(activity, "User Reported Successfully"));
            }

            // A failed request shows nothing and is not retried. The screen still closes.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
        // This runs right after post without waiting for the reply, so the success toast can come
        // after the screen is gone.
        this.activity.onBackPressed();
    }
}
