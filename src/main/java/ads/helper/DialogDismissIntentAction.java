/*
 * Ends an ad flow by opening the stored intent, optionally finishing the current activity and
 * dismissing the shared loading dialog. launchFallback and launchAndStop first cancel the fallback
 * timer armed by AdUtils.startTimer, while launch leaves it running. A null activity or intent
 * skips only the step that needs it.
 */
package ads.helper;

import android.app.Activity;
import android.content.Intent;

import adflow.AdFlowHandler;

public class DialogDismissIntentAction implements AdFlowHandler {

    public final Activity activity;
    public final Intent intent;
    /**
     * When true, the current activity is finished after the new one is started, which removes it
     * from the back stack.
     */
    public final boolean finishAfterLaunch;

    public DialogDismissIntentAction(Activity activity, Intent intent, boolean finishAfterLaunch) {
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
        // Cancelling first stops the countdown from calling launchFallback and opening the intent
        // a second time.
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
