package com.eltaria.livevideocall7.Activity.ASTermAndConditionsModule;

import android.os.Bundle;
import android.widget.TextView;

import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

/**
 * The bundled privacy policy page, shown like the community guideline page.
 */
public class ASPrivacyActivity extends AppCommunityActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("Privacy Policy");
        // An asset URL, so the page is read from the APK and needs no connection.
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
