/*
 * Shows and edits the user's profile. On each resume it fills the photo, name, gender and age
 * views from the "AdsData" shared preferences, and a view keeps its layout content when its key is
 * empty. Tapping the photo's edit icon either asks for storage permission or opens the gallery
 * picker. The picker result is turned into a path, stored under PROFILE_IMAGE_PATH and drawn with
 * Glide. The name, gender and age rows open their editor screens behind an ad, and the gender and
 * birth-date screens check the static instance field to tell that they were opened from here.
 */
package com.eltaria.livevideocall7.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import androidx.activity.result.contract.ActivityResultContracts;

import ads.helper.AdDisplayHelper;
import ads.helper.AdsConfig;
import ads.helper.AdsPreferences;

public class ASProfileActivity extends BaseActivity {
    /**
     * Non-null only between onCreate and onDestroy. ASSelectGenderActivity and
     * ASSelectBirthDateActivity read it to relabel their Next button "SAVE" and to finish back to
     * this screen instead of continuing onboarding.
     */
    public static ASProfileActivity instance = null;
    public ImageView profileImage;
    public TextView nameText, genderText, ageText;

    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires.
     */
    public ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled pick leaves the stored photo unchanged.
                    if (result.getResultCode() == RESULT_OK) {
                        // The returned intent's data holds the content URI of the picked image.
                        Uri uri = result.getData().getData();

                        String[] projection = {MediaStore.Images.Media.DATA};
                        // Asks the picked content URI for its file-system path column, which is
                        // what gets stored and handed to Glide; with no cursor, row or path the
                        // URI itself is.
                        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                        String filePath = uri.toString();
                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndex(projection[0]);
                            // An empty cursor makes moveToFirst false, and a missing column gives
                            // index -1. Either case, like a null value, keeps the URI string as
                            // the path.
                            if (cursor.moveToFirst() && columnIndex >= 0 && !cursor.isNull(columnIndex)) {
                                filePath = cursor.getString(columnIndex);
                            }
                            // The cursor is closed whether or not a row was read.
                            cursor.close();
                        }

                        AdsPreferences.putString(ASProfileActivity.this, "PROFILE_IMAGE_PATH", filePath);
                        // The path is read back from preferences rather than taken from filePath,
                        // so the image matches what onResume will load later. CenterCrop runs
                        // first, then RoundedCorners rounds the cropped bitmap with a 19-pixel
                        // radius.
                        Glide.with(ASProfileActivity.this).load(AdsPreferences.getString(ASProfileActivity.this, "PROFILE_IMAGE_PATH", "")).transform(new CenterCrop(), new RoundedCorners(19)).into(profileImage);

                    }
                }
            }
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_profile);


        AdDisplayHelper.showNativeAds(this, 120, 1, false);

        // Set only after the layout is inflated.
        instance = ASProfileActivity.this;

        findViewById(R.id.IV_Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        profileImage = findViewById(R.id.IV_Profile);
        nameText = findViewById(R.id.TV_Name);
        genderText = findViewById(R.id.TV_Gender);
        ageText = findViewById(R.id.TV_Age);

        // The age row shows only when an ad-config response exists and its ageEnabled is 1. A null
        // response hides the row.
        if (AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().ageEnabled == 1) {
            findViewById(R.id.LL_AgeMain).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.LL_AgeMain).setVisibility(View.GONE);
        }
    }


    /**
     * Handles the edit icon and the three profile rows. None of these views gets a listener in
     * this class.
     */
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.IV_ProFileEdit:
                // The picker opens only on a tap made while read permission is already granted.
                // Otherwise this tap only asks for read and write permission with request code 1.
                if (ContextCompat.checkSelfPermission(ASProfileActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ASProfileActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    // Picks from the external image collection, and the flag asks for read access
                    // to the returned URI.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    pickImageLauncher.launch(intent, null);
                }

                break;
            case R.id.LL_Name:
                // Each editor is opened through the ad helper rather than by startActivity.
                AdDisplayHelper.showAdThenLaunchIntent(this, new Intent(ASProfileActivity.this, ASEnterNameActivity.class), false);

                break;
            case R.id.LL_Gender:
                AdDisplayHelper.showAdThenLaunchIntent(this, new Intent(ASProfileActivity.this, ASSelectGenderActivity.class), false);

                break;
            case R.id.LL_Age:
                AdDisplayHelper.showAdThenLaunchIntent(this, new Intent(ASProfileActivity.this, ASSelectBirthDateActivity.class), false);

                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy, so editor screens opened later no longer act as profile
        // edits.
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {

        // An empty stored path means no photo has been picked yet, so the layout's image is left
        // in place.
        if (getSharedPreferences("AdsData", 0).getString("PROFILE_IMAGE_PATH", "") != null && !getSharedPreferences("AdsData", 0).getString("PROFILE_IMAGE_PATH", "").equals("")) {
            Glide.with(this).load(getSharedPreferences("AdsData", 0).getString("PROFILE_IMAGE_PATH", "")).transform(new CenterCrop(), new RoundedCorners(19)).into(profileImage);
        }

        // Name, gender and age follow the same rule: a missing or empty key leaves the view's
        // layout text. The age is the string ASSelectBirthDateActivity computed.
        String name = getSharedPreferences("AdsData", 0).getString("ENTER_NAME", "");
        if (name != null && !name.equals("")) {
            nameText.setText(name);
        }

        String gender = getSharedPreferences("AdsData", 0).getString("SELECTED_GENDER", "");
        if (gender != null && !gender.equals("")) {
            genderText.setText(gender);
        }

        String age = getSharedPreferences("AdsData", 0).getString("SELECTED_AGE", "");
        if (age != null && !age.equals("")) {
            ageText.setText(age);
        }

        // super.onResume is called only after all the views have been filled.
        super.onResume();

    }

}
