package com.velviria.almanac.dao;

import de.greenrobot.dao.f_2;

/**
 * Notices use the FIREDATE string as the primary key, so two notices with the same fire date
 * collide.
 */
public class NoticeDao$Properties {

    public final static f_2 Action = new f_2(0, String.class, "action", false, "ACTION");
    public final static f_2 Actioncontent = new f_2(1, String.class, "actioncontent", false, "ACTIONCONTENT");
    /**
     * Marked as the key column by the true flag.
     */
    public final static f_2 Firedate = new f_2(2, String.class, "firedate", true, "FIREDATE");
    public final static f_2 Firedatewave = new f_2(3, Integer.class, "firedatewave", false, "FIREDATEWAVE");
    public final static f_2 Alertbody = new f_2(4, String.class, "alertbody", false, "ALERTBODY");
    public final static f_2 Flag = new f_2(5, Boolean.class, "flag", false, "FLAG");
}
