/*
 * Encodes log text as UTF-8 and then Base64 on a single line, since NO_WRAP omits line breaks;
 * "hi" becomes "aGk=".
 */
package oms.mmc.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The body of a tracking log upload: the logs' UTF-8 text in Base64.
 */
public class LogUploadBody {

    public static String encode(String logs) {
        return Base64.encodeToString(logs.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
