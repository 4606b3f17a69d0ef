package ads.helper;

import init.InitCompleteListener;
import init.InitStatus;

/**
 * Records that mobile ads initialization completed, whatever the reported status.
 */
public class MobileAdsInitListener implements InitCompleteListener {
    @Override
    public void onInitComplete(InitStatus initializationStatus) {
        // Set to true on completion and never reset here.
        AdUtils.isMobileAdsReady = true;
        int index = AdDefaults.DEFAULT_INDEX;
        String appId = AdUtils.adAppId;
    }
}
