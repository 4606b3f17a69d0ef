// Stand-in for Google Mobile Ads' AdError under the obfuscated name the code uses
// (com.google.android.gms.ads.a_2): the error passed when a full-screen ad fails to show.
package com.google.android.gms.ads;

public class a_2 {
}
