/*
 * greenDAO column descriptors for score orders: a Long primary key stored in "_id", a user id,
 * content, an order id string and an Integer status.
 */
package com.velviria.almanac.dao;

import de.greenrobot.dao.Property;

public class ScoreOrderDao$Properties {

    /**
     * Id is the only primary key; Userid is also a Long but has no key flag.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Userid = new Property(1, Long.class, "userid", false, "USERID");
    public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    public final static Property Orderid = new Property(3, String.class, "orderid", false, "ORDERID");
    public final static Property Status = new Property(4, Integer.class, "status", false, "STATUS");
}
