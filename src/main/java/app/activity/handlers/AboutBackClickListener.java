/*
 * Click listener that makes a view act as a back button on the about screen by forwarding each
 * click to the activity's onBackPressed.
 */
package app.activity.handlers;

import android.view.View;

import com.eltaria.livevideocall7.Activity.ASAboutActivity;

public class AboutBackClickListener implements View.OnClickListener {
    public final ASAboutActivity activity;

    public AboutBackClickListener(ASAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
