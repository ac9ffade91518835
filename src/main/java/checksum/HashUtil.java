/*
 * Computes the MD5 of bytes or a stream as lowercase hex. The stream is wrapped in a
 * DigestInputStream and read to its end in 4 KB chunks, so the digest sees every byte. The
 * try-with-resources then closes the wrapper, and with it the caller's stream.
 */
package checksum;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 数据校验用的 MD5 摘要（32 位小写十六进制）
 */
public class HashUtil {

    public static String digest(byte[] bytes) throws IOException {
        return digest(new ByteArrayInputStream(bytes));
    }

    public static String digest(InputStream input) throws IOException {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 provider is rethrown as IOException, so callers handle one exception
            // type.
            throw new IOException(e);
        }
        try (InputStream in = new DigestInputStream(input, md)) {
            byte[] buffer = new byte[4096];
            while (in.read(buffer) != -1) {
                // the digest reads the stream as it passes
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : md.digest()) {
            // %02x pads each byte to two digits, so 0x0a becomes "0a" and not "a".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
