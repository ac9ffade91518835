/*
 * Types into the layout's own edit field, reads the names back through toString, and then taps the
 * first name to remove it.
 */
package oms.mmc.fu.view;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The family names of a signature: each space closes a name, a tapped name goes, the rest is the label's text. */
@RunWith(RobolectricTestRunner.class)
public class EditBySpaceLayoutTest {

    @Test
    public void namesTypedWithSpacesAndOneTakenAway() {
        EditBySpaceLayout layout = new EditBySpaceLayout(RuntimeEnvironment.getApplication());
        // The edit field is the last child, and the name views sit before it.
        EditText edit = (EditText) layout.getChildAt(layout.getChildCount() - 1);
        edit.append("张三 ");
        // The second space adds no empty name, and the unfinished 王 is still counted.
        edit.append("李四  王");
        assertEquals("张三 李四 王", layout.toString());

        layout.getChildAt(0).performClick();
        assertEquals("李四 王", layout.toString());
    }
}
