/*
 * Exit screen that shows a three-column grid of apps from the remote ads response when that list
 * has entries, plus three actions. Cancel goes back, Rate opens this app's store page, and Exit
 * closes the whole task. The app grid depends on AdsConfig.getAdsResponse() already being filled;
 * without it only the buttons work.
 */
package com.eltaria.livevideocall7.Ads.AdsActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.livevideocall7.Activity.BaseActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdsConfig;

import app.adapter.ExitAppsAdapter;

public class ExitActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        RecyclerView recyclerView;

        recyclerView = findViewById(R.id.RV_TrendingApps);


        if (AdsConfig.getAdsResponse() != null) {

            // The grid is wired only when the response exists and exitAppList has at least one
            // entry. Otherwise the RecyclerView gets no adapter or layout manager and stays empty.
            if (AdsConfig.getAdsResponse().exitAppList != null && AdsConfig.getAdsResponse().exitAppList.size() > 0) {

                final GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
                RecyclerView.Adapter<ExitAppsAdapter.ViewHolder> adapter = new ExitAppsAdapter(this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);

                adapter.notifyDataSetChanged();

            }

        }

        TextView cancelButton;
        TextView rateButton;
        TextView exitButton;

        cancelButton = findViewById(R.id.TV_Cancel);
        rateButton = findViewById(R.id.TV_Rate);
        exitButton = findViewById(R.id.TV_Exit);

        // Cancel behaves the same as the Back key for this activity.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                // It tries the market: scheme first, which opens a store app if one is installed.
                // If no activity handles it, ActivityNotFoundException is caught and the same
                // package id is opened as a web URL instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and every activity below it in the task
                // with the same affinity, so the app closes rather than returning to the previous
                // screen.
                finishAffinity();
            }
        });
    }


}
