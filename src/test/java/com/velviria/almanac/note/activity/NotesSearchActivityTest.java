/*
 * Stores two notes, then opens the search screen through its route from a bare activity. It types
 * a fragment of one note's text and checks that the list holds only that note's text. A click on
 * that row must start another activity. Notes are recorded as they are stored, so the @After step
 * removes exactly those.
 */
package com.velviria.almanac.note.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import com.velviria.almanac.modelnterface.constant.CommonData.YueLiEnum;
import com.velviria.almanac.module.db.jishi.JishiMap;
import com.velviria.almanac.note.R;
import com.velviria.almanac.note.util.JishiDBUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.note.NoteNavigator;

/** 记事搜索, opened by its route, finds the notes whose text holds what is typed; a tap opens the note. */
@RunWith(RobolectricTestRunner.class)
public class NotesSearchActivityTest {

    /**
     * Filled by note in insertion order; dropTheNotes deletes each one by its CId.
     */
    private final List<JishiMap> notes = new ArrayList<>();

    /** The notes database stays open on the first test's files: these notes go, so other tests list only theirs. */
    @After
    public void dropTheNotes() {
        for (JishiMap note : notes) {
            JishiDBUtils.getInstance(RuntimeEnvironment.getApplication()).deleteById(note.getCId());
        }
    }

    private void note(Application app, String text) {
        JishiMap note = JishiDBUtils.createDefaultMap();
        note.setType(YueLiEnum.NoteType.JISHI.ordinal());
        note.setContent(text);
        JishiDBUtils.getInstance(app).insert2(note);
        notes.add(note);
    }

    @Test
    public void findsTheNotesHoldingTheText() {
        Application app = RuntimeEnvironment.getApplication();
        note(app, "买菜");
        note(app, "开会");
        // The route is given an activity, and a bare Activity from setupActivity is enough. The
        // intent is then read from the application's shadow.
        NoteNavigator.openNoteSearch(Robolectric.setupActivity(Activity.class));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NotesSearchActivity.class.getName(), opened.getComponent().getClassName());
        NotesSearchActivity page = Robolectric.buildActivity(NotesSearchActivity.class, opened).setup().get();

        ((EditText) page.findViewById(R.id.alc_note_search_edit)).setText("菜");
        ListView list = page.findViewById(R.id.alc_note_search_list);
        assertEquals(1, list.getAdapter().getCount());
        // Only the note containing the typed character matches, and the adapter item is that
        // note's text string, not a JishiMap.
        assertEquals("买菜", list.getAdapter().getItem(0));
        // Called with a null view and id 0, it still passes position 0 to the list's item-click
        // listener.
        list.performItemClick(null, 0, 0);
        // Only checks that some activity was started, not which one.
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }
}
