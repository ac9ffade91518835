/*
 * Checks whether a string is neither null nor zero-length.
 */
package util;

public class StringUtil {
    public static boolean isNotEmpty(String str) {
        return null != str && !str.equals("") && str.length() > 0;
    }
}
