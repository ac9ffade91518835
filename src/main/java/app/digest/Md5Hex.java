/*
 * Computes an MD5 digest of a byte array and renders it as hex text, two digits per byte, in lower
 * or upper case.
 */
package app.digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Hex {

    public static String toHexString(byte[] b, String tag, boolean upper) {
        StringBuilder sb = new StringBuilder();
        for (byte byt : b) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff" instead of
            // a sign-extended "ffffffff".
            String hex = Integer.toHexString(byt & 0xFF);
            if (upper) {
                hex = hex.toUpperCase();
            }
            // Single-digit values are left-padded, so byte 10 becomes "0a".
            if (hex.length() == 1) {
                sb.append("0");
            }
            // The separator follows every byte, the last one included; md5Hex passes an empty
            // separator to get a plain 32-character string.
            sb.append(hex).append(tag);
        }
        return sb.toString();
    }

    public static String md5Hex(byte[] data, boolean upper) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(data);
            byte[] md5Result = digest.digest();
            return toHexString(md5Result, "", upper);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

}
