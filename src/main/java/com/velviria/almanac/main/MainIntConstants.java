/*
 * Holds integer constants for two mode values and a request code.
 */
package com.velviria.almanac.main;

public class MainIntConstants {

    public static final int MODE_OFF = 0;

    public static final int MODE_ON = 1;

    public static final int REQUEST_CODE = 55;

}
