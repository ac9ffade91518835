package oms.mmc.fu.utils;

public class StringUtils {
    /**
     * 判断字符串是否为null、长度为0或为"NULL"/"null"
     *
     * @param s 待校验字符串
     * @return {true: 空字符串 }
     */
    public static boolean isNullOrEmpty(CharSequence s) {
        // The literal strings "NULL" and "null" count as empty, but other casings and whitespace
        // do not.
        return s == null || s.length() == 0 || "NULL".equals(s) || "null".equals(s);
    }
}
