/*
 * Collects string key-value event parameters in one map; putting an existing key replaces its
 * value.
 */
package app.tracking3;

import androidx.collection.ArrayMap;

public class BaseEventParams {
    private ArrayMap<String, String> params = new ArrayMap<>();

    public ArrayMap<String, String> getParams() {
        return params;
    }

    public void putParam(String key, String value) {
        this.params.put(key, value);
    }
}
