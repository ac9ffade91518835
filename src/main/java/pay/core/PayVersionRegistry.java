/*
 * Maps type keys to ContextHolder subclasses and builds a new instance on each createPayVersion
 * call through the class's no-argument constructor, then attaches the given context. An unknown
 * key or a failed instantiation yields null.
 */
package pay.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PayVersionRegistry {
    Map<String, Class<? extends ContextHolder>> payVersionClasses = new HashMap<String, Class<? extends ContextHolder>>();

    public ContextHolder createPayVersion(Context context, String type) {
        Class<? extends ContextHolder> cls = payVersionClasses.get(type);
        if (cls == null) {
            return null;
        }

        try {
            ContextHolder payVersion = cls.newInstance();
            payVersion.attach(context);
            return payVersion;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }


    public void registerPayVersion(String type, Class<? extends ContextHolder> cls) {
        // Registering a type again replaces the earlier class.
        payVersionClasses.put(type, cls);
    }

    /**
     * The default key accepts only PayVersion subclasses, whose attach rejects non-Activity
     * contexts with an exception that createPayVersion does not catch.
     */
    public void registerDefaultPayVersion(Class<? extends PayVersion> cls) {
        registerPayVersion("pay_version_manager_key", cls);
    }
}
