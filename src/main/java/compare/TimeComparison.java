/*
 * Orders two ints as Integer.compare does, giving negative, zero or positive without the overflow
 * a subtraction could hit.
 */
package compare;

/**
 * 比较两个分数
 */
public class TimeComparison {

    public static int compareScores(int a, int b) {
        return Integer.compare(a, b);
    }
}
