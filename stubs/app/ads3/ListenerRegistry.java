// Stand-in for Google Mobile Ads' internal registry of the native-ad listeners given to the builder.
package app.ads3;

import androidx.collection.SimpleArrayMap;

import com.google.android.gms.internal.ads.a9_2;
import com.google.android.gms.internal.ads.i9_2;
import com.google.android.gms.internal.ads.l9_2;
import com.google.android.gms.internal.ads.la_2;
import com.google.android.gms.internal.ads.y8_2;

public final class ListenerRegistry {
    public y8_2 renderedListener;
    public la_2 customClickListener;
    public l9_2 metadataListener;
    public a9_2 clickListener;
    public i9_2 fullScreenListener;
    public final SimpleArrayMap templateListeners = new SimpleArrayMap();
    public final SimpleArrayMap templateClickListeners = new SimpleArrayMap();
}
