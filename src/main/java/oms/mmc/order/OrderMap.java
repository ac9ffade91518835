/*
 * Holds one purchase record: a fingerprint and service id set once by newInstance, plus a typed
 * key–value store kept in a single map so the whole record serializes.
 */
package oms.mmc.order;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 一笔购买记录：所属命盘的指纹、服务 id，以及按键存取的购买项。
 * 由 {@link order.PayOrderRecorder} 按指纹存取。
 */
public class OrderMap implements Serializable {

    /**
     * Fixed, so records serialized earlier still read back after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    private String fingerPrint;
    private String serviceId;
    /**
     * One map holds all types: a key holds one value, and a put of any type replaces it.
     */
    private final HashMap<String, Serializable> values = new HashMap<>();

    public static OrderMap newInstance(String fingerPrint, String serviceId) {
        OrderMap order = new OrderMap();
        order.fingerPrint = fingerPrint;
        order.serviceId = serviceId;
        return order;
    }

    public String getFingerPrint() {
        return fingerPrint;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getString(String key) {
        Serializable value = values.get(key);
        // Null when the key is absent or holds another type; e.g. after putInt("a", 1),
        // getString("a") is null.
        return value instanceof String ? (String) value : null;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        Serializable value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public int getInt(String key, int defValue) {
        Serializable value = values.get(key);
        return value instanceof Integer ? (Integer) value : defValue;
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public int[] getIntArray(String key) {
        Serializable value = values.get(key);
        // The stored array itself comes back, so changing it changes the record.
        return value instanceof int[] ? (int[]) value : null;
    }

    public void putIntArray(String key, int[] value) {
        values.put(key, value);
    }
}
