/*
 * Checks the Play store for a newer version of the app. It either starts the store's immediate
 * update flow or lets the splash screen go on through loadAdsThenNavigate. activity must hold the
 * SplashActivity before any method runs, because every path casts it to that class.
 * showUpdateDialog offers the same choice through a custom dialog: Update opens the store page,
 * and Cancel closes the dialog and continues.
 */
package ads.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.eltaria.livevideocall7.Ads.AdsActivity.SplashActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

public class AppUpdateHelper {

    public static AppUpdateManager appUpdateManager;
    public static InstallStateUpdatedListener updateListener;
    public static Activity activity ;

    public AppUpdateHelper() {
    }

    static {
        // Shared by every manager created in checkForUpdate. Once an update reports DOWNLOADED,
        // the splash continues instead of waiting.
        updateListener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                ((SplashActivity) AppUpdateHelper.activity).loadAdsThenNavigate();
            }

        };
    }

    public static void showUpdateDialog() {

        final Dialog dialogUpdateExit = new Dialog(activity);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialogUpdateExit.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogUpdateExit.setContentView(R.layout.app_update_dialog);
        // Back presses and outside touches cannot close the dialog, so only its two buttons end
        // it.
        dialogUpdateExit.setCancelable(false);
        dialogUpdateExit.setCanceledOnTouchOutside(false);

        TextView updateButton = dialogUpdateExit.findViewById(R.id.TV_Update);
        TextView cancelButton = dialogUpdateExit.findViewById(R.id.TV_Cancel);

        cancelButton.setVisibility(View.VISIBLE);

        // Update leaves the dialog open, so it is still showing when the user comes back from the
        // store.
        updateButton.setOnClickListener(v -> AdUtils.openPlayStore(activity));

        cancelButton.setOnClickListener(v -> {
            dialogUpdateExit.dismiss();
            ((SplashActivity) activity).loadAdsThenNavigate();
        });

        dialogUpdateExit.show();
    }

    public static void checkForUpdate() {

        // A new manager is created on every call, and the shared listener is registered with it
        // before the update query starts.
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        appUpdateManager.registerListener(updateListener);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // An available update starts the store's update flow, answered in onActivityResult (7001);
        // otherwise, or when the store cannot be asked, the splash goes on.
        appUpdateInfoTask.addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                try {
                    // IMMEDIATE asks for the store's blocking update flow. If starting it throws,
                    // the splash continues as if no update were available.
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 7001);
                } catch (Exception e) {
                    ((SplashActivity) activity).loadAdsThenNavigate();
                }
            } else {
                ((SplashActivity) activity).loadAdsThenNavigate();
            }
        });
        appUpdateInfoTask.addOnFailureListener(e -> ((SplashActivity) activity).loadAdsThenNavigate());
    }

}
