/*
 * Keeps AdUtils.isUnityReady in step with Unity Ads initialization: true on success, false on
 * failure; the error and message are not stored.
 */
package ads.helper;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class UnityInitListener implements IUnityAdsInitializationListener {
    @Override
    public void onInitializationComplete() {
        AdUtils.isUnityReady = true;
        int index = AdDefaults.DEFAULT_INDEX;
        String appId = AdUtils.adAppId;
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        AdUtils.isUnityReady = false;
        int index = AdDefaults.DEFAULT_INDEX;
        String appId = AdUtils.adAppId;
    }
}
