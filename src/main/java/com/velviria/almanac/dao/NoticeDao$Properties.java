/*
 * greenDAO column descriptors for the notice entity, with six properties at ordinals 0 through 5.
 * The same six names, types and ordinals open the window entity's descriptors.
 */
package com.velviria.almanac.dao;

import de.greenrobot.dao.Property;

public class NoticeDao$Properties {

    public final static Property Action = new Property(0, String.class, "action", false, "ACTION");
    public final static Property Actioncontent = new Property(1, String.class, "actioncontent", false, "ACTIONCONTENT");
    /**
     * Firedate, a String, is the primary key, so there is no numeric id, and two notices with the
     * same fire-date text cannot both be stored.
     */
    public final static Property Firedate = new Property(2, String.class, "firedate", true, "FIREDATE");
    public final static Property Firedatewave = new Property(3, Integer.class, "firedatewave", false, "FIREDATEWAVE");
    public final static Property Alertbody = new Property(4, String.class, "alertbody", false, "ALERTBODY");
    public final static Property Flag = new Property(5, Boolean.class, "flag", false, "FLAG");
}
