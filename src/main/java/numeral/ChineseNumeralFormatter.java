/*
 * Turns non-negative ints into Chinese numerals. toChineseNumeral walks the value in four-digit
 * sections from the low end, writes each with sectionToChinese, appends 万 or 亿, and inserts 零
 * where a gap between sections needs it. digitsToChinese instead reads the number digit by digit.
 */
package numeral;

public class ChineseNumeralFormatter {

    //中文数字
    private static String[] DIGITS = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    //十百千
    private static String[] TENS_UNITS = new String[]{"", "十", "百", "千"};
    //万，亿
    private static String[] LARGE_UNITS = new String[]{"", "万", "亿"};

    private static final String[] CAPITAL_DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] CAPITAL_UNITS = {
            "分", "角", // 小数部分
            "元", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟",
            "兆", "拾", "佰", "仟" // 整数部分
    };

    /**
     * 转换数字到中文
     */
    public static String toChineseNumeral(int value) {
        // Zero alone gives 零; a negative value skips the loop and returns an empty string.
        if (value == 0)
            return DIGITS[0];
        String chineseStr = "";
        int unitPos = 0;
        // 是否需要零
        boolean needZero = false;
        while (value > 0) {
            int section = value % 10000;
            // Example 10010: the low section 10 gives 一十 and sets needZero, then section 1 gets 零
            // placed before the text so far, giving 一万零一十.
            if (needZero)
                chineseStr = DIGITS[0] + chineseStr;
            String sectionChinese = sectionToChinese(section);
            if (section != 0) {
                // An all-zero section adds no unit, so 100000000 gives 一亿 with no 万.
                sectionChinese += LARGE_UNITS[unitPos];
            }
            chineseStr = sectionChinese + chineseStr;
            // 四位数（千）都不到，下一个四位要补零
            needZero = (section < 1000 && section > 0);

            value /= 10000;
            unitPos++;
        }

        //两三个字且含“一十”时（10 到 19）去掉开头的“一”
        if ((chineseStr.length() == 2 || chineseStr.length() == 3) && chineseStr.contains("一十"))
            chineseStr = chineseStr.substring(1, chineseStr.length());
        //以“一十”开头时改为“十”
        if (chineseStr.indexOf("一十") == 0) chineseStr = chineseStr.replaceFirst("一十", "十");

        // By this point 10 to 19 have lost the leading 一, e.g. 15 becomes 十五, while 110 stays
        // 一百一十.
        return chineseStr;
    }


    /**
     * Writes 0 to 9999 without large units, e.g. 105 gives 一百零五; a zero input gives an empty
     * string.
     */
    public static String sectionToChinese(int section) {
        StringBuilder chineseNumStr = new StringBuilder();
        int unitPos = 0;
        boolean zero = true;
        while (section > 0) {
            int v = section % 10;
            // The zero flag starts true, so trailing zeros emit nothing and a run of inner zeros
            // emits a single 零, e.g. 1001 gives 一千零一.
            if (v == 0) {
                // 加零前先看有没有数据
                if (!zero) {
                    zero = true;
                    chineseNumStr.insert(0, DIGITS[0]);
                }
            } else {
                zero = false;
                chineseNumStr.insert(0, TENS_UNITS[unitPos]);
                chineseNumStr.insert(0, DIGITS[v]);
            }
            unitPos++;
            section = section / 10;
        }
        return chineseNumStr.toString();
    }

    /**
     * Spells each digit on its own, e.g. 305 gives 三零五; for a negative value the minus sign fails
     * to parse and throws NumberFormatException.
     */
    public static String digitsToChinese(int value) {
        String[] chars = String.valueOf(value).split("");
        StringBuilder chineseStr = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            chineseStr.append(toChineseNumeral(Integer.parseInt(chars[i])));
        }
        return chineseStr.toString();
    }

}
