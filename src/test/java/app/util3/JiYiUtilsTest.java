/*
 * Checks that JiYiUtils.getWeekDays rotates the seven weekday titles so the array starts on the
 * Calendar day passed in and wraps around to the day before it.
 */
package app.util3;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JiYiUtilsTest {

    @Test
    public void weekTitlesStartOnTheChosenFirstDay() {
        Context context = RuntimeEnvironment.getApplication();
        assertArrayEquals(new String[]{"日", "一", "二", "三", "四", "五", "六"},
                JiYiUtils.getWeekDays(context, Calendar.SUNDAY));
        assertArrayEquals(new String[]{"一", "二", "三", "四", "五", "六", "日"},
                JiYiUtils.getWeekDays(context, Calendar.MONDAY));
        // With Saturday first, the wrap puts Saturday and Sunday ahead of Monday.
        assertArrayEquals(new String[]{"六", "日", "一", "二", "三", "四", "五"},
                JiYiUtils.getWeekDays(context, Calendar.SATURDAY));
    }
}
