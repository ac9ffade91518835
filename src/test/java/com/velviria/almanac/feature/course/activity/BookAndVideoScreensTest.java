/*
 * Follows the 古籍 and 课程 screens from a started intent to what they show, with LocalApiServer
 * answering each path the screens call. open checks that the intent names the expected activity
 * and builds it visible. shows pumps the looper until every given text is on screen. row and find
 * locate a list row by its exact text so that the test can tap it the way a user would.
 */
package com.velviria.almanac.feature.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velviria.almanac.feature.player.activity.VideoPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;
import services.AppServices;

/** 古籍: a category's book list and a chapter's text; 课程: a free lesson opens the player on its video. */
@RunWith(RobolectricTestRunner.class)
public class BookAndVideoScreensTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server and answers do
     * not carry over.
     */
    @Rule
    public LocalApiServer server = new LocalApiServer();

    @Test
    public void aCategoryOpensOnItsBooks() throws Exception {
        server.answer("/fees/lhl/guji/category", "{\"code\":\"200\",\"data\":{\"result\":["
                + "{\"id\":\"1\",\"name\":\"易經\",\"children\":[{\"id\":\"11\",\"name\":\"周易\"}]},"
                + "{\"id\":\"2\",\"name\":\"風水\",\"children\":[{\"id\":\"21\",\"name\":\"青囊經\"}]}]}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BooksListActivity.Companion.start(host, "2"); // as a category of the main page's category block
        BooksListActivity books = open(BooksListActivity.class, shadowOf(host).getNextStartedActivity());
        // The page must show both categories' names and 青囊經, the child of category 2 that was
        // started above.
        shows(books, "易經", "風水", "青囊經");
    }

    @Test
    public void aChapterShowsItsText() throws Exception {
        server.answer("/fees/lhl/guji/catalog/7", "{\"code\":\"200\",\"data\":{"
                + "\"catalog\":{\"id\":\"7\",\"name\":\"滴天髓\",\"author\":\"劉基\"},"
                + "\"list\":[{\"id\":\"71\",\"name\":\"天道\",\"is_article\":\"1\"}]}}");
        server.answer("/fees/lhl/guji/article/71", "{\"code\":\"200\",\"data\":{\"article\":"
                + "{\"id\":\"71\",\"title\":\"天道\",\"content\":[\"欲識三元萬法宗\",\"先觀帝載與神功\"]}}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppServices.getInstance().getFeatureProvider().openBookChapterList(host, "7");
        BookChapterListActivity chapters = open(BookChapterListActivity.class, shadowOf(host).getNextStartedActivity());
        shows(chapters, "天道");
        // Clicks the whole row that contains 天道, found by walking up to the list's direct child.
        row(chapters.getWindow().getDecorView(), "天道").performClick();

        BookChapterContentActivity chapter = open(BookChapterContentActivity.class, shadowOf(chapters).getNextStartedActivity());
        MainThread.idleUntil(() -> String.join("", ViewTexts.of(chapter.getWindow().getDecorView())).contains("先觀帝載與神功"));
        // The two content lines must appear in their server order, separated by a newline.
        assertTrue(ViewTexts.of(chapter.getWindow().getDecorView()).toString(),
                String.join("", ViewTexts.of(chapter.getWindow().getDecorView())).contains("欲識三元萬法宗\n先觀帝載與神功"));
    }

    @Test
    public void aFreeLessonPlaysItsVideo() throws Exception {
        // is_vip 0 marks the chapter free, and its url points at the local server, so the player
        // is given a path the test controls.
        server.answer("/fees/lhl/course/detail/9", "{\"code\":\"200\",\"data\":{\"introduction\":\"入門之課\",\"data\":["
                + "{\"id\":\"91\",\"title\":\"第一講 五行\",\"chapter\":[{\"id\":\"911\",\"title\":\"五行總論\",\"is_vip\":\"0\","
                + "\"url\":\"" + server.url("/v/911.mp4") + "\"}]}]}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppServices.getInstance().getFeatureProvider().openCourseDetails(host, "9");
        CourseDetailsActivity course = open(CourseDetailsActivity.class, shadowOf(host).getNextStartedActivity());
        shows(course, "五行總論");
        row(course.getWindow().getDecorView(), "五行總論").performClick();

        Intent play = shadowOf(course).getNextStartedActivity();
        // The tapped chapter's url must reach the player unchanged, under the Path extra.
        assertEquals(server.url("/v/911.mp4"), play.getStringExtra("Path"));
        VideoPlayerActivity player = open(VideoPlayerActivity.class, play);
        TextView title = find(player.getWindow().getDecorView(), "五行總論");
        // isShown holds only when the view and all its ancestors are visible in an attached
        // window, which visible() in open provides.
        assertTrue(title.isShown());
    }

    private static <T extends Activity> T open(Class<T> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        // visible() attaches the window after setup, so layout and visibility checks reflect a
        // shown screen.
        return Robolectric.buildActivity(type, started).setup().visible().get();
    }

    private static void shows(Activity activity, String... texts) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // rows bind on the next frame
        MainThread.idleUntil(() -> {
            // Each poll advances the clock by 20 ms so that rows bound on a later frame appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return ViewTexts.of(root).containsAll(Arrays.asList(texts));
        });
        // Repeated after the wait so that a timeout fails with every text the page shows as its
        // message.
        assertTrue(ViewTexts.of(root).toString(), ViewTexts.of(root).containsAll(Arrays.asList(texts)));
    }

    /** The list row (the RecyclerView's child) that shows the text. */
    private static View row(View root, String text) {
        View view = find(root, text);
        // The text must lie inside a RecyclerView row; the walk stops at the list's direct child.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static TextView find(View view, String text) {
        // contentEquals compares against the view's CharSequence, so styled text matches by its
        // characters, and only the whole text matches, never a part of it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Returns null when no view in this subtree shows exactly the text, which lets the
        // caller's loop move on to the next child.
        return null;
    }
}
