/*
 * Wraps the platform Base64 codec. Encoding uses NO_WRAP, so the output is a single line. Decoding
 * uses the DEFAULT flags, and malformed input is rethrown as IOException instead of
 * IllegalArgumentException.
 */
package codec;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Base64 without line breaks; text is taken and given as UTF-8.
 */
public class Base64Encoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String encode(String text) {
        return encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] decode(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
