/*
 * Builds AlmanacData from a HuangLi day whose yi and ji items are separated by #. It expects
 * ScoreCalculator to give -1 for an item in ji, 0 for an item that is only in yi, and 0 once
 * jidata is null.
 */
package score;

import static org.junit.Assert.assertEquals;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;

import org.junit.Test;

/** An item among the day's 忌 scores below zero; any other item scores 0 (平吉). */
public class ScoreCalculatorTest {

    @Test
    public void forbiddenItemScoresBelowZeroOthersZero() {
        HuangLi day = new HuangLi();
        day.yidata = "祭祀#出行";
        day.jidata = "嫁娶#动土";
        AlmanacData data = new AlmanacData(day);
        assertEquals(-1, ScoreCalculator.calculateScore(data, "动土"));
        assertEquals(0, ScoreCalculator.calculateScore(data, "出行"));
        data.jidata = null;
        assertEquals(0, ScoreCalculator.calculateScore(data, "动土"));
    }
}
