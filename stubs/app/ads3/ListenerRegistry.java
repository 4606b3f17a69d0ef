// Stand-in for Google Mobile Ads' internal registry of the native-ad listeners given to the builder.
package app.ads3;

import androidx.collection.SimpleArrayMap;

import com.google.android.gms.internal.ads.IOnAdViewLoadedListener;
import com.google.android.gms.internal.ads.IOnAppInstallAdLoadedListener;
import com.google.android.gms.internal.ads.IOnContentAdLoadedListener;
import com.google.android.gms.internal.ads.IOnCustomClickListener;
import com.google.android.gms.internal.ads.IOnUnifiedNativeAdLoadedListener;

public final class ListenerRegistry {
    public IOnContentAdLoadedListener contentAdListener;
    public IOnCustomClickListener customClickListener;
    public IOnUnifiedNativeAdLoadedListener unifiedAdListener;
    public IOnAppInstallAdLoadedListener appInstallAdListener;
    public IOnAdViewLoadedListener adViewListener;
    public final SimpleArrayMap templateListeners = new SimpleArrayMap();
    public final SimpleArrayMap templateClickListeners = new SimpleArrayMap();
}
