/*
 * Turns plain request parameters into a single encrypted "ciphertext" parameter via EncryptUtils,
 * or passes them through unchanged. CipherBuilder builds the same kind of JSON payload by hand for
 * callers that encrypt a string directly through the String overload.
 */
package talvavan.login.flow;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamsEncryptor {
    /**
     * encrypt must not be null, since unboxing a null Boolean throws NullPointerException.
     */
    public static HttpParams encryptParams(HttpParams originParams, Boolean encrypt) {
        if (!encrypt) {
            return originParams;
        }

        HttpParams newParams = new HttpParams();
        JSONObject paramsObject = new JSONObject();

        // Only URL parameters are copied, and only the first value of each key: a key holding
        // ["1","2"] becomes "1", and keys with no values are dropped.
        for (Map.Entry<String, List<String>> entry : originParams.urlParamsMap.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                try {
                    paramsObject.put(entry.getKey(), entry.getValue().get(0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        String encrypted = com.velviria.talvavan.login.http.EncryptUtils.encrypt(paramsObject.toString());
        // An empty encryption result falls back to the original unencrypted params rather than
        // sending an empty ciphertext.
        if (!TextUtils.isEmpty(encrypted)) {
            newParams.put("ciphertext", encrypted);
            return newParams;
        }

        return originParams;
    }

    public static String encryptParams(String json) {
        return com.velviria.talvavan.login.http.EncryptUtils.encrypt(json);
    }

    /**
     * The fields that go inside "ciphertext", under the names the plain requests send them by; a
     * field set twice keeps the later value.
     */
    public static class CipherBuilder {
        private final JSONObject fields = new JSONObject();

        public CipherBuilder phone(String phone) {
            return put("phone", phone);
        }

        public CipherBuilder email(String email) {
            return put("email", email);
        }

        public CipherBuilder account(String account) {
            return put("account", account);
        }

        public CipherBuilder password(String password) {
            return put("password", password);
        }

        public CipherBuilder passwordConfirmation(String password) {
            return put("password_confirmation", password);
        }

        /**
         * Returns this so calls can be chained, e.g. new
         * CipherBuilder().phone(p).password(pw).build().
         */
        private CipherBuilder put(String key, String value) {
            try {
                fields.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public String build() {
            return fields.toString();
        }
    }
}
