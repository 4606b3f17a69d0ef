// Stand-in for Google Mobile Ads' LoadAdError under the obfuscated name the code uses
// (com.google.android.gms.ads.e_2): the error a failed load reports (3 = no fill).
package com.google.android.gms.ads;

public class e_2 {

    public final int code;
    public final String message;

    public e_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Code: " + code + ", Message: " + message;
    }
}
