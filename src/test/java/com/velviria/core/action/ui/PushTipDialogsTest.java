/*
 * Follows a push through ActionRouter. Action 108 starts PushTipActivity, whose dialog shows the
 * push's title and content. Its positive button finishes that activity and runs the nested action
 * 107 with the actioncontent text, which starts TipDialogActivity showing that text. Robolectric
 * records each start without launching it, so every started intent is popped from the
 * application's shadow and built by hand.
 */
package com.velviria.core.action.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import action.router.ActionRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The push actions that show a dialog: 108 asks first and then runs its own action, 107 shows a tip. */
@RunWith(RobolectricTestRunner.class)
public class PushTipDialogsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPushTipShowsItsTitleAndOnOkRunsItsActionWhichShowsTheTip() {
        // The JSON nests a second action: "action" and "actioncontent" are what the first dialog
        // runs when OK is pressed.
        new ActionRouter().dispatch(app, "108",
                "{\"id\":1,\"title\":\"春节快乐\",\"content\":\"新年好运\",\"action\":\"107\",\"actioncontent\":\"记得拜年\"}");
        Intent started = shadowOf(app).getNextStartedActivity();
        PushTipActivity ask = Robolectric.buildActivity(PushTipActivity.class, started).setup().get();
        // Read as the latest dialog, so it has to be taken right after setup, before the next
        // screen opens its own.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("新年好运", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("春节快乐", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the finish and the next start have happened before
        // either is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(ask.isFinishing());
        // getNextStartedActivity pops from a queue; the first pop took the 108 screen, so this one
        // is the tip.
        Intent tip = shadowOf(app).getNextStartedActivity();
        assertEquals(TipDialogActivity.class.getName(), tip.getComponent().getClassName());
        TipDialogActivity shown = Robolectric.buildActivity(TipDialogActivity.class, tip).setup().get();
        AlertDialog tipDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("记得拜年", ((TextView) tipDialog.findViewById(android.R.id.message)).getText().toString());
        tipDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown.isFinishing());
    }
}
