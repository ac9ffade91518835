package com.velviria.almanac.dao;

import de.greenrobot.dao.f_2;

/**
 * Column descriptors for BaseDataEntity. The first argument is the column's index in the table and
 * must match the DAO's cursor order.
 */
public class BaseDataEntityDao$Properties {

    public final static f_2 Id = new f_2(0, Long.class, "id", true, "_id");
    public final static f_2 Key = new f_2(1, String.class, "key", false, "KEY");
    public final static f_2 Value = new f_2(2, String.class, "value", false, "VALUE");
    public final static f_2 Isfirst = new f_2(3, Boolean.class, "isfirst", false, "ISFIRST");
    public final static f_2 Datetime = new f_2(4, String.class, "datetime", false, "DATETIME");

}
