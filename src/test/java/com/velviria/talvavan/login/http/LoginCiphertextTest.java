/*
 * Tests ParamsEncryptor against a fresh 2048-bit RSA key pair. With a public key set, the params
 * become one ciphertext field that the private key decrypts to a JSON object of the fields. With
 * no key, or with encryption off, the same HttpParams instance goes out unchanged. EncryptUtils
 * holds the key statically, so the @After hook clears it.
 */
package com.velviria.talvavan.login.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.Base64;

import com.lzy.okgo.model.HttpParams;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;

import javax.crypto.Cipher;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import talvavan.login.flow.ParamsEncryptor;

@RunWith(RobolectricTestRunner.class)
public class LoginCiphertextTest {

    @After
    public void clearKey() {
        // Clearing the key keeps it from reaching other tests and gives the second test its no-key
        // case.
        EncryptUtils.setPublicKey(null);
    }

    private static HttpParams accountParams() {
        HttpParams params = new HttpParams();
        params.put("account", "a@b.c");
        params.put("password", "first");
        // The false flag adds a second password value instead of replacing the first, so the key
        // holds two values.
        params.put("password", "second", false);
        return params;
    }

    @Test
    public void encryptedParamsBecomeOneCiphertextTheServerKeyOpens() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        EncryptUtils.setPublicKey(Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP));

        HttpParams sent = ParamsEncryptor.encryptParams(accountParams(), true);
        // Every field is folded into the one ciphertext param.
        assertEquals(Collections.singleton("ciphertext"), sent.urlParamsMap.keySet());

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        // One doFinal opens the whole value, so the JSON fits one RSA block: at most 245 bytes for
        // a 2048-bit key with PKCS#1 padding.
        JSONObject fields = new JSONObject(new String(cipher.doFinal(
                Base64.decode(sent.urlParamsMap.get("ciphertext").get(0), Base64.DEFAULT)), StandardCharsets.UTF_8));
        assertEquals("a@b.c", fields.getString("account"));
        // only the first value of a key is kept
        assertEquals("first", fields.getString("password"));

        // The builder's output, once encrypted, decrypts to the same kind of JSON, with
        // passwordConfirmation written as password_confirmation.
        JSONObject built = new JSONObject(new String(cipher.doFinal(Base64.decode(ParamsEncryptor.encryptParams(
                new ParamsEncryptor.CipherBuilder().phone("1").password("p").passwordConfirmation("p").build()),
                Base64.DEFAULT)), StandardCharsets.UTF_8));
        assertEquals("1", built.getString("phone"));
        assertEquals("p", built.getString("password_confirmation"));
    }

    @Test
    public void withoutAServerKeyOrEncryptionThePlainParamsGo() {
        HttpParams params = accountParams();
        // assertSame checks for the very same object, not an equal copy.
        assertSame(params, ParamsEncryptor.encryptParams(params, true));
        assertSame(params, ParamsEncryptor.encryptParams(params, false));
    }
}
