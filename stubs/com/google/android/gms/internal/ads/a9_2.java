// Stand-in for Google Mobile Ads' internal native-ad listener interface.
package com.google.android.gms.internal.ads;

public interface a9_2 {
}
