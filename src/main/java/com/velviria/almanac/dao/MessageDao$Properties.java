/*
 * greenDAO column descriptors for the message entity, with thirteen properties at ordinals 0
 * through 12 in declaration order. After Day and Type, these properties share their names and
 * types with the window entity's columns, in the same order.
 */
package com.velviria.almanac.dao;

import de.greenrobot.dao.Property;

public class MessageDao$Properties {

    /**
     * Day is the Long primary key and is stored in the DAY column, not in "_id", so each day value
     * can identify at most one row.
     */
    public final static Property Day = new Property(0, Long.class, "day", true, "DAY");
    public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
    public final static Property Action = new Property(2, String.class, "action", false, "ACTION");
    public final static Property Actioncontent = new Property(3, String.class, "actioncontent", false, "ACTIONCONTENT");
    public final static Property Firedate = new Property(4, String.class, "firedate", false, "FIREDATE");
    /**
     * Firedatewave is an Integer, while the fire date next to it is kept as a String, so date
     * handling happens outside this table.
     */
    public final static Property Firedatewave = new Property(5, Integer.class, "firedatewave", false, "FIREDATEWAVE");
    public final static Property Alertbody = new Property(6, String.class, "alertbody", false, "ALERTBODY");
    /**
     * Flag is a nullable Boolean, so a row can hold a null flag as well as true or false.
     */
    public final static Property Flag = new Property(7, Boolean.class, "flag", false, "FLAG");
    public final static Property Icon = new Property(8, String.class, "icon", false, "ICON");
    public final static Property Img = new Property(9, String.class, "img", false, "IMG");
    public final static Property Text1 = new Property(10, String.class, "text1", false, "TEXT1");
    public final static Property Text2 = new Property(11, String.class, "text2", false, "TEXT2");
    public final static Property Title = new Property(12, String.class, "title", false, "TITLE");
}
