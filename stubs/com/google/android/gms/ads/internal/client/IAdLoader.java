// Stand-in for Google Mobile Ads' internal ad-loader interface (what AdLoader.Builder builds).
package com.google.android.gms.ads.internal.client;

public interface IAdLoader {
}
