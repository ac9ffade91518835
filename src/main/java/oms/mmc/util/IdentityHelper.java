/*
 * Hands out one process-wide instance. It reads a persistent visitor id from private preferences,
 * creating the id on first request, and reads the product and attribution ids from manifest
 * meta-data, which are null when absent.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The ids sent with orders and sign-ins: the visitor id of this install (made once and kept), and the
 * product and attribution ids that the build names in its manifest (PRODUCT_ID, ATTRIBUTION_ID).
 */
public class IdentityHelper {

    private static final IdentityHelper INSTANCE = new IdentityHelper();

    public static IdentityHelper getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized keeps two threads from each generating and storing a different id on first use.
     */
    public synchronized String getVisitorId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mmc_identity", Context.MODE_PRIVATE);
        String id = prefs.getString("visitor_id", null);
        if (id == null) {
            // A 36-character UUID without its four dashes gives 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("visitor_id", id).apply();
        }
        return id;
    }

    public String getProductId(Context context) {
        return BrowserUtil.getMetaData(context, "PRODUCT_ID");
    }

    public String getAttributionId(Context context) {
        return BrowserUtil.getMetaData(context, "ATTRIBUTION_ID");
    }
}
