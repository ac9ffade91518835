/*
 * Keeps one shared list of ProductDetails so code can add entries once and find them later by a
 * string key. The single instance is created when the holder class is first loaded.
 */
package braratra;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Process-wide in-memory list of ProductDetails entries, matched by d().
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

    private List<ProductDetails> purchases = new ArrayList<>();

    /**
     * Adds the entry only if no stored entry has an equal d() value, so the first one added for a
     * key is kept. Calls d() on the argument first, so a null argument throws.
     */
    public void addPurchase(ProductDetails sku) {
        // 处理商品重复添加
        boolean hashPurchase = false;
        Iterator<ProductDetails> iterator = purchases.iterator();
        while (iterator.hasNext()) {
            ProductDetails details = iterator.next();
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
     * Linear scan that returns the first entry whose d() equals the given string, or null when
     * nothing matches.
     */
    public ProductDetails findPurchase(String sku) {
        Iterator<ProductDetails> iterator = purchases.iterator();
        while (iterator.hasNext()) {
            ProductDetails detail = iterator.next();
            if (detail.d().equals(sku)) {
                return detail;
            }
        }
        return null;
    }
}
