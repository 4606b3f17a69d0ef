// Stand-in for Google Mobile Ads' internal ad-view (with sizes) listener interface.
package com.google.android.gms.internal.ads;

public interface IOnAdViewLoadedListener {
}
