/*
 * Builds an AdsAppOpenClass from the application when the process's Application is created, and
 * keeps no reference to it.
 */
package com.eltaria.livevideocall7.Ads.AdsOther;

import android.app.Application;

import com.eltaria.livevideocall7.Ads.AdsAllFormateClass.AppOpen.AdsAppOpenClass;

public class MyApplicationClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new AdsAppOpenClass(this);

    }
}
