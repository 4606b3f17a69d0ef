// Stand-in for Google Mobile Ads' internal ad request configuration that the loader builder fills.
package app.ads3;

import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

import java.util.ArrayList;

import config.AppEventConfig;
import config.MediaSettings;
import config.SizeSpec;
import options.PublisherOptions;
import options.ViewOptions;

public final class AdRequestConfig {
    public String adUnitId;
    public AppEventConfig appEventConfig;
    public NativeAdOptionsParcel adOptions;
    public MediaSettings videoSettings;
    public ViewOptions viewOptions;
    public PublisherOptions publisherOptions;
    public NativeOptions nativeOptions;
    public boolean manualImpressions;
    public Object viewDelegate;
    public SizeSpec sizeSpec;
    public ArrayList formatTypes;
    public ArrayList templateIds;
}
