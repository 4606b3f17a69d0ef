// Stand-in for Google Mobile Ads' internal snapshot of the native-ad listeners, taken when the
// loader is built.
package app.ads3;

import androidx.collection.SimpleArrayMap;

public final class NativeListeners {
    public final Object unifiedAdListener;
    public final Object appInstallListener;
    public final Object contentListener;
    public final Object instreamListener;
    public final SimpleArrayMap customTemplateListeners;

    public NativeListeners(ListenerRegistry registry) {
        this.unifiedAdListener = registry.unifiedAdListener;
        this.appInstallListener = registry.appInstallAdListener;
        this.contentListener = registry.contentAdListener;
        this.instreamListener = registry.adViewListener;
        this.customTemplateListeners = new SimpleArrayMap(registry.templateListeners);
    }
}
