package oms.mmc.util;

import java.util.Random;

/**
 * 随机数工具类
 */

public class RandomUtil {
    private static Random random = new Random();

    /**
     * 获取0到i-1之间的随机数
     *
     * @param i 区间上界（不包含）
     * @return 0到i-1之间的随机数
     */
    public static int nextInt(int i) {
        // Throws IllegalArgumentException when i is 0 or negative.
        return random.nextInt(i);
    }

    /**
     * 获取min+(0到max-min之间的随机数)
     *
     * @param min 随机数最小值
     * @param max 随机数上界（不包含）
     * @return 区间内随机数
     */
    public static long nextLongInRange(long min, long max) {
        // Requires max above min. For min 10 and max 15, the result is 10 to 14.
        return min + Math.abs(random.nextLong() % (max - min));
    }
}
