/*
 * greenDAO column descriptors for the window entity, with eleven properties at ordinals 0 through
 * 10. The first six match the notice entity's properties, and icon, image, two text lines and a
 * title follow them as String display fields.
 */
package com.velviria.almanac.dao;

import de.greenrobot.dao.Property;

public class WindowDao$Properties {

    public final static Property Action = new Property(0, String.class, "action", false, "ACTION");
    public final static Property Actioncontent = new Property(1, String.class, "actioncontent", false, "ACTIONCONTENT");
    /**
     * As in the notice table, the String Firedate is the primary key, so rows are identified by
     * their fire-date text rather than by a numeric id.
     */
    public final static Property Firedate = new Property(2, String.class, "firedate", true, "FIREDATE");
    public final static Property Firedatewave = new Property(3, Integer.class, "firedatewave", false, "FIREDATEWAVE");
    public final static Property Alertbody = new Property(4, String.class, "alertbody", false, "ALERTBODY");
    public final static Property Flag = new Property(5, Boolean.class, "flag", false, "FLAG");
    /**
     * Ordinals 6 through 10 hold the display fields; they are all Strings with no key flag, so
     * they are free to be null.
     */
    public final static Property Icon = new Property(6, String.class, "icon", false, "ICON");
    public final static Property Img = new Property(7, String.class, "img", false, "IMG");
    public final static Property Text1 = new Property(8, String.class, "text1", false, "TEXT1");
    public final static Property Text2 = new Property(9, String.class, "text2", false, "TEXT2");
    public final static Property Title = new Property(10, String.class, "title", false, "TITLE");
}
