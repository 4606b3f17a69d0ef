// Stand-in for Google Mobile Ads' internal adapter creator passed to the ad loader.
package com.google.android.gms.internal.ads;

public class IAdapterCreator {
}
