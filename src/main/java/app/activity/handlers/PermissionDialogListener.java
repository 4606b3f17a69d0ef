/*
 * Click handler for a permission dialog. It checks the camera and microphone permissions and, if
 * either is missing, opens this app's system settings page. Otherwise it closes the dialog.
 */
package app.activity.handlers;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eltaria.livevideocall7.Activity.BaseActivity;

public class PermissionDialogListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final Dialog dialog;

    public PermissionDialogListener(BaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int camResult = ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CAMERA);
        int audioResult = ContextCompat.checkSelfPermission(this.activity, Manifest.permission.RECORD_AUDIO);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both are
        // granted. For example, camera granted (0) plus audio denied (-1) gives -1, which opens
        // settings.
        if (camResult + audioResult != 0) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            String packageName = activity.getPackageName();
            // A "package:" URI with the app's own package name makes the details screen open for
            // this app.
            Uri uri = Uri.fromParts("package", packageName, null);
            intent.setData(uri);
            this.activity.startActivity(intent);
        } else {
            // The dialog stays open while a permission is missing, so the user comes back to it
            // after visiting settings.
            dialog.dismiss();
        }
    }
}
