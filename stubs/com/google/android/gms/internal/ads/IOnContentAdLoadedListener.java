// Stand-in for Google Mobile Ads' internal content-ad listener interface.
package com.google.android.gms.internal.ads;

public interface IOnContentAdLoadedListener {
}
