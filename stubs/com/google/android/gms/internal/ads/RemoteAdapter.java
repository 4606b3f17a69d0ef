// Stand-in for Google Mobile Ads' internal remote adapter handle.
package com.google.android.gms.internal.ads;

public class RemoteAdapter {
}
