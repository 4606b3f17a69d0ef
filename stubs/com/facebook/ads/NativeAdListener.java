// Stand-in for Facebook Audience Network's NativeAdListener: an AdListener also told when the media is cached.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
