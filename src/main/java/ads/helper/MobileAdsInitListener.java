/*
 * Sets AdUtils.isMobileAdsReady to true when Google Mobile Ads reports that initialization is
 * complete, whatever per-adapter status it carries.
 */
package ads.helper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        AdUtils.isMobileAdsReady = true;
        int index = AdDefaults.DEFAULT_INDEX;
        String appId = AdUtils.adAppId;
    }
}
