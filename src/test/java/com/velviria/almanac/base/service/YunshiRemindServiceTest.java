/*
 * Drives YunshiRemindService with its two actions and checks what the notification manager then
 * holds. The fixed action must post a notice whose title joins two string resources and whose tap
 * opens the main activity; with no saved person, nothing is posted under the second id. The
 * mechanism action runs after a contact and today's fortune cache are stored through
 * ContactsStorage. It must post text naming the day's level, and its tap must open
 * AlcWebBrowserActivity.
 */
package com.velviria.almanac.base.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.web.act.AlcWebBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import app.route.ActivityProvider;
import app.util4.ContactsStorage;

@RunWith(RobolectricTestRunner.class)
public class YunshiRemindServiceTest {

    @Test
    public void theEveningFortuneReminderIsPostedAndOpensTheHomeScreenWhenNoOneIsSaved() {
        Application app = RuntimeEnvironment.getApplication();
        // setClass aims the intent at the service while keeping the action. The action is what
        // tells the two reminders apart in these tests.
        Intent fixed = new Intent(YunshiRemindService.ACTION_YUNSHI_REMIND_FIXED).setClass(app, YunshiRemindService.class);
        Robolectric.buildService(YunshiRemindService.class, fixed).create().get().onHandleIntent(fixed);

        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification posted = notifications.getNotification(256);
        assertEquals(app.getString(R.string.alc_yunshi_remind_fixed_title) + app.getString(R.string.alc_yunshi_remind_fixed_content),
                posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(ActivityProvider.getMainActivityClass().getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        // The id that the mechanism reminder uses in the next test must stay empty here, because
        // no person has been saved.
        assertNull(notifications.getNotification(257));
    }

    @Test
    public void theFortuneReminderNamesTodaysLevelAndOpensTheFortunePageForASavedPerson() {
        Application app = RuntimeEnvironment.getApplication();
        ContactsStorage.saveYunshiContact(app, "{\"name\":\"小明\",\"sex\":true,\"birth\":631152000}");
        // The cache entry is dated now in seconds (currentTimeMillis divided by 1000), so it
        // counts as today's entry. Its complex field is itself a JSON string holding index 95,
        // which the assertion below expects to be read as 大吉. Each \\\" in the Java source becomes
        // \" in the JSON and then a plain quote inside that nested string.
        ContactsStorage.saveYunshiCache(app, "[{\"date\":" + System.currentTimeMillis() / 1000 + ",\"number\":[],\"complex\":\"{\\\"index\\\":\\\"95\\\"}\"}]");
        Intent mechanism = new Intent(YunshiRemindService.ACTION_YUNSHI_REMIND_MECHANISM).setClass(app, YunshiRemindService.class);
        Robolectric.buildService(YunshiRemindService.class, mechanism).create().get().onHandleIntent(mechanism);

        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(257);
        assertEquals(app.getString(R.string.alc_yunshi_remind_mechanism_content, "大吉"),
                posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(AlcWebBrowserActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
