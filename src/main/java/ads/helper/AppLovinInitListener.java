/*
 * Sets AdUtils.isAppLovinReady to true once the AppLovin SDK reports that its initialization is
 * done.
 */
package ads.helper;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AdUtils.isAppLovinReady = true;
        int index = AdDefaults.DEFAULT_INDEX;
        String appId = AdUtils.adAppId;
    }
}
