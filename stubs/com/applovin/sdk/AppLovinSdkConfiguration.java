// Stand-in for AppLovin's AppLovinSdkConfiguration: handed to the init listener; the code reads
// nothing from it.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
