// Stand-in for Google Mobile Ads' internal signal callback.
package com.google.android.gms.internal.ads;

public interface SignalCallback {
}
