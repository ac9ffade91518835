/*
 * Decrypts Base64 text with AES in CBC mode, using the key and IV strings' bytes in the platform
 * default charset. Any failure is printed and the result is null.
 */
package app.crypto;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import codec.Base64Encoder;

public class AesDecryptor {

    public static String decrypt(String encrypted, String keyStr, String iv) {
        String result = null;
        try {
            byte[] decoded = Base64Encoder.decode(encrypted);
            // With NoPadding the decoded input must be a whole number of 16-byte blocks, the key
            // 16, 24 or 32 bytes and the IV 16 bytes, or the call throws and null is returned;
            // trim then drops trailing characters at or below a space, such as zero bytes.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec key = new SecretKeySpec(keyStr.getBytes(), "AES");
            AlgorithmParameterSpec ivParams = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, key, ivParams);
            byte[] decrypted = cipher.doFinal(decoded);
            result = new String(decrypted).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
