// Stand-in for Google Mobile Ads' internal app-install ad listener interface.
package com.google.android.gms.internal.ads;

public interface IOnAppInstallAdLoadedListener {
}
