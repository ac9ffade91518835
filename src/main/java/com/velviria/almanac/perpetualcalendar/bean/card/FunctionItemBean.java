/*
 * Declares a Serializable type with no fields or methods of its own.
 */
package com.velviria.almanac.perpetualcalendar.bean.card;

import java.io.Serializable;

public class FunctionItemBean implements Serializable {
}
