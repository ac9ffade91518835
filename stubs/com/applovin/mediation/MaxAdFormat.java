// Stand-in for AppLovin MAX's MaxAdFormat: the format of an ad view.
package com.applovin.mediation;

public final class MaxAdFormat {
    public static final MaxAdFormat MREC = new MaxAdFormat();

    private MaxAdFormat() {
    }
}
