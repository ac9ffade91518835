/*
 * Lists five ad kinds as plain constants, with no fields or behavior.
 */
package com.velviria.almanac.base.util;

public enum AdType {
    FACEBOOK_AD,
    GOOGLE_AD,
    GOOGLEID_LOW,
    GOOGLEID_MID,
    GOOGLEID_HIGH
}
