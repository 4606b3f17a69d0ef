// Stand-in for AppLovin MAX's MaxAd: the ad handed to a listener; the code reads nothing from it.
package com.applovin.mediation;

public class MaxAd {
}
