// Stand-in for Google Mobile Ads' internal signal generator.
package app.ads3;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.SignalCallback;

public interface SignalSource {
    void collect(Context context, Bundle options, SignalCallback callback);
}
