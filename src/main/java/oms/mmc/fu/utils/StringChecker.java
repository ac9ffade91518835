/*
 * Blank test for text input; trimming makes text of only spaces or tabs count as blank, just like
 * null.
 */
package oms.mmc.fu.utils;

public class StringChecker {
    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }
}
