/*
 * Scores numbers as lucky or safe by reducing them to a one-digit root and returning 0 when the
 * tested digit is in the excluded set, otherwise 1.
 */
package app.almanac3;

/**
 * 幸运数字、吉祥数字
 */
public class NumberScore {

    /** 不吉利的数字 */
    private static final int[] excludedDigits = {1, 3, 4, 9};

    /**
     * 算出一个数的个位数
     * @param number 数字
     */
    private static int sumDigits(int number) {
        int sum = 0;
        char[] chars = String.valueOf(number).toCharArray();
        for (char c : chars) {
            // A negative number fails here, since the '-' character cannot be parsed as a digit.
            sum += Integer.parseInt("" + c);
        }
        // 如果大于个位数，递归调用sumDigits
        return (sum < 10) ? sum : sumDigits(sum);
    }

    /**
     * 根据数字算出分数
     */
    private static int lookupScore(int number) {
        for (int exnumber : excludedDigits) {
            if (number == exnumber) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * 获得幸运数字分数
     * @return 分数
     */
    public static int getLuckyScore(int num) {
        // E.g. 38 reduces to 2, giving 9, which scores 0; a root of 1 gives 10, which is tested as
        // 1.
        int lucknum = 11 - sumDigits(num);
        return (lucknum == 10) ? lookupScore(1) : lookupScore(lucknum);
    }

    /**
     * 获得吉祥数字分数
     */
    public static int getSafeScore(int num) {
        return lookupScore(sumDigits(num));
    }
}
