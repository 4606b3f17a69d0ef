// Stand-in for Google Mobile Ads' internal remote native-ad image interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface INativeAdImage extends IInterface {
}
