/*
 * Tells whether an unsigned digit string fits a long without parsing it. It compares against
 * Long.MAX_VALUE, or for negatives against the magnitude of Long.MIN_VALUE; both bounds are 19
 * digits long.
 */
package util.number;

/**
 * Long范围边界校验工具类（支持正负数范围检查）
 */
public final class LongRangeChecker {
  //用于判断正数边界
  static final String MAX_LONG_STRING = String.valueOf(Long.MAX_VALUE);
  //用于判断负数边界（去除负号后的Long最小值绝对值）
  static final String NEG_ABS_LONG_STRING = String.valueOf(Long.MIN_VALUE).substring(1);

  /**
   * 判断数字字符串是否在Long范围内
   *
   * @param s        数字字符串（不含负号）
   * @param negative true：负数范围检查；false：正数范围检查
   * @return 是否在有效范围内
   */
  public static final boolean isWithinLongRange(String s, boolean negative) {
    // 选择边界数值（负数取绝对值字符串，正数取最大值字符串）
    String boundStr = negative ? NEG_ABS_LONG_STRING : MAX_LONG_STRING;
    int boundLen = boundStr.length();
    // Comparing by length assumes the string holds digits only, with no leading zeros; an empty
    // string passes as in range.
    int inputLen = s.length();

    // 输入长度小于边界，必然在范围内
    if (inputLen < boundLen) {
      return true;
    }
    // 输入长度大于边界，必然超出范围
    if (inputLen > boundLen) {
      return false;
    }

    // 逐字符对比（高位到低位）
    for (int i = 0; i < boundLen; i++) {
      int digitDiff = s.charAt(i) - boundStr.charAt(i);
      // Example: "9223372036854775808" differs from the positive bound only in its last digit, by
      // +1, so it fails. As a negative magnitude it equals the bound exactly and passes.
      if (digitDiff != 0) {
        // 负数范围：输入字符更小则合法；正数范围：输入字符更大则超出边界
        return negative ? digitDiff < 0 : digitDiff <= 0;
      }
    }

    // 完全相等，属于边界值（合法）
    return true;
  }
}
