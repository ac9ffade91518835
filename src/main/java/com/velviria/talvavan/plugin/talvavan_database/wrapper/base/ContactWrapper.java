/*
 * A plain holder for one contact record and the orders attached to it. Fields are set one by one,
 * and only the id, the example flag and the orders can be read back through methods.
 */
package com.velviria.talvavan.plugin.talvavan_database.wrapper.base;

import java.util.List;

/**
 * A contact (a person's record) kept on the device, with the orders bought for it. gender is 1 for
 * male and 0 otherwise.
 */
public class ContactWrapper {

    private String contactId;
    private String appId;
    private String name;
    private int gender;
    private String birthday;
    private String calendarType;
    private boolean defaultHour;
    /**
     * timeZone is a boxed Integer, so unlike the primitive fields it can hold null.
     */
    private Integer timeZone;
    private boolean isExample;
    /**
     * transient keeps the orders out of Java serialisation and, by Gson's default, out of Gson's
     * JSON. A contact read back from either format therefore has no orders.
     */
    private transient List<OrderWrapper> orders;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCalendarType(String calendarType) {
        this.calendarType = calendarType;
    }

    public void setDefaultHour(boolean defaultHour) {
        this.defaultHour = defaultHour;
    }

    public void setTimeZone(Integer timeZone) {
        this.timeZone = timeZone;
    }

    public boolean getIsExample() {
        return isExample;
    }

    public void setIsExample(boolean isExample) {
        this.isExample = isExample;
    }

    public List<OrderWrapper> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderWrapper> orders) {
        this.orders = orders;
    }
}
