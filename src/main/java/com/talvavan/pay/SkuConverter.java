/*
 * Copies a Play Billing ProductDetails into the plain GmProductDetails bean, including its
 * one-time price and each subscription offer with its pricing phases. A null input gives an empty
 * bean, never null. Parts the product lacks are left unset on the bean.
 */
package com.talvavan.pay;

import com.android.billingclient.api.ProductDetails;
import com.talvavan.pay.bean.GmProductDetails;

import java.util.ArrayList;
import java.util.List;

public class SkuConverter {

    public static GmProductDetails convert(ProductDetails skuDetails) {
        GmProductDetails gmProductDetails = new GmProductDetails();

        // Callers get an empty bean rather than null, so the result can be used without a null
        // check.
        if (skuDetails == null) {
            return gmProductDetails;
        }
        gmProductDetails.setName(skuDetails.getName());
        gmProductDetails.setDescription(skuDetails.getDescription());
        gmProductDetails.setProductId(skuDetails.getProductId());
        gmProductDetails.setProductType(skuDetails.getProductType());
        gmProductDetails.setTitle(skuDetails.getTitle());
        gmProductDetails.setPackageName(skuDetails.getPackageName());
        // The getZzc value is copied into extraInfo unchanged.
        gmProductDetails.setExtraInfo(skuDetails.getZzc());

        // Present for one-time products. Subscriptions carry their prices in the offers handled
        // below.
        if (skuDetails.getOneTimePurchaseOfferDetails() != null) {
            gmProductDetails.setFormattedPrice(skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
            gmProductDetails.setPriceCurrencyCode(skuDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
            // Micros are millionths of the currency unit, so 1990000 means 1.99.
            gmProductDetails.setPriceAmountMicros(skuDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros());
        }

        // When there are no subscription offers, the bean's offer list is left unset rather than
        // set to an empty list.
        if (skuDetails.getSubscriptionOfferDetails() != null) {
            List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = skuDetails.getSubscriptionOfferDetails();
            List<GmProductDetails.SubscriptionOfferDetails> gmOfferDetailsList = new ArrayList<>();
            for (int i = 0; i < offerDetailsList.size(); i++) {
                ProductDetails.SubscriptionOfferDetails skuOfferDetails = offerDetailsList.get(i);
                GmProductDetails.SubscriptionOfferDetails gmOfferDetails = new GmProductDetails.SubscriptionOfferDetails();
                // The offer token fills both token and offerToken.
                gmOfferDetails.setToken(skuOfferDetails.getOfferToken());
                gmOfferDetails.setOfferId(skuOfferDetails.getOfferId());
                gmOfferDetails.setOfferToken(skuOfferDetails.getOfferToken());
                gmOfferDetails.setBasePlanId(skuOfferDetails.getBasePlanId());

                if (skuOfferDetails.getPricingPhases() != null) {
                    // Phases are copied in list order, so their sequence within the offer is kept.
                    List<ProductDetails.PricingPhase> phaseList = skuOfferDetails.getPricingPhases().getPricingPhaseList();
                    GmProductDetails.PricingPhases gmPricingPhases = new GmProductDetails.PricingPhases();
                    List<GmProductDetails.PricingPhase> gmPricingPhaseList = new ArrayList<>();

                    for (int j = 0; j < phaseList.size(); j++) {
                        ProductDetails.PricingPhase skuPricingPhase = phaseList.get(j);
                        GmProductDetails.PricingPhase gmPricingPhase = new GmProductDetails.PricingPhase();
                        gmPricingPhase.setBillingPeriod(skuPricingPhase.getBillingPeriod());
                        gmPricingPhase.setBillingCycleCount(skuPricingPhase.getBillingCycleCount());
                        gmPricingPhase.setFormattedPrice2(skuPricingPhase.getFormattedPrice());
                        // Recurrence mode and cycle count are copied as the raw ints the library
                        // returns.
                        gmPricingPhase.setRecurrenceMode(skuPricingPhase.getRecurrenceMode());
                        gmPricingPhase.setPriceAmountMicros2(skuPricingPhase.getPriceAmountMicros());
                        gmPricingPhase.setPriceCurrencyCode2(skuPricingPhase.getPriceCurrencyCode());

                        gmPricingPhaseList.add(gmPricingPhase);
                    }

                    // An offer whose pricing phases are null keeps pricingPhases unset on the
                    // bean.
                    gmPricingPhases.setPricingPhases(gmPricingPhaseList);
                    gmOfferDetails.setPricingPhases(gmPricingPhases);
                }

                gmOfferDetailsList.add(gmOfferDetails);
            }

            gmProductDetails.setSubscriptionOfferDetailsList(gmOfferDetailsList);
        }

        return gmProductDetails;
    }
}
