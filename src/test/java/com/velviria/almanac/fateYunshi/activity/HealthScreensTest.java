package com.velviria.almanac.fateYunshi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velviria.almanac.fateYunshi.R;
import com.velviria.almanac.fateYunshi.bean.TestingContact;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import almanac.health.HealthDataManager;
import health.route.HealthRouter;

/** 体质档案 (from the main health screen's corporeity line) and 体质自测 (from the add-member screen). */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void dropTheMembers() {
        HealthDataManager.getInstance(app).clearContacts();
    }

    @Test
    public void theMembersListSelectsTheTappedMember() {
        TestingContact member = new TestingContact();
        member.nickname = "小明";
        member.type = TestingContact.TestingResult.PINGHE.ordinal();
        HealthDataManager.getInstance(app).saveContact(member);
        HealthRouter.openMain(app, System.currentTimeMillis());
        HealthActivity main = start(HealthActivity.class, shadowOf(app).getNextStartedActivity());
        main.findViewById(R.id.alc_health_corporeity_text).performClick();

        HealthContactActivity members = start(HealthContactActivity.class, shadowOf(app).getNextStartedActivity());
        ListView list = members.findViewById(R.id.alc_health_contact_list);
        assertEquals("小明  平和质", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        assertTrue(members.isFinishing());
        assertTrue(HealthDataManager.getInstance(app).getContacts().get(0).isSelect);
    }

    /** The questions are read from the encrypted asset zhongyi/encrypt_health.zip, which is not here: none are asked. */
    @Test
    public void theSelfTestWithoutItsQuestionsAsksNothing() {
        HealthRouter.openAddContact(Robolectric.setupActivity(Activity.class));
        HealthAddContactActivity add = start(HealthAddContactActivity.class, shadowOf(app).getNextStartedActivity());
        add.findViewById(R.id.alc_health_add_contact_test).performClick();

        HealthTestActivity test = start(HealthTestActivity.class, shadowOf(add).getNextStartedActivity());
        assertEquals(0, ((ViewGroup) test.findViewById(R.id.alc_health_test_container)).getChildCount());
        test.findViewById(R.id.alc_health_test_submit).performClick();
        assertFalse(test.isFinishing());
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
