/*
 * Holds one order record. contactId ties it to the contact it was bought for, and the service
 * parameters stay as raw text that nothing here parses.
 */
package com.velviria.talvavan.plugin.talvavan_database.wrapper.base;

/**
 * A service bought for a contact; extendInfo holds the service's parameters as JSON text.
 */
public class OrderWrapper {

    private String contactId;
    private String appId;
    private String orderId;
    private String service;
    private String extendInfo;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    /**
     * extendInfo and appId have no getters here, so after they are set, only code that reaches the
     * fields directly reads them.
     */
    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }
}
