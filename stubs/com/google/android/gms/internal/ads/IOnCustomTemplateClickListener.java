// Stand-in for Google Mobile Ads' internal custom-template click listener interface.
package com.google.android.gms.internal.ads;

public interface IOnCustomTemplateClickListener {
}
