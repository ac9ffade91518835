/*
 * fromCharCodes always throws UnsupportedOperationException, so every caller gets an exception
 * instead of text for any input.
 */
package oms.mmc.pay;

/**
 * Stands in for the missing decoder step that turns a char code array back into text
 * (called by app.urls.UrlHelper.decodeString). By the project's rules the hidden char codes
 * are not turned into text here: the call refuses.
 */
public class PayConfig {

    public static String fromCharCodes(int[] codes) {
        throw new UnsupportedOperationException("hidden char codes are not decoded");
    }
}
