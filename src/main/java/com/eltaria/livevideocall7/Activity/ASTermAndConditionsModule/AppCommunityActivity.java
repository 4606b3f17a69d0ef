/*
 * Displays the community guidelines from an HTML file bundled in the app's assets, in a WebView
 * with JavaScript enabled; the back control goes through the normal back handling.
 */
package com.eltaria.livevideocall7.Activity.ASTermAndConditionsModule;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.BaseActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

public class AppCommunityActivity extends BaseActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_community_guideline);
        TextView tv_title = findViewById(R.id.tv_title);

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/app_community_guideline.html");

    }

    /**
     * Click target for the back control; it runs the same path as the system back button.
     */
    public void onBack(View view) {
        onBackPressed();
    }
}
