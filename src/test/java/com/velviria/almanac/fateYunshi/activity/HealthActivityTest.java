/*
 * Covers two flows in the health module. First, the health service from AppServices opens
 * HealthDetailActivity on a JSON array of articles, and the list adapter must show each article's
 * content in text2. Second, HealthRouter opens HealthActivity, which prompts a test until a member
 * is saved. Saving a TestingContact through HealthAddContactActivity requires a name. After the
 * main screen pauses and resumes, it must show that member's corporeity.
 */
package com.velviria.almanac.fateYunshi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velviria.almanac.fateYunshi.R;
import com.velviria.almanac.fateYunshi.bean.TestingContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import health.route.HealthRouter;
import services.AppServices;

@RunWith(RobolectricTestRunner.class)
public class HealthActivityTest {

    /** The health service opens the detail screen on the articles it is handed, as the solar-term page does. */
    @Test
    public void serviceOpensDetailOnItsArticles() {
        Application app = RuntimeEnvironment.getApplication();
        // Each article carries an id, a title and a content field. The second article's content is
        // what list row 1 must show.
        AppServices.getInstance().getHealthService().openPage(app, "饮食养生",
                "[{\"id\":1,\"title\":\"宜食\",\"content\":\"多喝温水\"},{\"id\":2,\"title\":\"忌食\",\"content\":\"少吃生冷\"}]", 0);
        HealthDetailActivity detail = Robolectric.buildActivity(HealthDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        ListView list = detail.findViewById(R.id.alc_health_detail_list);
        assertEquals(2, list.getAdapter().getCount());
        // getView is called with a null convertView, so the adapter builds a fresh row for
        // position 1.
        TextView second = list.getAdapter().getView(1, null, list).findViewById(android.R.id.text2);
        assertEquals("少吃生冷", second.getText().toString());
    }

    /** A member needs a name; the first one saved is the selected one, whose corporeity the main screen shows. */
    @Test
    public void firstSavedMemberShowsOnMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        HealthRouter.openMain(app, System.currentTimeMillis());
        ActivityController<HealthActivity> main = Robolectric.buildActivity(HealthActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        TextView corporeity = main.get().findViewById(R.id.alc_health_corporeity_text);
        assertEquals("测一测你的体质", corporeity.getText().toString());

        TestingContact tested = new TestingContact();
        // The result type is stored as the enum's ordinal; PINGHE is expected to appear on the
        // main screen as 平和质.
        tested.type = TestingContact.TestingResult.PINGHE.ordinal();
        HealthRouter.openAddContactWithData(main.get(), tested);
        HealthAddContactActivity add = Robolectric.buildActivity(HealthAddContactActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.alc_health_add_contact_save).performClick();
        // Saving with an empty name must show a toast and leave the add screen open.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.alc_health_add_contact_name)).setText("小明");
        add.findViewById(R.id.alc_health_add_contact_save).performClick();
        assertTrue(add.isFinishing());
        // Pausing and resuming stands in for returning from the add screen. The corporeity text
        // must have been refreshed by then.
        main.pause().resume();
        assertEquals("平和质", corporeity.getText().toString());
    }
}
