// Stand-in for Google Mobile Ads' AdRequest, built through its Builder; it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
