// Stand-in for Google Ad Manager's AdManagerAdRequest, built through its Builder; it carries nothing.
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {

    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
