/*
 * Checks under Robolectric that the notes screen lays a HighLightView guide over its window on the
 * first visit and none on the next. openNotes starts the screen through NoteNavigator and lets
 * fake time pass so posted work has run, and guideOn scans the window's decor view for the guide.
 * The channel meta-data is written before the first openNotes, because the asserted tip picture is
 * the gm one.
 */
package highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velviria.almanac.note.NotesMainActivity;
import com.velviria.almanac.note.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import app.note.NoteNavigator;
import oms.mmc.lib_highlight.HighLightView;

/** In the overseas (gm) build the notes screen's first visit lays a guide over its add button; a later visit shows none. */
@RunWith(RobolectricTestRunner.class)
public class HighLightGuideJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private NotesMainActivity openNotes() {
        // NoteNavigator only fires an intent. The intent is taken back from the application shadow
        // and built into a real activity with setup and visible, so its decor view is attached.
        NoteNavigator.openNoteMain(app, 1);
        NotesMainActivity notes = Robolectric.buildActivity(NotesMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        // One second of fake time lets posted or delayed tasks, such as showing the guide, run
        // before anyone looks for it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return notes;
    }

    private static HighLightView guideOn(NotesMainActivity notes) {
        ViewGroup decor = (ViewGroup) notes.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            // Only the decor view's direct children are checked, so a guide nested deeper would
            // read as absent.
            if (decor.getChildAt(i) instanceof HighLightView) return (HighLightView) decor.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theFirstVisitGuidesToTheAddButton() throws Exception {
        // AsyncTask work runs inline on the calling thread, so whatever the screen loads that way
        // is done by the time setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info.applicationInfo.metaData == null) info.applicationInfo.metaData = new Bundle();
        // The channel goes into the package's mutable meta-data before the screen opens. A missing
        // bundle is created first, since the put would otherwise have nothing to write into.
        info.applicationInfo.metaData.putString("UMENG_CHANNEL", "gm_google");

        NotesMainActivity notes = openNotes();
        HighLightView guide = guideOn(notes);
        assertTrue(guide != null);
        // The guide's first child is cast to the tip image, and the test compares the resource id
        // its drawable was created from.
        ImageView tip = (ImageView) guide.getChildAt(0);
        assertEquals(R.drawable.alc_guide_note_add_gm, shadowOf(tip.getDrawable()).getCreatedFromResId());

        // The second visit runs on the same application, so finding no guide depends on what the
        // first visit left behind.
        assertNull(guideOn(openNotes()));
    }
}
