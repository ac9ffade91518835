/*
 * Opens the two desktop pop-up activities with the extras their sender puts in the intent, then
 * reads the bound text views. The festival dialog takes a serialized JieriJieqi under ext_data;
 * its OK button must start another activity and finish the dialog. The weather dialog takes the
 * title, content and city id as separate string extras and labels its OK button with the
 * open-weather string.
 */
package com.velviria.almanac.base.desktopnotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.RingtoneManager;
import android.widget.TextView;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.bean.JieriJieqi;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The desktop pop-ups the public service opens when nothing else is in front. */
@RunWith(RobolectricTestRunner.class)
public class DesktopNotifyDialogsTest {

    @Rule
    public final LocalApiServer api = new LocalApiServer();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads a view's text by id; it throws if the id is missing or does not belong to a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric's media player shadow fails on a data source it has no media info for, so the
     * default notification sound is registered before the dialog tries to play it.
     */
    @Test
    public void theFestivalPopupShowsTheDayAndItsOkOpensTheApp() {
        // The pop-up rings the device's notification sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo());
        JieriJieqi day = new JieriJieqi();
        day.setName("清明");
        day.setDesc("气清景明，万物皆显");
        // As AlcPublicService opens it for a due festival or solar term.
        Intent intent = new Intent(app, DesktopNotifyJieRiJieQiDialog.class).putExtra("ext_data", day);
        // setup() takes the activity through create, start and resume, so the views are bound
        // before they are read.
        DesktopNotifyJieRiJieQiDialog dialog = Robolectric.buildActivity(DesktopNotifyJieRiJieQiDialog.class, intent).setup().get();
        assertEquals("清明", text(dialog, R.id.alc_desktop_jieri_tv));
        assertEquals("气清景明，万物皆显", text(dialog, R.id.alc_desktop_jieri_desc_tv));

        dialog.findViewById(R.id.alc_desktop_ok_btn).performClick();
        // Only checks that some activity was started; the target is not asserted.
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void theWeatherWarningPopupShowsTheWarning() {
        // As AlcPublicService passes on a stored weather-warning push.
        Intent intent = new Intent(app, DesktopNotifyWeatherDialog.class)
                .putExtra("action_desktop_weather_notify_title", "暴雨蓝色预警")
                .putExtra("action_desktop_weather_notify_content", "未来12小时有暴雨\\r\\n注意防范")
                .putExtra("action_desktop_weather_notify_city_id", "101010100")
                .putExtra("ext_data", "action_desktop_weather_notify_key");
        DesktopNotifyWeatherDialog dialog = Robolectric.buildActivity(DesktopNotifyWeatherDialog.class, intent).setup().get();
        assertEquals("暴雨蓝色预警", text(dialog, R.id.alc_desktop_weather_title_tv));
        // In the Java source the content carries a literal backslash-r backslash-n sequence, and
        // the dialog must remove it without putting a space or line break in its place.
        assertEquals("未来12小时有暴雨注意防范", text(dialog, R.id.alc_desktop_weather_desc_tv));
        assertEquals(dialog.getString(R.string.alc_desktop_dialog_open_weather), text(dialog, R.id.alc_desktop_ok_btn));
    }
}
