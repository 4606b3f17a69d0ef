// Stand-in for Google Mobile Ads' internal ad-listener interface.
package com.google.android.gms.ads.internal.client;

public interface IAdListener {
}
