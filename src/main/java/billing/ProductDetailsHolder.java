/*
 * One process-wide holder, created when the class loads, for a single ProductDetails value; each
 * setProductDetails call replaces the one before, and null clears it.
 */
package billing;

import com.android.billingclient.api.ProductDetails;

/**
 * The details of the product last bought through Google Play.
 */
public class ProductDetailsHolder {

    private static final ProductDetailsHolder INSTANCE = new ProductDetailsHolder();

    private ProductDetails productDetails;

    public static ProductDetailsHolder getInstance() {
        return INSTANCE;
    }

    public void setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }
}
