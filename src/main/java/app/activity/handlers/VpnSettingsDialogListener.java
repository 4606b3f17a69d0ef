/*
 * The same VPN check as the base listener, but tied to ASMainActivity. While a VPN is active, a
 * click opens VPN settings and keeps the dialog open. Once no VPN is active, a click dismisses the
 * dialog and calls onVpnCheckPassed.
 */
package app.activity.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import ads.helper.AdUtils;

import com.eltaria.livevideocall7.Activity.ASMainActivity;

public class VpnSettingsDialogListener implements View.OnClickListener {

    public final ASMainActivity activity;
    public final Dialog dialog;

    public VpnSettingsDialogListener(ASMainActivity activity, Dialog dialog) {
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
            dialog.dismiss();
            // This runs only after AdUtils reports no active VPN, so the main screen proceeds only
            // past that check.
            activity.onVpnCheckPassed();
        }
    }
}
