/*
 * Two-way JSON conversion contract; also Serializable.
 */
package com.velviria.almanac.modelnterface.comment;

import java.io.Serializable;

public interface IJsonable<T> extends Serializable {

    String toJson();

    T toBean(String string);

}
