/*
 * Reads and writes typed key-value data in the default MMKV store through static methods. The
 * shared MMKV handle is assigned only in the private constructor, so getInstance must run once
 * before any other method. The Context-taking getValue and putValue pick a typed call from the
 * runtime type of the default or value.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

/**
 * 该类中使用了 MMKV 来存储 key-value 数值
 */
public class StartupHelper {
    private static StartupHelper instance;
    /**
     * Static but set only by the constructor; it stays null until getInstance has been called.
     */
    private static MMKV mmkv;

    private StartupHelper() {
        mmkv = MMKV.defaultMMKV();
    }

    /**
     * The entries are imported into MMKV first and the "update_data" preferences are cleared
     * afterwards, so the data moves over instead of being lost.
     */
    public static void clearUpdateData(Context context) {
        SharedPreferences updateData = context.getSharedPreferences("update_data", Context.MODE_PRIVATE);
        mmkv.importFromSharedPreferences(updateData);
        updateData.edit().clear().apply();
    }

    public static Boolean getBoolean(String key, boolean defValue) {
        return mmkv.decodeBool(key, defValue);
    }

    public static Float getFloat(String key, float defValue) {
        return mmkv.decodeFloat(key, defValue);
    }

    public static Integer getInt(String key, int defValue) {
        return mmkv.decodeInt(key, defValue);
    }

    public static Long getLong(String key, long defValue) {
        return mmkv.decodeLong(key, defValue);
    }

    public static String getString(String key) {
        return mmkv.decodeString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    /**
     * 向MMKV存放key-value数据
     *
     * @param key   key
     * @param value value
     */
    public static void putValue(String key, Object value) {
        // The value's runtime type chooses the matching encode overload; any type not listed is
        // stored as its toString text.
        if (value instanceof String) {
            mmkv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            mmkv.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            mmkv.encode(key, (Float) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (Long) value);
        } else if (value instanceof Double) {
            mmkv.encode(key, (Double) value);
        } else if (value instanceof byte[]) {
            mmkv.encode(key, (byte[]) value);
        } else {
            mmkv.encode(key, value.toString());
        }
    }

    /**
     * 删除 MMKV 指定 key 的值
     *
     * @param key 键值
     */
    public static void remove(String key) {
        mmkv.removeValueForKey(key);
    }

    /**
     * 从MMKV读取key对应的数据
     *
     * @param context context
     * @param key     key
     * @param defs    是对应数据类型默认值
     * @return Object
     */
    @Deprecated
    public static Object getValue(Context context, String key, Object defs) {
        // The type of defs chooses the reader; a default of another type, such as Double or null,
        // yields null without reading anything.
        Object result = null;
        if (defs instanceof String) {
            result = getString(key, (String) defs);
        } else if (defs instanceof Integer) {
            result = getInt(key, (Integer) defs);
        } else if (defs instanceof Boolean) {
            result = getBoolean(key, (Boolean) defs);
        } else if (defs instanceof Float) {
            result = getFloat(key, (Float) defs);
        } else if (defs instanceof Long) {
            result = getLong(key, (Long) defs);
        }
        return result;
    }

    /**
     * Lazily creates the one instance, which also sets the shared MMKV handle used by every static
     * method.
     */
    public static StartupHelper getInstance() {
        if (instance == null) {
            synchronized (StartupHelper.class) {
                if (instance == null) {
                    instance = new StartupHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 向MMKV存放key-value数据
     *
     * @param context context
     * @param key     key
     * @param value   value
     */
    @Deprecated
    public static void putValue(Context context, String key, Object value) {
        putValue(key, value);
    }
}
