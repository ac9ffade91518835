// Stand-in for Google Mobile Ads' AdRequest: a request for an ad. The stand-in SDK answers every
// request with ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
