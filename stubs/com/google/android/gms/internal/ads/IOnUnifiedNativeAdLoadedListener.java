// Stand-in for Google Mobile Ads' internal unified native-ad listener interface.
package com.google.android.gms.internal.ads;

public interface IOnUnifiedNativeAdLoadedListener {
}
