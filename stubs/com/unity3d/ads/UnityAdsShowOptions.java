// Stand-in for Unity Ads' UnityAdsShowOptions: passed to UnityAds.show; the code sets nothing.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
