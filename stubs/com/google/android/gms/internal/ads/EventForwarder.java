// Stand-in for Google Mobile Ads' internal ad web view event forwarder type.
package com.google.android.gms.internal.ads;

public interface EventForwarder {
}
