package app.listener;

import com.eltaria.livevideocall7.Activity.BaseActivity;
import com.eltaria.livevideocall7.Ads.AdsActivity.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads.helper.AdsConfig;
import ads.helper.FlagsResponseHandler;
import config.AppConfig;

/**
 * Once remote config is fetched, it names the call API and the Flags address; the Flags reply goes
 * to FlagsResponseHandler, which reads the splash through AdsConfig.activity.
 */
public class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {

    public final SplashActivity activity;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigCompleteListener(SplashActivity activity, FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Set before the Flags request starts, because its handler reads the splash from
        // AdsConfig.activity.
        AdsConfig.activity = activity;
        // Set before the Flags request, so apiUrl is already in place when that reply is handled.
        AppConfig.apiUrl = remoteConfig.getString("api_url");
        BaseActivity.httpClient.get(remoteConfig.getString("flags_url"), new FlagsResponseHandler());
    }
}
