package com.velviria.almanac.dao;

import de.greenrobot.dao.f_2;

public class MessageDao$Properties {

    /**
     * Day is the primary key, stored in column DAY rather than _id.
     */
    public final static f_2 Day = new f_2(0, Long.class, "day", true, "DAY");
    /**
     * Indices 0 to 12 give the cursor column order; inserting a column means renumbering the ones
     * after it.
     */
    public final static f_2 Type = new f_2(1, Integer.class, "type", false, "TYPE");
    public final static f_2 Action = new f_2(2, String.class, "action", false, "ACTION");
    public final static f_2 Actioncontent = new f_2(3, String.class, "actioncontent", false, "ACTIONCONTENT");
    public final static f_2 Firedate = new f_2(4, String.class, "firedate", false, "FIREDATE");
    public final static f_2 Firedatewave = new f_2(5, Integer.class, "firedatewave", false, "FIREDATEWAVE");
    public final static f_2 Alertbody = new f_2(6, String.class, "alertbody", false, "ALERTBODY");
    public final static f_2 Flag = new f_2(7, Boolean.class, "flag", false, "FLAG");
    public final static f_2 Icon = new f_2(8, String.class, "icon", false, "ICON");
    public final static f_2 Img = new f_2(9, String.class, "img", false, "IMG");
    public final static f_2 Text1 = new f_2(10, String.class, "text1", false, "TEXT1");
    public final static f_2 Text2 = new f_2(11, String.class, "text2", false, "TEXT2");
    public final static f_2 Title = new f_2(12, String.class, "title", false, "TITLE");
}
