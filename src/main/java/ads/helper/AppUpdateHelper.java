package ads.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.applovin.exoplayer2.g0_2;
import com.applovin.exoplayer2.h0_2;
import com.eltaria.livevideocall7.Ads.AdsActivity.SplashActivity;
import com.google.android.play.core.install.InstallState;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import java.util.concurrent.Executor;

import check.Checks;
import common.ValueHolder;
import inject.InstanceProvider;
import internal.UpdateComponent;
import listener.InstallStateListener;
import task.DefaultExecutors;
import task.UpdateTask;
import update.UpdateManager;
import update.UpdateManagerCache;
import update.UpdateModule;

/**
 * Static entry point for the in-app update check; activity must be set to a SplashActivity before
 * any method here runs.
 */
public class AppUpdateHelper {

    public static UpdateManager appUpdateManager;
    public static InstallStateListener updateListener;
    public static Activity activity ;

    public AppUpdateHelper() {
    }

    static {
        // Created once per class load and shared by every checkForUpdate call, so it always refers
        // to the current static activity.
        updateListener = state -> {
            // Install state code 11 is taken as the signal to continue; the splash screen then
            // loads ads and navigates.
            if (((InstallState) state).c() == 11) {
                ((SplashActivity) AppUpdateHelper.activity).loadAdsThenNavigate();
            }

        };
    }

    public static void showUpdateDialog() {

        // The dialog cannot be cancelled by back or an outside tap; the user must choose one of
        // the two buttons.
        final Dialog dialogUpdateExit = new Dialog(activity);
        dialogUpdateExit.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogUpdateExit.setContentView(R.layout.app_update_dialog);
        dialogUpdateExit.setCancelable(false);
        dialogUpdateExit.setCanceledOnTouchOutside(false);

        TextView yesBTN = dialogUpdateExit.findViewById(R.id.TV_Update);
        TextView noBTN = dialogUpdateExit.findViewById(R.id.TV_Cancel);

        noBTN.setVisibility(View.VISIBLE);

        // Update only opens the store and leaves the dialog open, so returning to the app still
        // shows it.
        yesBTN.setOnClickListener(v -> AdUtils.openPlayStore(activity));

        // Cancel dismisses first, then continues the splash flow, the same as a finished install.
        noBTN.setOnClickListener(v -> {
            dialogUpdateExit.dismiss();
            ((SplashActivity) activity).loadAdsThenNavigate();
        });

        dialogUpdateExit.show();
    }

    public static void checkForUpdate() {

        Context context = activity;
        UpdateComponent component;
        // Builds the shared component at most once across threads; later calls reuse the cached
        // instance.
        synchronized (UpdateManagerCache.class) {
            if (UpdateManagerCache.component == null) {
                ValueHolder holder = new ValueHolder(11);
                // Prefers the application context so the cached component does not hold on to this
                // activity.
                Context applicationContext = context.getApplicationContext();
                holder.value = new UpdateModule(applicationContext != null ? applicationContext : context);
                Checks.checkSet(holder.value, UpdateModule.class);
                UpdateManagerCache.component = new UpdateComponent((UpdateModule) holder.value);
            }
            component = UpdateManagerCache.component;
        }
        appUpdateManager = (UpdateManager) ((InstanceProvider) component.managerProvider).provide();
        // Registered on every call; repeated calls register the same listener again.
        appUpdateManager.registerListener(updateListener);
        UpdateTask appUpdateInfoTask = appUpdateManager.getUpdateInfo();
        Executor executor = DefaultExecutors.executor;
        appUpdateInfoTask.addSuccessListener(executor, g0_2.h);
        appUpdateInfoTask.addFailureListener(executor, h0_2.g);
    }

}
