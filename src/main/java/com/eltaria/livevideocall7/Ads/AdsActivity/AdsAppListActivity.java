/*
 * Shows a one-column list of promoted apps from TrendingAppsAdapter, with a Next button that opens
 * the terms-of-use screen through AdDisplayHelper, which may show an ad before starting it. Back
 * presses go to the exit dialog from AdUtils and do not simply close the screen.
 */
package com.eltaria.livevideocall7.Ads.AdsActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.livevideocall7.Activity.ASTermAndConditionsModule.ASTermsOfUseActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import androidx.appcompat.app.AppCompatActivity;

import ads.helper.AdDisplayHelper;
import ads.helper.AdUtils;

import app.adapter.TrendingAppsAdapter;

public class AdsAppListActivity extends AppCompatActivity {
    public TrendingAppsAdapter adapter;
    public RecyclerView recyclerView;
    public Button next;

    /**
     * Does not call super, so Back never finishes this activity by itself; AdUtils.showExitDialog
     * decides what happens.
     */
    @Override
    public void onBackPressed() {


        AdUtils.showExitDialog(this);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_app_list);

        recyclerView = findViewById(R.id.RV_TrendingApps);
        next = findViewById(R.id.TV_Next);

        // A grid with span count 1 lays the apps out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);

        adapter = new TrendingAppsAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The terms intent is not started here; it goes to AdDisplayHelper with the flag true,
        // which controls the launch.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent terms = new Intent(AdsAppListActivity.this, ASTermsOfUseActivity.class);
                AdDisplayHelper.showAdThenLaunchIntent(AdsAppListActivity.this, terms, true);
            }
        });
    }


}
