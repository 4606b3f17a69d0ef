/*
 * Ends an ad flow by opening the stored intent and, when finishAfterLaunch is set, finishing the
 * current activity; all three AdFlowHandler entry points do the same. It neither cancels the
 * AdUtils timer nor dismisses the loading dialog, so a flow that started either has to end them
 * itself.
 */
package ads.helper;

import android.app.Activity;
import android.content.Intent;

import adflow.AdFlowHandler;

public class IntentFinishAction implements AdFlowHandler {

    public final Activity activity;
    public final Intent intent;
    public final boolean finishAfterLaunch;

    public IntentFinishAction(Activity activity, Intent intent, boolean finishAfterLaunch) {
        this.activity = activity;
        this.intent = intent;
        this.finishAfterLaunch = finishAfterLaunch;
    }

    @Override
    public void launch() {
        String appId = AdUtils.adAppId;
        // A null activity or intent skips the step that needs it instead of throwing.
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
