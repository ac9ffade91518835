/*
 * Holds one price entry as strings: the original price, product id, product info and a vip value,
 * each read and written through plain accessors.
 */
package com.velviria.almanac.base.bean;

import com.google.gson.annotations.SerializedName;

/**
 * <p>描述：支付价格数据实体</p>
 */
public class PayPriceBean {



    @SerializedName("original_price")
    private String originalPrice;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("product_info")
    private String productInfo;
    @SerializedName("vip")
    private String vip;

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getVip() {
        return vip;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
