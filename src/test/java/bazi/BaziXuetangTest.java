/*
 * Two Robolectric tests of the 学堂 screens. The first gets the fragment from AppServices and
 * attaches it to a bare FragmentActivity. It clicks the third book and follows the captured intent
 * into ZixunActicity, then compares the title and text there with the same index of two string
 * arrays. The second has the local server answer the article endpoint, opens the 专业 tab and waits
 * on the main thread until the list has an adapter.
 */
package bazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import model.ArticleItem;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaziXuetangActivity;
import oms.mmc.app.eightcharacters.activity.ZixunActicity;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import services.AppServices;

/** The bazi module's route hands out the 八字学堂 page; a book picked there opens with its text. 学堂's 专业 tab lists the server's articles. */
@RunWith(RobolectricTestRunner.class)
public class BaziXuetangTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Test
    public void xuetangBookOpensItsText() {
        Fragment xuetang = AppServices.getInstance().getBaZiService().getXuetangFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, xuetang).commitNow();

        ListView books = xuetang.getView().findViewById(R.id.zixun_listView_bazi_xuetang_normal);
        // The adapter's own view for position 2 is passed as the clicked view; position and id are
        // both 2, the index checked against the string arrays below.
        books.performItemClick(books.getAdapter().getView(2, null, books), 2, 2);
        // Robolectric records startActivity instead of launching it, so the intent is taken from
        // the host's shadow and replayed into a new activity.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ZixunActicity.class.getName(), started.getComponent().getClassName());

        ZixunActicity book = Robolectric.buildActivity(ZixunActicity.class, started).setup().get();
        String[] titles = book.getResources().getStringArray(R.array.eightcharacter_bazi_xuetang_books);
        String[] texts = book.getResources().getStringArray(R.array.eightcharacter_bazi_xuetang_book_contents);
        assertEquals(titles[2], ((TextView) book.findViewById(R.id.title_textView_zixun)).getText().toString());
        assertEquals(texts[2], ((TextView) book.findViewById(R.id.content_textView_zixun)).getText().toString());
    }

    @Test
    public void theProfessionalTabListsTheServersArticles() throws Exception {
        server.answer("/wallpaper/admin_zx/wallpaper/newwap/data.php", "[{\"id\":1,\"title\":\"格局论\",\"url\":\"https://m.example/1\"}]");
        BaziXuetangActivity xuetang = Robolectric.buildActivity(BaziXuetangActivity.class).setup().get();
        xuetang.findViewById(R.id.professional_zixun_textView_bazi_xuetang).performClick();

        // The null check covers the list not being found before the tab's content appears;
        // idleUntil returns false on timeout, which fails the assertion.
        assertTrue(MainThread.idleUntil(() -> xuetang.findViewById(R.id.zixun_listView_bazi_xuetang_professional) != null
                && ((ListView) xuetang.findViewById(R.id.zixun_listView_bazi_xuetang_professional)).getAdapter() != null));
        ListView articles = xuetang.findViewById(R.id.zixun_listView_bazi_xuetang_professional);
        assertEquals("格局论", ((ArticleItem) articles.getItemAtPosition(0)).getTitle());
        // Once the articles are listed, the progress bar must be hidden.
        assertEquals(View.GONE, xuetang.findViewById(R.id.zixun_progressBar_bazi_xuetang_professional).getVisibility());
    }
}
