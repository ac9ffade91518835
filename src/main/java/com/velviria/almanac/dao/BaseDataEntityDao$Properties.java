/*
 * greenDAO column descriptors for a key-value entity with a first-use flag and a datetime string;
 * each Property gives its ordinal, Java type, property name, primary-key flag and SQL column name.
 */
package com.velviria.almanac.dao;

import de.greenrobot.dao.Property;

public class BaseDataEntityDao$Properties {

    /**
     * Only Id is a primary key, and it is stored in the "_id" column.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Key = new Property(1, String.class, "key", false, "KEY");
    public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
    public final static Property Isfirst = new Property(3, Boolean.class, "isfirst", false, "ISFIRST");
    public final static Property Datetime = new Property(4, String.class, "datetime", false, "DATETIME");

}
