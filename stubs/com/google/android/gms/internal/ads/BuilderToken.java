// Stand-in for Google Mobile Ads' internal protobuf builder token.
package com.google.android.gms.internal.ads;

public class BuilderToken {
}
