/*
 * Profile setup screen where the user enters a name and can pick a profile picture from the
 * gallery. The name is saved under ENTER_NAME and the picture path under PROFILE_IMAGE_PATH, and
 * onCreate loads both back into the views, the picture through Glide with a center crop and 19 px
 * rounded corners. When ASProfileActivity.instance is set, the screen works as an editor: Next
 * reads SAVE, and both saving and back only finish. Otherwise, Next goes on to gender selection
 * after an ad, and back shows the exit dialog.
 */
package com.eltaria.livevideocall7.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import ads.helper.AdDisplayHelper;
import ads.helper.AdUtils;
import ads.helper.AdsPreferences;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.Glide;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import config.AppConfig;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

public class ASEnterNameActivity extends BaseActivity {
    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires; the profile-edit tap launches it with a gallery pick
     * intent.
     */
    public ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled pick leaves the stored path unchanged.
            if (result.getResultCode() == RESULT_OK) {
                Uri data = result.getData().getData();
                // The picked image is turned into a file path through the "_data" column; a
                // provider with no cursor, row or path keeps the picked URI itself.
                String[] projection = {"_data"};
                Cursor cursor = ASEnterNameActivity.this.getContentResolver().query(data, projection, null, null, null);
                String imagePath = data.toString();
                if (cursor != null) {
                    int column = cursor.getColumnIndex(projection[0]);
                    if (cursor.moveToFirst() && column >= 0 && !cursor.isNull(column)) {
                        imagePath = cursor.getString(column);
                    }
                    cursor.close();
                }
                // The view is then loaded from the value just stored rather than from imagePath
                // directly.
                AdsPreferences.putString(ASEnterNameActivity.this, "PROFILE_IMAGE_PATH", imagePath);
                Glide.with(ASEnterNameActivity.this).load(AdsPreferences.getString(ASEnterNameActivity.this, "PROFILE_IMAGE_PATH", "")).transform(new CenterCrop(), new RoundedCorners(19)).into(ASEnterNameActivity.this.profileImage);
            }
        }
    });
    /**
     * Both views are bound in onCreate; the pick callback draws into profileImage.
     */
    public EditText nameInput;
    public ImageView profileImage;

    @Override
    public void onBackPressed() {
        if (ASProfileActivity.instance != null) {
            finish();
        } else {
            AdUtils.showExitDialog(this);
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.IV_Back) {
            onBackPressed();
        } else if (id == R.id.IV_Next) {
            // A name made only of whitespace is rejected, but a valid name is stored untrimmed, so
            // "  Ann " is saved with its spaces.
            if (this.nameInput.getText().toString().trim().equals("")) {
                showMessage("Please Enter Your Name First....!!!");
                return;
            }
            AdsPreferences.putString(this, "ENTER_NAME", this.nameInput.getText().toString());
            // Uses the same editor check as onBackPressed, so a save from the profile screen
            // returns there instead of moving forward.
            if (ASProfileActivity.instance != null) {
                finish();
            } else {
                AdDisplayHelper.showAdThenLaunchIntent(this, new Intent(this, ASSelectGenderActivity.class), false);
            }
        } else if (id == R.id.IV_ProFileEdit) {
            // Without read permission, the permissions are requested with request code 1 and this
            // tap ends without opening the picker.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.pickImageLauncher.launch(intent, null);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_as_enter_name);
        AdDisplayHelper.showNativeAds(this, 150, 1, false);
        this.profileImage = findViewById(R.id.IV_Profile);
        this.nameInput = findViewById(R.id.ET_Name);
        // Glide is only asked to load when an earlier pick left a non-empty path.
        if (!(getSharedPreferences("AdsData", 0).getString("PROFILE_IMAGE_PATH", "") == null || getSharedPreferences("AdsData", 0).getString("PROFILE_IMAGE_PATH", "").equals(""))) {
            Glide.with(this).load(getSharedPreferences("AdsData", 0).getString("PROFILE_IMAGE_PATH", "")).transform(new CenterCrop(), new RoundedCorners(19)).into(this.profileImage);
        }
        if (!getSharedPreferences("AdsData", 0).getString("ENTER_NAME", "").equals("")) {
            this.nameInput.setText(getSharedPreferences("AdsData", 0).getString("ENTER_NAME", ""));
        }
        AppConfig.openActivities.add(this);
        // In editor mode the Next button is relabelled to match its finish-only behaviour in
        // onClick.
        if (ASProfileActivity.instance != null) {
            ((TextView) findViewById(R.id.IV_Next)).setText("SAVE");
        }
    }
}
