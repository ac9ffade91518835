// Stand-in for Google Play Billing's ProductDetails, read from its JSON. The app calls members
// under both names: c() = getOneTimePurchaseOfferDetails(), d() = getProductId(),
// e() = getProductType(), f() = getSubscriptionOfferDetails(), g() = getTitle(); getZzc() is the
// JSON itself.
// The stand-in store (BillingClient) makes these for the products asked for.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the product JSON once, in the constructor, and answers every getter from that parsed
 * object, so missing keys read as empty strings or zero through optString, optLong and optInt. A
 * missing offer block gives null instead of an empty list.
 */
public final class ProductDetails {
    private final String json;
    private final JSONObject parsed;
    private final OneTimePurchaseOfferDetails oneTimeOffer;
    private final List<SubscriptionOfferDetails> subscriptionOffers;

    /**
     * Nothing checks that productId or type is present, unlike Play Billing, which throws
     * IllegalArgumentException when either is empty; here they just read as empty strings.
     */
    public ProductDetails(String json) throws JSONException {
        this.json = json;
        this.parsed = new JSONObject(json);
        JSONObject oneTime = parsed.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = oneTime == null ? null : new OneTimePurchaseOfferDetails(oneTime);
        JSONArray offers = parsed.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            subscriptionOffers = null;
        } else {
            subscriptionOffers = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                subscriptionOffers.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
            }
        }
    }

    public String getProductId() {
        return parsed.optString("productId");
    }

    public String d() {
        return getProductId();
    }

    public String getProductType() {
        return parsed.optString("type");
    }

    public String e() {
        return getProductType();
    }

    public String getName() {
        return parsed.optString("name");
    }

    public String getTitle() {
        return parsed.optString("title");
    }

    public String g() {
        return getTitle();
    }

    public String getDescription() {
        return parsed.optString("description");
    }

    public String getPackageName() {
        return parsed.optString("packageName");
    }

    public String getZzc() {
        return json;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimeOffer;
    }

    public OneTimePurchaseOfferDetails c() {
        return oneTimeOffer;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOffers;
    }

    public List<SubscriptionOfferDetails> f() {
        return subscriptionOffers;
    }

    /** a() = getFormattedPrice(), b() = getPriceAmountMicros(), c() = getPriceCurrencyCode(). */
    public static final class OneTimePurchaseOfferDetails {
        private final JSONObject parsed;

        OneTimePurchaseOfferDetails(JSONObject parsed) {
            this.parsed = parsed;
        }

        public String getFormattedPrice() {
            return parsed.optString("formattedPrice");
        }

        public String a() {
            return getFormattedPrice();
        }

        public long getPriceAmountMicros() {
            return parsed.optLong("priceAmountMicros");
        }

        public long b() {
            return getPriceAmountMicros();
        }

        public String getPriceCurrencyCode() {
            return parsed.optString("priceCurrencyCode");
        }

        public String c() {
            return getPriceCurrencyCode();
        }
    }

    /** c() = getOfferToken(), d() = getPricingPhases(). */
    public static final class SubscriptionOfferDetails {
        private final JSONObject parsed;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(JSONObject parsed) throws JSONException {
            this.parsed = parsed;
            JSONArray phases = parsed.optJSONArray("pricingPhases");
            pricingPhases = new PricingPhases(phases == null ? new JSONArray() : phases);
        }

        public String getBasePlanId() {
            return parsed.optString("basePlanId");
        }

        public String getOfferId() {
            // In this stub only a missing offerId gives null. Play Billing also turns an empty
            // offerId into null, while here it stays an empty string.
            return parsed.optString("offerId", null);
        }

        public String getOfferToken() {
            return parsed.optString("offerToken");
        }

        public String c() {
            return getOfferToken();
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }

        public PricingPhases d() {
            return pricingPhases;
        }
    }

    /** a() = getPricingPhaseList(). */
    public static final class PricingPhases {
        private final List<PricingPhase> list = new ArrayList<>();

        PricingPhases(JSONArray phases) throws JSONException {
            for (int i = 0; i < phases.length(); i++) {
                list.add(new PricingPhase(phases.getJSONObject(i)));
            }
        }

        public List<PricingPhase> getPricingPhaseList() {
            return list;
        }

        public List<PricingPhase> a() {
            return list;
        }
    }

    /** d() = getPriceAmountMicros(), e() = getPriceCurrencyCode(). */
    public static final class PricingPhase {
        private final JSONObject parsed;

        PricingPhase(JSONObject parsed) {
            this.parsed = parsed;
        }

        public String getBillingPeriod() {
            return parsed.optString("billingPeriod");
        }

        public int getBillingCycleCount() {
            return parsed.optInt("billingCycleCount");
        }

        public String getFormattedPrice() {
            return parsed.optString("formattedPrice");
        }

        public int getRecurrenceMode() {
            return parsed.optInt("recurrenceMode");
        }

        public long getPriceAmountMicros() {
            return parsed.optLong("priceAmountMicros");
        }

        public long d() {
            return getPriceAmountMicros();
        }

        public String getPriceCurrencyCode() {
            return parsed.optString("priceCurrencyCode");
        }

        public String e() {
            return getPriceCurrencyCode();
        }
    }
}
