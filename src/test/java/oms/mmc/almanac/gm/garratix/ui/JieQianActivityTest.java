/*
 * Opens JieQianActivity through its companion start helper, rebuilds the activity from the intent
 * that was fired, and checks the chat list, the stored conversations and the question tip. The
 * first test answers the reading endpoint on LocalApiServer, waits until the adapter holds a
 * conversation for lot 8, then queries ConversationDb directly to see the reading was persisted.
 * The tip tests only type into etText and watch tvTips and ivClose, so they register no server
 * answer.
 */
package oms.mmc.almanac.gm.garratix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import oms.mmc.almanac.gm.garratix.R;
import oms.mmc.almanac.gm.garratix.adapter.ConversationAdapter;
import oms.mmc.almanac.gm.garratix.bean.Conversation;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** 解签, opened with the lot just drawn, asks the reading of that lot and puts the question and the reading in the chat. */
@RunWith(RobolectricTestRunner.class)
public class JieQianActivityTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Test
    public void theDrawnLotIsRead() throws Exception {
        server.answer("/algorithm/v1/gylq", request -> {
            // If the lot is not sent as qian=8, the assertion fails inside the handler, with the
            // query as its message.
            assertTrue(request.getRequestURI().getQuery(), request.getRequestURI().getQuery().contains("qian=8"));
            // The reply has code 200 and the jieqian and fanshizuoshi lists whose texts the stored
            // content is later searched for.
            return "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"oneself\":{\"jieqian\":{\"lists\":[\"此签主吉\"]},"
                    + "\"fanshizuoshi\":{\"lists\":[\"凡事顺遂\"]},\"qianwen\":{\"title\":\"签:题\",\"lists\":[\"一二三四五六七，一二三四五六七，一二三四五六七，一二三四五六七。\"]}},\"master\":{\"dec\":\"大师解曰\"}}}";
        });
        Application app = RuntimeEnvironment.getApplication();
        // start only fires an intent from the application. The next started intent is taken from
        // its shadow so the activity is built with the same extras.
        JieQianActivity.Companion.start(app, 8);
        JieQianActivity page = Robolectric.buildActivity(JieQianActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        ConversationAdapter chat = (ConversationAdapter) ((RecyclerView) page.findViewById(R.id.rvConversation)).getAdapter();
        // The reply arrives off the main thread, so the test idles until a conversation with index
        // 8 appears instead of asserting at once.
        assertTrue(MainThread.idleUntil(() -> chat.getDatas().stream().anyMatch(c -> c.getQianIndex() == 8)));
        Conversation question = chat.getDatas().stream().filter(c -> c.getQianIndex() == 8).findFirst().get();
        assertEquals("user", question.getFrom());
        // Reads up to 100 stored rows from offset 0. The reading counts as stored when one row's
        // content holds both the jieqian and fanshizuoshi texts.
        List<Conversation> stored = oms.mmc.almanac.gm.garratix.util.ConversationDb.Companion.getDatabase().conversationDao().queryConversations(100, 0);
        assertTrue(stored.stream().anyMatch(c -> c.getContent() != null && c.getContent().contains("此签主吉") && c.getContent().contains("凡事顺遂")));
    }

    /** A question typed is tipped with its matter: a 学业 one with 学业方面, a 婚姻 one with 婚姻方面. */
    @Test
    public void aQuestionTypedIsTippedWithItsMatter() {
        Application app = RuntimeEnvironment.getApplication();
        JieQianActivity.Companion.start(app, 0);
        JieQianActivity page = Robolectric.buildActivity(JieQianActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EditText question = page.findViewById(R.id.etText);
        TextView tip = page.findViewById(R.id.tvTips);
        question.setText("明年考试能过吗");
        // Only the ending is checked, so any prefix before the matter's label may change without
        // breaking this.
        assertTrue(tip.getText().toString(), tip.getText().toString().endsWith("学业方面："));
        // Replacing the text re-runs the matching, so the tip must follow the latest question
        // rather than keep the first matter.
        question.setText("今年能结婚吗");
        assertTrue(tip.getText().toString(), tip.getText().toString().endsWith("婚姻方面："));
    }

    /** The tip and its 关闭 show only with a question's matter, and 关闭 takes the tip's words away with it. */
    @Test
    public void theTipShowsWithAMatterAndClosesWithItsWords() {
        // Built without the lot extra, unlike the other tests, so the tip's behaviour must not
        // depend on it.
        JieQianActivity page = Robolectric.buildActivity(JieQianActivity.class).setup().get();
        View tip = page.findViewById(R.id.tvTips);
        View close = page.findViewById(R.id.ivClose);
        assertFalse(close.isShown());
        ((EditText) page.findViewById(R.id.etText)).setText("明年考试能过吗");
        assertTrue(tip.isShown() && close.isShown());
        close.performClick();
        // isShown is false if the view or any ancestor is hidden, so this holds whether 关闭 hides
        // each view or a shared parent.
        assertFalse(tip.isShown() || close.isShown());
    }
}
