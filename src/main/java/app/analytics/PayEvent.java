/*
 * Builds a payment analytics event named "$Pay". PayBuilder stores order id, result, price, pay
 * way, start way, goods name, user, identity type, flow, prompt identity, channel source and a
 * self flag under fixed "$"-prefixed keys, plus custom pairs. build() passes the map to the
 * private constructor, which copies each entry into the event's parameters and then clears it.
 */
package app.analytics;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import app.tracking3.PageEventTracker;

/**
 * 注释： 支付事件
 */
public class PayEvent extends PageEventTracker {
    private PayEvent(LinkedHashMap<String, String> properties) {
        setPageName("$Pay");
        for (Map.Entry<String, String> stringStringEntry : properties.entrySet()) {
            putParam(stringStringEntry.getKey(), stringStringEntry.getValue());
        }
        // The cleared map is the builder's own, so calling build() twice on one builder gives a
        // second event with no parameters.
        properties.clear();
    }

    public static class PayBuilder {
        private LinkedHashMap<String, String> properties = new LinkedHashMap<String, String>();

        public PayBuilder setOrderId(String orderId) {
            properties.put("$order_id", orderId);
            return this;
        }

        /**
         * "用0表示失败，1表示成功"
         */
        public PayBuilder setPayResult(boolean payResult) {
            properties.put("$pay_result", payResult ? "1" : "0");
            return this;
        }

        /**
         * The price is stored as the caller's string, with no parsing or formatting.
         */
        public PayBuilder setPayPrice(String priceSum) {
            properties.put("$pay_price", priceSum);
            return this;
        }

        public PayBuilder setPayWay(String payWay) {
            properties.put("$pay_way", payWay);
            return this;
        }

        /**
         * 启动方式，为空时记为空字符串
         */
        public PayBuilder setStartWay(String startWay) {
            // A null or empty start way becomes ""; any other value, such as "push", is stored
            // unchanged.
            properties.put("$start_way", TextUtils.isEmpty(startWay) ? "" : startWay);
            return this;
        }

        /**
         * 服务名称
         */
        public PayBuilder setGoodsName(String goodsName) {
            properties.put("$goods_name", goodsName);
            return this;
        }

        public PayBuilder setUserId(String userId) {
            properties.put("$user_id", userId);
            return this;
        }

        public PayBuilder setIdentityType(String identityType) {
            properties.put("$identity_type", identityType);
            return this;
        }

        public PayBuilder setFlow(String flow) {
            properties.put("$flow", flow);
            return this;
        }

        public PayBuilder setPromptIdentity(String promptIdentity) {
            properties.put("$prompt_identity", promptIdentity);
            return this;
        }

        public PayBuilder setChannelSource(String channelSource) {
            properties.put("$channel_source", channelSource);
            return this;
        }

        /**
         * Stored as "1" or "0", as setPayResult does.
         */
        public PayBuilder setSelf(boolean self) {
            properties.put("$is_self", self ? "1" : "0");
            return this;
        }

        /**
         * Putting an existing key replaces its value but keeps its place in the order, so
         * addProperty("$pay_way", x) after setPayWay overrides the pay way.
         */
        public PayBuilder addProperty(String property, String value) {
            properties.put(property, value);
            return this;
        }

        public PayEvent build() {
            return new PayEvent(properties);
        }

    }
}
