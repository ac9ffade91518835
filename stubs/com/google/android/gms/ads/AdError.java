// Stand-in for Google Mobile Ads' AdError: the code and message of a failed ad.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    /**
     * The domain is dropped here, whereas the SDK keeps it for getDomain.
     */
    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
