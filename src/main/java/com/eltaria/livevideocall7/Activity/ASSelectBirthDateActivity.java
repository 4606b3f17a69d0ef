/*
 * Collects a birth date with day, month and year pickers and restores earlier choices from the
 * "AdsData" preferences. On Next it stores the three values and an age computed from today, all as
 * strings. When ASProfileActivity is alive the button reads "SAVE" and the screen just finishes.
 * Otherwise it continues onboarding to the country screen behind an ad.
 */
package com.eltaria.livevideocall7.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdDisplayHelper;
import ads.helper.AdsPreferences;

import config.AppConfig;

import java.util.Calendar;

public class ASSelectBirthDateActivity extends BaseActivity {

    public NumberPicker dayPicker, monthPicker, yearPicker;
    /**
     * The month picker runs from 1 to 12, so value 1 shows entry 0 ("January").
     */
    public String[] monthNames = new String[]{
            "January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_select_birthdate);
        AdDisplayHelper.showNativeAds(this, 150, 1, false);

        dayPicker = findViewById(R.id.number_picker1);
        dayPicker.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf"));
        dayPicker.setSelectedTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf"));

        monthPicker = findViewById(R.id.number_picker2);
        monthPicker.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf"));
        monthPicker.setSelectedTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf"));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(monthNames.length);
        monthPicker.setDisplayedValues(monthNames);

        yearPicker = findViewById(R.id.number_picker3);
        yearPicker.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf"));
        yearPicker.setSelectedTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf"));

        // Restores in day, month, year order. A non-numeric stored value throws
        // NumberFormatException, which is caught, so the pickers after it keep their defaults.
        try {
            String date = getSharedPreferences("AdsData", 0).getString("SELECTED_B_DATE", "");
            String month = getSharedPreferences("AdsData", 0).getString("SELECTED_B_MONTH", "");
            String year = getSharedPreferences("AdsData", 0).getString("SELECTED_B_YEAR", "");

            if (date != null && !date.equals("")) {
                int selectedDate = Integer.parseInt(date);
                dayPicker.setValue(selectedDate);// Setting the value.
            }

            if (month != null && !month.equals("")) {
                int selectedMonth = Integer.parseInt(month);
                monthPicker.setValue(selectedMonth);// Setting the value.
            }

            if (year != null && !year.equals("")) {
                int selectedYear = Integer.parseInt(year);
                yearPicker.setValue(selectedYear);// Setting the value.
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppConfig.activities.add(this);
        // Relabels Next to "SAVE" when reached from the profile screen.
        if (ASProfileActivity.instance != null) {
            ((TextView) findViewById(R.id.IV_Next)).setText("SAVE");
        }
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
                    // The three picker values are saved before the age is worked out.
                    AdsPreferences.putString(ASSelectBirthDateActivity.this, "SELECTED_B_DATE", String.valueOf(dayPicker.getValue()));
                    AdsPreferences.putString(ASSelectBirthDateActivity.this, "SELECTED_B_MONTH", String.valueOf(monthPicker.getValue()));
                    AdsPreferences.putString(ASSelectBirthDateActivity.this, "SELECTED_B_YEAR", String.valueOf(yearPicker.getValue()));
                    int birthYear = yearPicker.getValue();
                    int birthMonth = monthPicker.getValue();
                    int birthDay = dayPicker.getValue();
                    Calendar today = Calendar.getInstance();
                    // Both calendars start at the current time. set replaces only year, month and
                    // day on the birth calendar.
                    Calendar dateOfBirth = Calendar.getInstance();

                    // the picker counts months from 1, Calendar from 0
                    dateOfBirth.set(birthYear, birthMonth - 1, birthDay);

                    //Get difference between years
                    int years = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);

                    //if this year's birthday has not come yet, reduce years by one
                    if (today.get(Calendar.MONTH) < dateOfBirth.get(Calendar.MONTH) || (today.get(Calendar.MONTH) == dateOfBirth.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) < dateOfBirth.get(Calendar.DAY_OF_MONTH))) {
                        // Example: today is month 3 day 10, and the birth is 25 years back in
                        // month 6 day 15. The difference is 25, the birth month is later, so the
                        // age is 24. Calendar is lenient, so a day of 31 with month 2 rolls into
                        // March, and that later month is what gets compared.
                        years--;
                    }

                    String age = Integer.toString(years);

                    // This is the value ASProfileActivity shows in its age field.
                    AdsPreferences.putString(ASSelectBirthDateActivity.this, "SELECTED_AGE", age);


                } catch (Exception e) {
                    e.printStackTrace();
                }

                // From the profile screen it finishes directly with no ad. Otherwise onboarding
                // continues.
                if (ASProfileActivity.instance != null) {
                    finish();

                } else {

                    AdDisplayHelper.showAdThenLaunchIntent(this, new Intent(ASSelectBirthDateActivity.this, ASSelectCountryActivity.class), false);

                }
                break;
        }

    }

}
