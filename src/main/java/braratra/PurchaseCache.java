package braratra;

import com.android.billingclient.api.l_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Process-wide in-memory list of l_2 entries, matched by d().
 */
public class PurchaseCache {

    public static PurchaseCache getInstance() {
        return PurchaseCacheHolder.get();
    }

    private static class PurchaseCacheHolder {
        private static final PurchaseCache INSTANCE = new PurchaseCache();

        static PurchaseCache get() {
            return INSTANCE;
        }
    }

    private PurchaseCache() {
    }

    private List<l_2> purchases = new ArrayList<>();

    /**
     * When an entry with the same d() exists, the first one is kept and the new one is ignored.
     */
    public void addPurchase(l_2 sku) {
        // 处理商品重复添加
        boolean hashPurchase = false;
        Iterator<l_2> iterator = purchases.iterator();
        while (iterator.hasNext()) {
            l_2 details = iterator.next();
            if (sku.d().equals(details.d())) {
                hashPurchase = true;
                break;
            }
        }
        if (!hashPurchase) {
            purchases.add(sku);
        }
    }

    /**
     * Linear scan. Returns null when no entry matches.
     */
    public l_2 findPurchase(String sku) {
        Iterator<l_2> iterator = purchases.iterator();
        while (iterator.hasNext()) {
            l_2 detail = iterator.next();
            if (detail.d().equals(sku)) {
                return detail;
            }
        }
        return null;
    }
}
