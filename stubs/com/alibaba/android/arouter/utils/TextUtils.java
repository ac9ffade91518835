// Stand-in for ARouter's utils.TextUtils (com.alibaba:arouter-api): the empty-string check.
package com.alibaba.android.arouter.utils;

public class TextUtils {
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
