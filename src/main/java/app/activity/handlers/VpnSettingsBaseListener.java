/*
 * Click handler for a VPN warning dialog on any BaseActivity. While a VPN is active it opens the
 * VPN settings screen and keeps the dialog open. Once no VPN is active it dismisses the dialog and
 * calls continueWithoutVpn.
 */
package app.activity.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import ads.helper.AdUtils;

import com.eltaria.livevideocall7.Activity.BaseActivity;

public class VpnSettingsBaseListener implements View.OnClickListener {

    public final BaseActivity activity;
    public final Dialog dialog;

    public VpnSettingsBaseListener(BaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (AdUtils.isVpnActive()) {
            Intent intent = new Intent("android.net.vpn.SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            // The dialog is dismissed before continueWithoutVpn, so the next step runs with the
            // dialog already gone.
            dialog.dismiss();
            activity.continueWithoutVpn();
        }
    }
}
