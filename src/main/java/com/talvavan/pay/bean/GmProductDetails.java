/*
 * Holds the details of one purchasable product as plain fields with getters and setters, and can
 * be serialized as a whole. It keeps the name, description, ids, type, price and optional extra
 * text. Subscription products also carry a list of SubscriptionOfferDetails. Each offer holds a
 * token, an optional id, tags, a base plan id and a PricingPhases wrapper. That wrapper holds the
 * PricingPhase entries, each with its own billing period, recurrence mode, cycle count and price.
 * No value is checked or derived here; callers fill every field through the setters.
 */
package com.talvavan.pay.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

/**
 * A passive data holder: each setter overwrites one field and the matching getter returns it
 * unchanged.
 */
public class GmProductDetails implements Serializable {
    /**
     * The description of product
     */
    private String description;
    /**
     * Formatted price of the item
     */
    private String formattedPrice;
    /**
     * The name of product
     */
    private String name;
    /**
     * The package name
     */
    private String packageName;
    /**
     * Price in micro-units
     */
    private long priceAmountMicros;
    /**
     * The price currency code
     */
    private String priceCurrencyCode;
    /**
     * The product id
     */
    private String productId;
    /**
     * The product type
     */
    private String productType;
    /**
     * Offer details of a subscription product
     */
    private List<SubscriptionOfferDetails> subscriptionOfferDetailsList;
    /**
     * The title of product
     */
    private String title;
    /**
     * Extra information attached to the product
     */
    private String extraInfo;


    public String getDescription() {
        return description;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Micro-units are millionths of the currency unit, so a price of 1.99 is stored as 1990000.
     */
    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by this object
     * too.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetailsList() {
        return subscriptionOfferDetailsList;
    }

    public String getTitle() {
        return title;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Any long is accepted, including zero or negative values, because there is no range check.
     */
    public void setPriceAmountMicros(long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Keeps the caller's list reference as it is, without copying it, and null is allowed.
     */
    public void setSubscriptionOfferDetailsList(List<SubscriptionOfferDetails> subscriptionOfferDetailsList) {
        this.subscriptionOfferDetailsList = subscriptionOfferDetailsList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * One subscription offer. Of its fields, only the pricing phases can be read back through this
     * class.
     */
    public static class SubscriptionOfferDetails {

        /**
         * Offer token for this offer.
         */
        private String offerToken;
        /**
         * Id of the subscription offer, may be null.
         */
        @Nullable
        private String offerId;
        /**
         * Tags related to the offer.
         */
        private List<String> offerTags;
        /**
         * Base plan ID.
         */
        private String basePlanId;
        /**
         * Pricing phases for this offer.
         */
        private PricingPhases pricingPhases;
        /**
         * The offer token again, under the name the purchase reads it by.
         */
        private String token;

        /**
         * Sets token independently of offerToken; setting one leaves the other unchanged, so
         * callers that need both must set each.
         */
        public void setToken(String token) {
            this.token = token;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }

        public void setOfferToken(String offerToken) {
            this.offerToken = offerToken;
        }

        /**
         * Null is permitted, matching the field's annotation.
         */
        public void setOfferId(@Nullable String offerId) {
            this.offerId = offerId;
        }

        public void setOfferTags(List<String> offerTags) {
            this.offerTags = offerTags;
        }

        public void setBasePlanId(String basePlanId) {
            this.basePlanId = basePlanId;
        }

        public void setPricingPhases(PricingPhases pricingPhases) {
            this.pricingPhases = pricingPhases;
        }
    }


    /**
     * Wraps the list of phases so that an offer holds one object rather than a bare list.
     */
    public static class PricingPhases {
        private List<PricingPhase> pricingPhases;

        /**
         * Returns the field as stored; it has no initial value, so setPricingPhases must be called
         * before reading.
         */
        @NonNull
        public List<PricingPhase> getPricingPhases() {
            return pricingPhases;
        }

        public void setPricingPhases(List<PricingPhase> pricingPhases) {
            this.pricingPhases = pricingPhases;
        }
    }

    /**
     * One phase of an offer's pricing. Its price fields are separate from the outer product's
     * price fields of the same names.
     */
    public static class PricingPhase {


        /**
         * Billing period of this pricing phase.
         */
        private String billingPeriod;
        /**
         * Recurrence mode of this pricing phase.
         */
        private int recurrenceMode;
        /**
         * Number of billing cycles for this pricing phase.
         */
        private int billingCycleCount;

        /**
         * Formatted price of the item.
         */
        private String formattedPrice;
        /**
         * Price in micro-units.
         */
        private long priceAmountMicros;
        /**
         * The price currency code.
         */
        private String priceCurrencyCode;

        /**
         * Reads this phase's own price in micro-units, not the product-level getPriceAmountMicros.
         */
        public long getPriceAmountMicros2() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode2() {
            return priceCurrencyCode;
        }


        /**
         * The int is stored as given, with no check against any set of allowed modes.
         */
        public void setRecurrenceMode(int recurrenceMode) {
            this.recurrenceMode = recurrenceMode;
        }

        public void setBillingPeriod(String billingPeriod) {
            this.billingPeriod = billingPeriod;
        }

        /**
         * Writes this phase's formattedPrice; the class offers no getter for it.
         */
        public void setFormattedPrice2(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public void setPriceAmountMicros2(long priceAmountMicros) {
            this.priceAmountMicros = priceAmountMicros;
        }

        public void setPriceCurrencyCode2(String priceCurrencyCode) {
            this.priceCurrencyCode = priceCurrencyCode;
        }

        /**
         * Stored without validation, so zero or negative counts are kept as passed.
         */
        public void setBillingCycleCount(int billingCycleCount) {
            this.billingCycleCount = billingCycleCount;
        }
    }
}
