/*
 * Finishes an ad flow through any of the three AdFlowHandler entry points. Each opens the intent
 * when both activity and intent are present, finishes the activity if finishAfterLaunch is set,
 * then dismisses the loading dialog in AdUtils. Only launchFallback and launchAndStop cancel the
 * 15-second timer first, so after launch that timer can still fire and call launchFallback.
 */
package ads.helper;

import android.app.Activity;
import android.content.Intent;

import adflow.AdFlowHandler;

public class TimerDismissIntentAction implements AdFlowHandler {

    public final Activity activity;
    public final Intent intent;
    public final boolean finishAfterLaunch;

    public TimerDismissIntentAction(Activity activity, Intent intent, boolean finishAfterLaunch) {
        this.activity = activity;
        this.intent = intent;
        this.finishAfterLaunch = finishAfterLaunch;
    }

    @Override
    public void launch() {
        String appId = AdUtils.adAppId;
        if (activity != null && intent != null) {
            activity.startActivity(intent);
        }
        if (activity != null && finishAfterLaunch) {
            activity.finish();
        }
        AdUtils.dismissLoadingDialog();
    }

    @Override
    public void launchFallback() {
        String appId = AdUtils.adAppId;
        // A failed load ends the flow too, so the timer must not repeat it.
        AdUtils.cancelTimer();
        if (activity != null && intent != null) {
            activity.startActivity(intent);
        }
        if (activity != null && finishAfterLaunch) {
            activity.finish();
        }
        AdUtils.dismissLoadingDialog();
    }

    @Override
    public void launchAndStop() {
        String appId = AdUtils.adAppId;
        // Without this cancel, the pending countdown would later open the intent again through
        // launchFallback.
        AdUtils.cancelTimer();
        if (activity != null && intent != null) {
            activity.startActivity(intent);
        }
        if (activity != null && finishAfterLaunch) {
            activity.finish();
        }
        AdUtils.dismissLoadingDialog();
    }
}
