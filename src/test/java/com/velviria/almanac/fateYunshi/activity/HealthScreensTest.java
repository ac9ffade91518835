/*
 * Checks the health section's 体质 screens end to end under Robolectric: the member list reached
 * from the main screen, the self-test reached from the add-member screen, and the self-test's
 * answers surviving recreation. Members are saved through the HealthDataManager singleton, which
 * outlives each test, so the After step clears them. The recreation test clears the stored test
 * selection itself. The start helper checks that each started intent names the expected screen
 * before building it.
 */
package com.velviria.almanac.fateYunshi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velviria.almanac.fateYunshi.R;
import com.velviria.almanac.fateYunshi.bean.TestingContact;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import almanac.health.HealthDataManager;
import health.route.HealthRouter;

/** 体质档案 (from the main health screen's corporeity line) and 体质自测 (from the add-member screen). */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest {

    /**
     * JUnit makes a new instance for each test, so this is fetched once per test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void dropTheMembers() {
        // The manager is shared across tests, so members saved in one test would otherwise appear
        // in the next test's list.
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
        // The adapter item is the nickname, two spaces, then the constitution name derived from
        // the PINGHE ordinal.
        assertEquals("小明  平和质", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        // One tap both finishes the list screen and marks the member selected in the manager,
        // which is read back here as the first stored contact.
        assertTrue(members.isFinishing());
        assertTrue(HealthDataManager.getInstance(app).getContacts().get(0).isSelect);
    }

    /** The self-test asks the nine constitutions' 26 questions; answered, it names the constitution that scores highest. */
    @Test
    public void theSelfTestAsksItsQuestionsAndNamesTheConstitution() {
        HealthRouter.openAddContact(Robolectric.setupActivity(Activity.class));
        HealthAddContactActivity add = start(HealthAddContactActivity.class, shadowOf(app).getNextStartedActivity());
        add.findViewById(R.id.alc_health_add_contact_test).performClick();

        HealthTestActivity test = start(HealthTestActivity.class, shadowOf(add).getNextStartedActivity());
        ViewGroup questions = test.findViewById(R.id.alc_health_test_container);
        // Each question adds two children, a label and its RadioGroup, so 26 questions give 52
        // children and the groups sit at the odd indices.
        assertEquals(2 * 26, questions.getChildCount());
        // 总是 to the first three (阳虚质's: cold hands and feet, ...), 没有 to all the others
        for (int i = 1; i < questions.getChildCount(); i += 2) {
            ((RadioGroup) questions.getChildAt(i)).check(i < 6 ? 5 : 1);
        }
        // The loop above checks button id 5 in the groups at i = 1, 3 and 5, the first three
        // questions, and button id 1 in every later group.
        test.findViewById(R.id.alc_health_test_submit).performClick();
        // Submitting finishes the test screen and starts the result from the test activity, which
        // is why the next intent is read from test rather than from the application.
        assertTrue(test.isFinishing());

        HealthResultActivity result = start(HealthResultActivity.class, shadowOf(test).getNextStartedActivity());
        assertEquals("阳虚质", ((TextView) result.findViewById(R.id.alc_health_result_corporeity)).getText().toString());
    }

    /** Turning the screen mid-test keeps each question's own answer. */
    @Test
    public void theSelfTestKeepsItsAnswersWhenTheScreenIsRecreated() {
        ActivityController<HealthTestActivity> screen = Robolectric.buildActivity(HealthTestActivity.class).setup();
        ViewGroup questions = screen.get().findViewById(R.id.alc_health_test_container);
        // The last child is the last question's RadioGroup, since every question ends with its
        // group.
        int last = questions.getChildCount() - 1;
        ((RadioGroup) questions.getChildAt(1)).check(5);
        ((RadioGroup) questions.getChildAt(last)).check(1);
        // recreate destroys the activity and rebuilds it from saved state, so the new screen must
        // restore each group's own checked id.
        screen.recreate();
        questions = screen.get().findViewById(R.id.alc_health_test_container);
        assertEquals(5, ((RadioGroup) questions.getChildAt(1)).getCheckedRadioButtonId());
        // The second question was never answered; -1 shows that restored answers do not spill into
        // neighbouring groups.
        assertEquals(-1, ((RadioGroup) questions.getChildAt(3)).getCheckedRadioButtonId());
        assertEquals(1, ((RadioGroup) questions.getChildAt(last)).getCheckedRadioButtonId());
        // Clears the test selection held by the shared HealthDataManager, which dropTheMembers
        // does not touch.
        HealthDataManager.getInstance(app).clearTestingSelector();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails early, showing both class names, when a tap started a different screen, rather
        // than building the wrong activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
