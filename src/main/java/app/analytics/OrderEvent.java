/*
 * Builds an order analytics event named "$Order". OrderBuilder stores goods name, price, order id,
 * user, identity type, flow, source and start way under fixed "$"-prefixed keys, plus any custom
 * pairs. build() hands the map to the private constructor, which copies the entries into the
 * event's parameters in insertion order and then clears the builder's map.
 */
package app.analytics;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import app.tracking3.PageEventTracker;

/**
 * 注释： 下单事件
 */
public class OrderEvent extends PageEventTracker {
    private OrderEvent(LinkedHashMap<String, String> properties) {
        setPageName("$Order");
        for (Map.Entry<String, String> stringStringEntry : properties.entrySet()) {
            putParam(stringStringEntry.getKey(), stringStringEntry.getValue());
        }
        properties.clear();
    }

    public static class OrderBuilder {
        private LinkedHashMap<String, String> properties = new LinkedHashMap<String, String>();


        /**
         * 启动方式，为空时记为空字符串
         */
        public OrderBuilder setStartWay(String startWay) {
            // TextUtils.isEmpty treats null and "" alike, so a null start way is stored as "". The
            // other setters store their argument as given, null included.
            properties.put("$start_way", TextUtils.isEmpty(startWay) ? "" : startWay);
            return this;
        }

        public OrderBuilder setGoodsName(String goodsName) {
            properties.put("$goods_name", goodsName);
            return this;
        }

        public OrderBuilder setOrderPrice(String priceSum) {
            properties.put("$order_price", priceSum);
            return this;
        }

        public OrderBuilder setOrderId(String orderId) {
            properties.put("$order_id", orderId);
            return this;
        }

        public OrderBuilder setUserId(String userId) {
            properties.put("$user_id", userId);
            return this;
        }

        public OrderBuilder setIdentityType(String identityType) {
            properties.put("$identity_type", identityType);
            return this;
        }

        public OrderBuilder setFlow(String flow) {
            properties.put("$flow", flow);
            return this;
        }

        public OrderBuilder setSource(String source) {
            properties.put("$source", source);
            return this;
        }

        /**
         * A custom key equal to a fixed key, such as "$order_id", replaces the earlier value;
         * LinkedHashMap keeps that key at its first position.
         */
        public OrderBuilder addProperty(String property, String value) {
            properties.put(property, value);
            return this;
        }

        public OrderEvent build() {
            return new OrderEvent(properties);
        }
    }
}
