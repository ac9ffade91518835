/*
 * hasItems returns false for a null result, a null list or an empty one, so callers need no null
 * checks of their own.
 */
package utils;

import com.talvavan.pay.model.ResultModel;

/**
 * Checks on the product lists the pay server sends with an order.
 */
public final class ProductUtils {

    private ProductUtils() {
    }

    /** Whether the list holds at least one product. */
    public static boolean hasItems(ResultModel<?> products) {
        return products != null && products.getList() != null && !products.getList().isEmpty();
    }
}
