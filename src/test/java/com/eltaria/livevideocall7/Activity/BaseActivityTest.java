/*
 * Checks BaseActivity's permission handling through ASAboutActivity. A result with the microphone
 * denied shows an alert whose positive button opens the app's details settings. Once both
 * permissions are granted, the same button closes the alert.
 */
package com.eltaria.livevideocall7.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void refusedCameraOrMicOpensTheAppSettingsUntilGranted() {
        BaseActivity screen = Robolectric.buildActivity(ASAboutActivity.class).setup().get();
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // Request code 7002 is reported with the camera granted and the microphone denied, which
        // is enough to raise the alert.
        screen.onRequestPermissionsResult(7002, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        // After both permissions are granted in the shadow application, the next positive click
        // dismisses the alert instead of opening settings; idling the looper lets the dismissal
        // run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
