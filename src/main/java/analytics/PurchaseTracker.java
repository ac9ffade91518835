/*
 * Builds one Adjust event with a fixed event token for each purchase and sends it at once.
 */
package analytics;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

/**
 * Reports a Google Play purchase to Adjust as revenue, as the VIP purchase does: the price in its
 * currency, the order as orderId#purchaseToken.
 */
public class PurchaseTracker {

    public static void logPurchase(float price, String currency, String orderId, String purchaseToken) {
        AdjustEvent event = new AdjustEvent("4ldfup");
        event.setRevenue(price, currency);
        // Joins both ids with '#', e.g. order A1 and token t9 give A1#t9.
        event.setOrderId(orderId + "#" + purchaseToken);
        Adjust.trackEvent(event);
    }
}
