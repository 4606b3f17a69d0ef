// Stand-in for Google Mobile Ads' internal receiver of loaded custom-format native ads.
package app.ads3;

import formats.NativeAdData;

public interface NativeAdDispatcher {
    void deliver(String templateId, NativeAdData nativeAdData, String source);
}
