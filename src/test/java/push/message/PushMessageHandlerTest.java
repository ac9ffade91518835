/*
 * Calls PushMessageHandler.dealWithCustomMessage with a message that has only a title. It then
 * checks the last broadcast the application sent: its action, and the title carried in its
 * "titletext" extra.
 */
package push.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {

    /** A custom message that carries no extra fields is still announced as arrived, with its title. */
    @Test
    public void aCustomMessageWithoutExtrasIsAnnounced() {
        Application app = RuntimeEnvironment.getApplication();
        UMessage message = new UMessage();
        message.title = "今日宜忌";

        // The message has no extra fields set, so this path must cope without them.
        new PushMessageHandler().dealWithCustomMessage(app, message);

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the newest broadcast is checked, and any earlier ones in the list are ignored.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("com.velviria.umpush.msg.coming", last.getAction());
        assertEquals("今日宜忌", last.getStringExtra("titletext"));
    }
}
