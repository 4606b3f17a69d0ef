/*
 * Click listener that forwards each click to any BaseActivity's onBackPressed, so a view behaves
 * like the system back key.
 */
package app.activity.handlers;

import android.view.View;

import com.eltaria.livevideocall7.Activity.BaseActivity;

public class BackClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
