// Stand-in for Google Mobile Ads' internal custom-format native ad and its load callback.
package formats;

public class NativeAdData {
    public interface NativeAdLoadCallback {
        void attach(NativeAdData nativeAdData);
    }
}
