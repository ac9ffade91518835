// Stand-in for the Adjust SDK's AdjustEvent: an event with its revenue and order id.
package com.adjust.sdk;

public class AdjustEvent {
    private final String eventToken;
    private double revenue;
    private String currency;
    private String orderId;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return eventToken + " " + revenue + " " + currency + " " + orderId;
    }
}
