/*
 * Country step of onboarding. A NumberPicker shows countryNames with 1-based values and restores a
 * stored SELECTED_COUNTRY index. Next stores the index and moves to the age-range screen behind an
 * ad.
 */
package com.eltaria.livevideocall7.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdDisplayHelper;
import ads.helper.AdsPreferences;

import config.AppConfig;

public class ASSelectCountryActivity extends BaseActivity {
    public NumberPicker countryPicker;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_select_country);

        AdDisplayHelper.showNativeAds(this, 150, 1, false);

        countryPicker = findViewById(R.id.number_picker);
        countryPicker.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf"));
        countryPicker.setSelectedTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf"));
        countryPicker.setMinValue(1);
        countryPicker.setMaxValue(countryNames.length);
        countryPicker.setDisplayedValues(countryNames);
        // Set before the restore, so this default stays when nothing is stored or the stored value
        // fails to parse.
        countryPicker.setValue(87);

        try {
            String country = getSharedPreferences("AdsData", 0).getString("SELECTED_COUNTRY", "");
            if (country != null && !country.equals("")) {
                int selectedCountry = Integer.parseInt(country);
                // A value that does not parse is caught below and leaves the default in place.
                countryPicker.setValue(selectedCountry);// Setting the value.
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppConfig.activities.add(this);
    }

    @Override
    public void onBackPressed() {

        AdDisplayHelper.showAdThenFinish(this);

    }

    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.IV_Back:
                onBackPressed();
                break;

            case R.id.IV_Next:
                try {
                    // Stores the 1-based picker position, not the displayed name. onCreate parses
                    // it back.
                    AdsPreferences.putString(ASSelectCountryActivity.this, "SELECTED_COUNTRY", String.valueOf(countryPicker.getValue()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Outside the try, so navigation happens even if saving threw.
                AdDisplayHelper.showAdThenLaunchIntent(this, new Intent(ASSelectCountryActivity.this, ASSelectAgeRangeActivity.class), false);
                break;
        }

    }

}
