package com.velviria.almanac.dao;

import de.greenrobot.dao.f_2;

/**
 * WindowDao shares the notice columns at the same indices 0 to 5 and adds the display fields at
 * indices 6 to 10.
 */
public class WindowDao$Properties {

    public final static f_2 Action = new f_2(0, String.class, "action", false, "ACTION");
    public final static f_2 Actioncontent = new f_2(1, String.class, "actioncontent", false, "ACTIONCONTENT");
    /**
     * FIREDATE is the key here too, so two windows with the same fire date collide.
     */
    public final static f_2 Firedate = new f_2(2, String.class, "firedate", true, "FIREDATE");
    public final static f_2 Firedatewave = new f_2(3, Integer.class, "firedatewave", false, "FIREDATEWAVE");
    public final static f_2 Alertbody = new f_2(4, String.class, "alertbody", false, "ALERTBODY");
    public final static f_2 Flag = new f_2(5, Boolean.class, "flag", false, "FLAG");
    public final static f_2 Icon = new f_2(6, String.class, "icon", false, "ICON");
    public final static f_2 Img = new f_2(7, String.class, "img", false, "IMG");
    public final static f_2 Text1 = new f_2(8, String.class, "text1", false, "TEXT1");
    public final static f_2 Text2 = new f_2(9, String.class, "text2", false, "TEXT2");
    public final static f_2 Title = new f_2(10, String.class, "title", false, "TITLE");
}
