/*
 * Decides an item's score for one day by whether the item appears in that day's '#'-separated
 * forbidden list.
 */
package score;

import com.velviria.almanac.expansion.ListJoiner;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;

import java.util.List;

/**
 * 宜忌事项在某日的评分：>= 30 上吉，>= 10 中吉，其余平吉，负数为当日所忌。
 * The day's data holds no weights for its 宜 items, so every item that the day does not forbid
 * scores 0 (平吉); an item among the day's 忌 scores -1.
 */
public class ScoreCalculator {

    public static int calculateScore(AlmanacData data, String name) {
        // A null jidata is passed on as null, and a null split result scores 0.
        List<String> ji = ListJoiner.split(data.jidata == null ? null : data.jidata.toString(), "#");
        // With jidata "嫁娶#出行", the name "出行" gives -1 and "开市" gives 0. The match is on whole
        // items, not on substrings.
        return ji != null && ji.contains(name) ? -1 : 0;
    }
}
