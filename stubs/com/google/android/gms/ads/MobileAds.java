// Stand-in for Google Mobile Ads' MobileAds: initialize reports completion on the main looper.
// noFill is a test switch: while it is set, every Google ad load answers with a no-fill error.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static boolean noFill = false;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Nothing is set up; only completion is reported.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() { }));
    }
}
