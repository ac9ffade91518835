package com.velviria.almanac.note.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.module.db.jishi.JishiMap;
import com.velviria.almanac.note.NotesMainActivity;
import com.velviria.almanac.note.R;
import com.velviria.almanac.note.fragment.BianQianFragment;
import com.velviria.almanac.note.util.JishiDBUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.note.NoteNavigator;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** A memo tapped in the memos tab opens its details with its text; an edit saved there is stored in the memo. */
@RunWith(RobolectricTestRunner.class)
public class BianQianDetailActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void aTappedMemoOpensAndSavesItsEdit() throws Exception {
        JishiMap memo = JishiDBUtils.newJishiNote("买菜");
        JishiDBUtils.getInstance(app).addNote(memo);

        NoteNavigator.openNoteMain(app, 1);
        NotesMainActivity notes = Robolectric.buildActivity(NotesMainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        Fragment main = notes.getSupportFragmentManager().getFragments().get(0);
        assertTrue(MainThread.idleUntil(() -> memos(main) != null
                && ((RecyclerView) memos(main).requireView().findViewById(R.id.alc_note_recycleview)).getChildCount() > 0));
        BianQianFragment list = memos(main);
        int row = 0;
        while (!memo.getCId().equals(((JishiMap) list.getAdpter().get(row)).getCId())) {
            row++;
        }
        RecyclerView rows = list.requireView().findViewById(R.id.alc_note_recycleview);
        rows.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BianQianDetailActivity.class.getName(), intent.getComponent().getClassName());
        BianQianDetailActivity details = Robolectric.buildActivity(BianQianDetailActivity.class, intent).setup().get();
        EditText edit = details.findViewById(R.id.alc_note_bianqian_input_edit);
        assertEquals("买菜", edit.getText().toString());

        edit.setText("买菜和米");
        shadowOf(details).clickMenuItem(R.id.alc_menu_note_save);
        assertTrue(details.isFinishing());
        assertEquals("买菜和米", JishiDBUtils.getInstance(app).queryByCId(memo.getCId()).getContent());
    }

    private static BianQianFragment memos(Fragment main) {
        for (Fragment page : main.getChildFragmentManager().getFragments()) {
            if (page instanceof BianQianFragment && page.getView() != null) {
                return (BianQianFragment) page;
            }
        }
        return null;
    }
}
