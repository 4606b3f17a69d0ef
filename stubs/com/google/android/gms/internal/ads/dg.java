// Stand-in for Google Mobile Ads' internal adapter engine handle passed to the ad loader.
package com.google.android.gms.internal.ads;

public class dg {
}
