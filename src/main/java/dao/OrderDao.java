/*
 * Keeps every order as one JSON array under the key orders, in the preferences file that
 * ContactDao also uses. saveOrders reads the array, drops entries that match a new order on
 * contact id, order id and service, appends the new orders and writes the array back. getOrders,
 * reached through ContactDao, filters the array by contact id. same is the null-aware comparison
 * that both classes use.
 */
package dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.velviria.almanac.util.res.GsonUtils;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The orders of the contacts on the device, kept as JSON in the preferences file
 * "talvavan_database". An order is one service of one order of one contact.
 */
public class OrderDao {

    private static OrderDao instance;
    private final SharedPreferences preferences;

    private OrderDao(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("talvavan_database", Context.MODE_PRIVATE);
    }

    public static synchronized OrderDao getInstance(Context context) {
        if (instance == null) {
            instance = new OrderDao(context);
        }
        return instance;
    }

    /**
     * Adds the orders; one already kept for the same contact, order and service is replaced.
     */
    public synchronized void saveOrders(List<OrderWrapper> orders) {
        List<OrderWrapper> all = loadAll();
        for (OrderWrapper order : orders) {
            Iterator<OrderWrapper> it = all.iterator();
            while (it.hasNext()) {
                OrderWrapper old = it.next();
                // All three values must match, and null matches only null; an order with the same
                // ids but a different service is kept beside the new one.
                if (same(old.getContactId(), order.getContactId()) && same(old.getOrderId(), order.getOrderId())
                        && same(old.getService(), order.getService())) {
                    it.remove();
                }
            }
            all.add(order);
        }
        // The whole array is rewritten on each save, so the cost grows with the number of stored
        // orders.
        preferences.edit().putString("orders", GsonUtils.toJson(all)).apply();
    }

    /**
     * Package-private and reached through ContactDao. It returns a new list, which is empty when
     * the contact has no orders; a null id matches the orders whose contact id is null.
     */
    synchronized List<OrderWrapper> getOrders(String contactId) {
        List<OrderWrapper> orders = new ArrayList<>();
        for (OrderWrapper order : loadAll()) {
            if (same(order.getContactId(), contactId)) {
                orders.add(order);
            }
        }
        return orders;
    }

    private List<OrderWrapper> loadAll() {
        List<OrderWrapper> all = GsonUtils.fromJson(preferences.getString("orders", null),
                new TypeToken<List<OrderWrapper>>() {
                }.getType());
        return all == null ? new ArrayList<>() : all;
    }

    static boolean same(String a, String b) {
        // Null-safe equality: same(null, null) is true and same(null, "a") is false.
        return a == null ? b == null : a.equals(b);
    }
}
