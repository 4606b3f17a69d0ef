/*
 * Matching screen that waits five seconds on a CountDownTimer and then opens ASLiveVideoActivity
 * behind an ad. Back and onDestroy both cancel the timer, so it does not fire after the user
 * leaves.
 */
package com.eltaria.livevideocall7.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdDisplayHelper;

public class ASFindMatchActivity extends BaseActivity {
    public CountDownTimer countDownTimer;

    @Override
    public void onBackPressed() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        AdDisplayHelper.showAdThenFinish(this);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.IV_Back) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_as_find_match);
        AdDisplayHelper.showNativeAds(this, 150, 1, false);
        // Runs for 5000 ms in 1000 ms ticks; onTick is empty, so only onFinish has an effect.
        this.countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onFinish() {
                cancel();
                Intent intent = new Intent(ASFindMatchActivity.this, ASLiveVideoActivity.class);
                // Unlike the menu screens, this passes true as the helper's last argument.
                AdDisplayHelper.showAdThenLaunchIntent(ASFindMatchActivity.this, intent, true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
