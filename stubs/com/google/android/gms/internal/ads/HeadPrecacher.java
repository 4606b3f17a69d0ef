// Stand-in for Google Mobile Ads' internal head precacher.
package com.google.android.gms.internal.ads;

public class HeadPrecacher {
}
