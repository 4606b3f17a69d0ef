// Stand-in for Google Mobile Ads' internal native-ad options parcel.
package com.google.android.gms.internal.ads;

public class NativeAdOptionsParcel {
}
