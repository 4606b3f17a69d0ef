/*
 * Opens the stored intent and, if finishAfterLaunch is set, finishes the current activity,
 * identically from launch, launchFallback and launchAndStop. It does not touch the AdUtils timer
 * or loading dialog, so those stay as the flow left them.
 */
package ads.helper;

import android.app.Activity;
import android.content.Intent;

import adflow.AdFlowHandler;

public class PlainIntentAction implements AdFlowHandler {

    public final Activity activity;
    public final Intent intent;
    public final boolean finishAfterLaunch;

    public PlainIntentAction(Activity activity, Intent intent, boolean finishAfterLaunch) {
        this.activity = activity;
        this.intent = intent;
        this.finishAfterLaunch = finishAfterLaunch;
    }

    @Override
    public void launch() {
        String appId = AdUtils.adAppId;
        // Both null checks let the handler run with a missing activity or intent, skipping only
        // the steps that need them.
        if (activity != null && intent != null) {
            activity.startActivity(intent);
        }
        if (activity != null && finishAfterLaunch) {
            activity.finish();
        }
    }

    @Override
    public void launchFallback() {
        String appId = AdUtils.adAppId;
        if (activity != null && intent != null) {
            activity.startActivity(intent);
        }
        if (activity != null && finishAfterLaunch) {
            activity.finish();
        }
    }

    @Override
    public void launchAndStop() {
        String appId = AdUtils.adAppId;
        if (activity != null && intent != null) {
            activity.startActivity(intent);
        }
        if (activity != null && finishAfterLaunch) {
            activity.finish();
        }
    }
}
