package bazi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.ZixunActicity;
import services.AppServices;

/** The bazi module's route hands out the 八字学堂 page; a book picked there opens with its text. */
@RunWith(RobolectricTestRunner.class)
public class BaziXuetangTest {

    @Test
    public void xuetangBookOpensItsText() {
        Fragment xuetang = AppServices.getInstance().getBaZiService().getXuetangFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, xuetang).commitNow();

        ListView books = xuetang.getView().findViewById(R.id.zixun_listView_bazi_xuetang_normal);
        books.performItemClick(books.getAdapter().getView(2, null, books), 2, 2);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ZixunActicity.class.getName(), started.getComponent().getClassName());

        ZixunActicity book = Robolectric.buildActivity(ZixunActicity.class, started).setup().get();
        String[] titles = book.getResources().getStringArray(R.array.eightcharacter_bazi_xuetang_books);
        String[] texts = book.getResources().getStringArray(R.array.eightcharacter_bazi_xuetang_book_contents);
        assertEquals(titles[2], ((TextView) book.findViewById(R.id.title_textView_zixun)).getText().toString());
        assertEquals(texts[2], ((TextView) book.findViewById(R.id.content_textView_zixun)).getText().toString());
    }
}
