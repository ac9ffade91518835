package com.velviria.almanac.dao;

import de.greenrobot.dao.f_2;

/**
 * Orders keyed by _id; Userid is a Long, not a String.
 */
public class ScoreOrderDao$Properties {

    public final static f_2 Id = new f_2(0, Long.class, "id", true, "_id");
    public final static f_2 Userid = new f_2(1, Long.class, "userid", false, "USERID");
    public final static f_2 Content = new f_2(2, String.class, "content", false, "CONTENT");
    public final static f_2 Orderid = new f_2(3, String.class, "orderid", false, "ORDERID");
    public final static f_2 Status = new f_2(4, Integer.class, "status", false, "STATUS");
}
