// Stand-in for Google Mobile Ads' internal custom-template ad listener interface.
package com.google.android.gms.internal.ads;

public interface IOnCustomTemplateAdLoadedListener {
}
