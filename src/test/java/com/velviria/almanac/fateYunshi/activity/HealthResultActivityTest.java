/*
 * Drives the health result screen through its router. It builds three scored results, checks that
 * the screen names the highest-scoring one, then follows the save button into the add-member
 * screen and a pick on the selection grid. Each screen is built by Robolectric from the intent the
 * previous one started, so the steps must run in order. Each getNextStartedActivity call consumes
 * the intent that was just started.
 */
package com.velviria.almanac.fateYunshi.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.velviria.almanac.fateYunshi.R;
import com.velviria.almanac.fateYunshi.bean.TestResultBean;
import com.velviria.almanac.fateYunshi.bean.TestingContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import health.route.HealthRouter;

@RunWith(RobolectricTestRunner.class)
public class HealthResultActivityTest {

    /**
     * Builds a result that carries the enum's ordinal as its type, so the screens read a
     * constitution by its position in TestingContact.TestingResult; converScore is the value the
     * result screen compares.
     */
    private static TestResultBean result(TestingContact.TestingResult type, int converScore) {
        TestResultBean bean = new TestResultBean();
        bean.type = type.ordinal();
        bean.converScore = converScore;
        return bean;
    }

    /** The result names the highest-scored corporeity and hands it to a new member; a member's corporeity can also be picked. */
    @Test
    public void resultNamesHighestScoreAndMemberCanPickAnother() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<TestResultBean> results = new ArrayList<>();
        results.add(result(TestingContact.TestingResult.QIXU, 20));
        // PINGHE scores 70 against 20 and 35, so 平和质 is the expected name; changing these scores
        // changes which constitution both asserts must expect.
        results.add(result(TestingContact.TestingResult.PINGHE, 70));
        results.add(result(TestingContact.TestingResult.YANGXU, 35));
        HealthRouter.openTestResult(app, results);
        HealthResultActivity result = Robolectric.buildActivity(HealthResultActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("平和质", ((TextView) result.findViewById(R.id.alc_health_result_corporeity)).getText().toString());

        result.findViewById(R.id.alc_health_result_save).performClick();
        HealthAddContactActivity add = Robolectric.buildActivity(HealthAddContactActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView corporeity = add.findViewById(R.id.alc_health_add_contact_corporeity);
        assertEquals("平和质", corporeity.getText().toString());

        corporeity.performClick();
        Intent selecting = shadowOf(app).getNextStartedActivity();
        HealthSelectActivity select = Robolectric.buildActivity(HealthSelectActivity.class, selecting).setup().get();
        GridView grid = select.findViewById(R.id.alc_health_select_grid);
        // The grid position passed is the QIXU ordinal, so the grid's order is taken to follow the
        // enum's order.
        grid.performItemClick(null, TestingContact.TestingResult.QIXU.ordinal(), 0);
        // Robolectric does not hand a finished activity's result back by itself; feeding the
        // select screen's result intent to the add screen is what turns the label into 气虚质.
        shadowOf(add).receiveResult(selecting, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("气虚质", corporeity.getText().toString());
    }
}
