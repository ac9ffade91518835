// Stand-in for AppLovin MAX's MaxError: why an ad failed.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
