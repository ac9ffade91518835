// Stand-in for AppLovin's AppLovinSdkConfiguration: the SDK's settings after initialising.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
