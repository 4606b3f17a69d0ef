// Stand-in for Facebook Audience Network's AudienceNetworkAds: initialize has nothing to set up.
// noFill is a test switch: while it is set, every Facebook ad load answers with a no-fill error.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static boolean noFill = false;

    public static void initialize(Context context) {
    }
}
