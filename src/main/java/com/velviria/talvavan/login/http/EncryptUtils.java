/*
 * The key is held in a static field set by LoginHttpInitializer; each encrypt call decodes it
 * again and builds a fresh cipher. Text is encrypted as a single RSA block with PKCS#1 v1.5
 * padding, which caps input at the key length minus 11 bytes: a 2048-bit key takes at most 245
 * bytes of UTF-8, and longer text ends in the catch. The result is Base64 without line breaks, so
 * it fits in a single parameter.
 */
package com.velviria.talvavan.login.http;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts the login fields for the "ciphertext" parameter with the sign-in server's RSA public key
 * (Base64 X.509, given by LoginHttpInitializer). Without a key, or when encryption fails, it gives
 * "", and ParamsEncryptor then sends the plain parameters.
 */
public class EncryptUtils {

    private static String publicKey;

    /**
     * Package-private, so only classes in this package can change the key.
     */
    static void setPublicKey(String key) {
        publicKey = key;
    }

    public static String encrypt(String text) {
        if (TextUtils.isEmpty(publicKey) || text == null) {
            return "";
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
