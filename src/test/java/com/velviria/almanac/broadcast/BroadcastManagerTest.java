/*
 * Tests BroadcastManager, reached through INSTANCE. Each test registers a listener against a
 * set-up activity, sends a broadcast and idles the main looper so delivery happens before the
 * asserts. One test sends changed records through sendRecordChange; the other sends a login
 * broadcast by hand.
 */
package com.velviria.almanac.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.talvavan.pay.model.RecordModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BroadcastManagerTest {

    /** The changed chart records go to this app's own listeners only, not to every app that listens for the action. */
    @Test
    public void changedRecordsAreSentToThisAppOnly() {
        Application app = RuntimeEnvironment.getApplication();
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Intent> heard = new ArrayList<>();
        BroadcastManager.INSTANCE.registerBroadcast(screen, new String[]{"RECORD_CHANGE_BROADCAST"}, intent -> {
            heard.add(intent);
            return null;
        });
        ArrayList<RecordModel> records = new ArrayList<>();
        RecordModel record = new RecordModel();
        record.setName("赵六");
        records.add(record);

        BroadcastManager.INSTANCE.sendRecordChange(records);
        // Broadcasts are delivered through the main looper; without idling it, the listener would
        // not have run and heard would be empty.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, heard.size());
        // The record's name must appear in the "Data" string extra, so the records travel as text.
        assertTrue(heard.get(0).getStringExtra("Data").contains("赵六"));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last intent the app sent must carry its own package name, which is what limits
        // delivery to this app.
        assertEquals(app.getPackageName(), sent.get(sent.size() - 1).getPackage());
    }

    /** A logout broadcast (login type 2) reaches the login listener as logged out. */
    @Test
    public void aLogoutIsReportedAsNotLoggedIn() {
        Application app = RuntimeEnvironment.getApplication();
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Boolean> heard = new ArrayList<>();
        BroadcastManager.INSTANCE.registerLoginBroadcast(screen, isLogin -> {
            heard.add(isLogin);
            return null;
        });

        // The package is set here as well, and login type 2 is the value the listener must report
        // as logged out.
        app.sendBroadcast(new Intent("mmc.talvavan.login.action").putExtra("talvavan_login_type", 2).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, heard.size());
        assertFalse(heard.get(0));
    }
}
