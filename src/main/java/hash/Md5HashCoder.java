/*
 * Turns a URL string into a short text key. It takes the MD5 digest of the string's bytes in the
 * platform default charset, reads it as a signed BigInteger, takes the absolute value and writes
 * that in base 36.
 */
package hash;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import debug.DebugLog;

public class Md5HashCoder implements HashCoder {

    private byte[] md5(byte[] data) {
        byte[] md5 = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data);
            md5 = md.digest();
        } catch (NoSuchAlgorithmException e) {
            DebugLog.logException(e);
        }
        return md5;
    }

    @Override
    public String hash(String url) {
        byte[] hash = md5(url.getBytes());
        BigInteger bi = new BigInteger(hash).abs();
        return bi.toString(36);
    }
}
