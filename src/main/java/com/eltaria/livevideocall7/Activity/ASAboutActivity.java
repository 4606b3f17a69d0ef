/*
 * Shows the about screen, filling the version label from this app's own package info and sending
 * the back icon to AboutBackClickListener.
 */
package com.eltaria.livevideocall7.Activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import app.activity.handlers.AboutBackClickListener;

import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

public class ASAboutActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about_app);
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = packageInfo.versionName;
        TextView textView = findViewById(R.id.TV_versionName);
        // With no version name, the label keeps the text set in the layout.
        if (versionName != null) {
            textView.setText(versionName);
        }
        findViewById(R.id.IV_Back).setOnClickListener(new AboutBackClickListener(this));
    }
}
