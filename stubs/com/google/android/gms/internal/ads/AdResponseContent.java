// Stand-in for Google Mobile Ads' internal ad response content.
package com.google.android.gms.internal.ads;

public class AdResponseContent {
}
