/*
 * Reports null, empty, or a String equal to NULL or null as a null string.
 */
package app.almanac2;

public class StringUtil {

    public static boolean isNullString(final CharSequence str) {
        if (str == null
                || str.length() == 0
                || "NULL".equals(str)
                || "null".equals(str)) {
            return true;
        }
        return false;

    }
}
