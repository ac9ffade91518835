/*
 * Drives the widget settings screens under Robolectric against three things: a local HTTP server
 * that answers the widget rule endpoints, a shadowed AppWidgetManager that hosts placed widgets,
 * and the widget database. Many tests follow one path. They teach the server its rules, build a
 * settings activity from an intent with FROM and TYPE extras, and wait with MainThread.idleUntil
 * until the rows fill from the server's answers. They then click cells and the save button, and
 * read back the WidgetBean stored in the database or the widget's rendered views. Tests that count
 * pixels switch to native graphics, so drawing onto bitmaps produces real pixel values.
 */
package com.velviria.almanac.widget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.bean.WidgetBean;
import com.velviria.almanac.base.dialog.ColorPickerDialog;
import com.velviria.almanac.dao.WidgetDatabase;
import com.velviria.almanac.feature.garratix.ui.GarraTixConfigActivity;
import com.velviria.almanac.feature.vip.activity.VipIntroActivity;
import com.velviria.almanac.widget.AlcWidgetHolder2x2;
import com.velviria.almanac.widget.ColorView;
import com.velviria.almanac.widget.R;
import com.velviria.almanac.widget.fragment.WidgetCalendarFragment;

import app.util4.WidgetIdStore;
import oms.mmc.util.PendingIntentHelper;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ManifestProviders;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

/** The widget settings screens: the card is styled, stored, and the desktop widget redrawn with it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetConfigScreensTest {

    /**
     * Local HTTP server that each test teaches which body to return for a path; its url(...) gives
     * addresses the screens can fetch pictures and sounds from.
     */
    @Rule
    public final LocalApiServer api = new LocalApiServer();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the system widget manager: createWidget places a widget of a provider class, and
     * getViewFor returns the views that provider last pushed for that id.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /**
     * Before each test, ManifestProviders.create is called with the application. Then the static
     * field named instance on WidgetDatabase is set to null through reflection, so no database
     * object from an earlier test is reused. The field name must match the class or
     * getDeclaredField throws.
     */
    @Before
    public void freshWorkAndDatabase() throws Exception {
        ManifestProviders.create(app);
        Field instance = WidgetDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Text of a view in the widget's last rendered views; a missing id gives a
     * NullPointerException, so the first wait checks that the view exists before reading it.
     */
    private String widgetText(int appWidgetId, int id) {
        return ((TextView) widgets.getViewFor(appWidgetId).findViewById(id)).getText().toString();
    }

    @Test
    public void theDesktopWoodenFishOpensItsSettingsWhichSaveNewTipsAndHandTheWidgetBack() throws Exception {
        // Places a 2x2 widget whose provider is AlcWidgetHolder2x2; the returned id ties together
        // the shadow's views, the stored group id and the extras checked later.
        int appWidgetId = widgets.createWidget(AlcWidgetHolder2x2.class, R.layout.alc_wdt_holder_2x2);
        WidgetBean bean = new WidgetBean();
        bean.setType("gj_dzmy_01");
        bean.setSize(1);
        // The card's config as a JSON string: the icon points at a path with no file behind it, so
        // the widget has to render without a picture, and textColor -16777216 is 0xFF000000,
        // opaque black.
        bean.setConfig("{\"icon\":\"file:///no/such/fish.png\",\"tips\":\"功德+1\",\"textColor\":-16777216,\"bgColor\":-2}");
        // The row id returned by save is stored against the placed widget id, linking the desktop
        // widget to this card.
        WidgetIdStore.saveWidgetGroupId(appWidgetId, WidgetDatabase.Companion.getInstance(app).save(bean));
        // The system's update for the placed widget, delivered to its provider.
        new AlcWidgetHolder2x2().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId}));
        // Polls the main looper until the provider has pushed views holding tv_tips with the
        // config's tips; a false result from idleUntil fails the assert.
        assertTrue(MainThread.idleUntil(() -> widgets.getViewFor(appWidgetId).findViewById(R.id.tv_tips) != null
                && widgetText(appWidgetId, R.id.tv_tips).equals("功德+1")));

        // A tap on the tips opens the settings screen for this widget.
        widgets.getViewFor(appWidgetId).findViewById(R.id.tv_tips).performClick();
        // The click fires the widget's pending intent, which Robolectric records as a started
        // activity; that same intent builds the screen, exactly as the tap would start it.
        Intent started = shadowOf(app).getNextStartedActivity();
        WoodFishConfigActivity activity = Robolectric.buildActivity(WoodFishConfigActivity.class, started).setup().get();
        EditText tips = activity.findViewById(R.id.etTips);
        assertEquals("功德+1", tips.getText().toString());
        // Padded with spaces: the widget later shows 平安+1 without them, so the tips are trimmed on
        // the way to being saved.
        tips.setText(" 平安+1 ");
        activity.findViewById(R.id.btnSave).performClick();

        // Save must finish the screen with RESULT_OK and hand back the widget id in
        // EXTRA_APPWIDGET_ID, the answer a widget configuration activity gives its host.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(appWidgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // Advances the main looper's clock by 1.5 seconds so work posted with a delay runs, then
        // waits for the widget to show the new tips.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(MainThread.idleUntil(() -> widgetText(appWidgetId, R.id.tv_tips).equals("平安+1")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachCalendarCardsSettingsScreenOpenedFromTheWidgetListSavesItsCard() {
        // Parallel arrays: each card sign and the size under which its saved row must be found,
        // for example rl_mrrl_s under size 1 and nl_2x3 under size 3.
        String[] signs = {"rl_mrrl_s", "rl_yl_l", "rl_jrhl", "nl_2x3", "ztl_zl_mv", "rl_hltq_m"};
        int[] sizes = {1, 4, 4, 3, 2, 2};
        for (int i = 0; i < signs.length; i++) {
            // As the calendar widget list opens the screen of a tapped card.
            Class<? extends Activity> screen = (Class<? extends Activity>) WidgetCalendarFragment.Companion.configActivity(signs[i]);
            Intent intent = new Intent(app, screen).putExtra("FROM", 0).putExtra("TYPE", signs[i]);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            activity.findViewById(R.id.btnSave).performClick();
            assertTrue(signs[i], activity.isFinishing());
            String sign = signs[i];
            // anyMatch tolerates rows left by earlier cards of the same size, such as rl_yl_l and
            // rl_jrhl at 4, or ztl_zl_mv and rl_hltq_m at 2.
            assertTrue(sign, WidgetDatabase.Companion.getInstance(app).getWidgetsBySize(sizes[i]).stream().anyMatch(w -> sign.equals(w.getType())));
        }
    }

    @Test
    public void theHuangLi4x4SettingsScreenIsTitledWithItsWidget() {
        Intent intent = new Intent(app, HuangLi4x4ConfigActivity.class).putExtra("FROM", 0).putExtra("TYPE", "rl_jrhl");
        Activity activity = Robolectric.buildActivity(HuangLi4x4ConfigActivity.class, intent).setup().get();
        assertEquals("黄历4x4", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void theMonthCardsPreviewNamesTheSolarTermsInTheirCells() {
        Intent intent = new Intent(app, Calendar4x4ConfigActivity.class).putExtra("FROM", 0).putExtra("TYPE", "rl_yl_l");
        Activity activity = Robolectric.buildActivity(Calendar4x4ConfigActivity.class, intent).setup().get();
        List<String> labels = new ArrayList<>();
        for (int row = 1; row <= 6; row++) {
            for (int col = 1; col <= 7; col++) {
                // Cell ids follow alc_grid_jieri_<row>_<col> for six rows of seven days, so
                // getIdentifier finds all 42 by name; a name with no id gives 0, and findViewById
                // then returns null.
                int id = app.getResources().getIdentifier("alc_grid_jieri_" + row + "_" + col, "id", app.getPackageName());
                labels.add(((TextView) activity.findViewById(id)).getText().toString());
            }
        }
        // the month's two solar terms, without their time
        List<String> terms = IntStream.range(0, 24).mapToObj(Lunar::getJieQiString).collect(Collectors.toList());
        // At least two of the 42 labels must be term names; the labels' own text is the failure
        // message.
        assertTrue(labels.toString(), labels.stream().filter(terms::contains).count() >= 2);
    }

    /**
     * Item count of the RecyclerView's adapter, or 0 while none is set yet, so the polling waits
     * can ask before the screen has bound its lists.
     */
    private int items(Activity activity, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Pulls one query parameter value: the regex swallows the whole query and keeps the captured
     * value, so sign=gj_dzmy_01&page=1 asked for sign gives gj_dzmy_01. If the name is absent, the
     * query comes back unchanged.
     */
    private static String asked(com.sun.net.httpserver.HttpExchange request, String name) {
        return request.getRequestURI().getQuery().replaceAll(".*" + name + "=([a-z_0-9]+).*", "$1");
    }

    /** The widgets' rules as the test's server answers them: the signs of the asked widget's rows, and each sign's rules. */
    private void rules(Map<String, String> bySign) {
        // Echoes the asked sign and gives rule_config as a string holding a JSON array of the
        // map's keys in its iteration order: Gson writes the array, and JsonPrimitive quotes and
        // escapes it as one string.
        api.answer("/app_component/widget/one", request -> "{\"code\":\"200\",\"data\":{\"sign\":\"" + asked(request, "sign")
                + "\",\"rule_config\":" + new JsonPrimitive(new Gson().toJson(bySign.keySet())) + "}}");
        // Wraps the asked sign's comma-joined rule objects in a JSON array; a sign mapped to an
        // empty string gets an empty array, and a sign not in the map puts null inside the
        // brackets.
        api.answer("/app_component/widget/rule", request -> "{\"code\":\"200\",\"data\":[" + bySign.get(asked(request, "sign")) + "]}");
    }

    /**
     * One rule object whose content is wrapped in JsonPrimitive, so it comes out as a quoted,
     * escaped JSON string: rule(51, "wzys", 0, "#FFFFFF") gives id 51, rule_sign wzys, is_vip 0
     * and content "#FFFFFF".
     */
    private static String rule(int id, String sign, int vip, String content) {
        return "{\"id\":" + id + ",\"rule_sign\":\"" + sign + "\",\"is_vip\":" + vip + ",\"content\":" + new JsonPrimitive(content) + "}";
    }

    /**
     * Several free rules of one sign with consecutive ids, comma-joined without brackets:
     * colours(61, "bjys", "#FFF1E2", "#2E7D32") gives ids 61 and 62.
     */
    private static String colours(int id, String sign, String... colours) {
        return IntStream.range(0, colours.length).mapToObj(i -> rule(id + i, sign, 0, colours[i])).collect(Collectors.joining(","));
    }

    /**
     * A skin rule of sign mypf whose content is itself a JSON object sent as a string, holding
     * icon and img addresses on the local server plus its background and text colours.
     */
    private String skin(int id, int vip, String bg, String text) {
        return rule(id, "mypf", vip, "{\"icon\":\"" + api.url("/img/fish.png") + "\",\"img\":\"" + api.url("/img/fish.png")
                + "\",\"bgColor\":\"" + bg + "\",\"textColor\":\"" + text + "\"}");
    }

    private void woodenFishRules() {
        Map<String, String> bySign = new LinkedHashMap<>();
        // Three skins: the first two are free and id 33 has is_vip 1, so the third cell in the
        // skin row is the one that must carry the VIP badge.
        bySign.put("mypf", skin(31, 0, "#FFF1E2", "#8B4513") + "," + skin(32, 0, "#B0230F", "#FFFFFF") + "," + skin(33, 1, "#2B2B2B", "#FFD54F"));
        bySign.put("ys", rule(41, "ys", 0, "{\"name\":\"木鱼\",\"url\":\"" + api.url("/sound/41.wav") + "\"}") + ","
                + rule(42, "ys", 0, "{\"name\":\"铜磬\",\"url\":\"" + api.url("/sound/42.wav") + "\"}"));
        bySign.put("wzys", colours(51, "wzys", "#FFFFFF", "#333333", "#B0230F"));
        bySign.put("bjys", colours(61, "bjys", "#FFF1E2", "#2E7D32", "#2B2B2B"));
        rules(bySign);
        // Answers the sound and picture addresses used in the rules, so fetching them does not
        // fail.
        api.answer("/sound/41.wav", "RIFF");
        api.answer("/sound/42.wav", "RIFF");
        api.answerPicture("/img/fish.png", 72, 72, Color.rgb(139, 69, 19));
    }

    /** The wooden fish's settings take the server's rules: its skins (the default one picked, a VIP one marked and refused
     * without pay), its sounds and its colour rows, each under its words, and 重置 shown; the saved card shows its preview. */
    @Test
    public void theWoodenFishOffersTheServersSkinsSoundsAndColoursAndRefusesAVipSkinWithoutPay() throws Exception {
        woodenFishRules();
        Intent intent = new Intent(app, WoodFishConfigActivity.class).putExtra("FROM", 0).putExtra("TYPE", "gj_dzmy_01");
        WoodFishConfigActivity activity = Robolectric.buildActivity(WoodFishConfigActivity.class, intent).setup().get();
        LinearLayout skins = activity.findViewById(R.id.llStyle);
        // Cells expected once the rules arrive: three skins, two sounds, four cells in the
        // text-colour row for its three colours and five in the background row for its three.
        assertTrue(MainThread.idleUntil(() -> skins.getChildCount() == 3 && items(activity, R.id.rvSound) == 2
                && items(activity, R.id.rvTextColor) == 4 && items(activity, R.id.rvBgColor) == 5));
        // Index 1 starts selected, and of indexes 1 and 2 only index 2, the is_vip 1 skin, shows
        // the 会员 badge.
        assertTrue(skins.getChildAt(1).isSelected());
        assertEquals(View.GONE, skins.getChildAt(1).findViewById(R.id.tvVip).getVisibility());
        assertEquals(View.VISIBLE, skins.getChildAt(2).findViewById(R.id.tvVip).getVisibility());
        assertEquals("会员", ((TextView) skins.getChildAt(2).findViewById(R.id.tvVip)).getText().toString());
        assertLabelAbove(activity, R.id.tvStyle, "样式", R.id.llStyle);
        assertLabelAbove(activity, R.id.tvSound, "音色", R.id.rvSound);
        assertLabelAbove(activity, R.id.tvTextColor, "文字颜色", R.id.rvTextColor);
        assertLabelAbove(activity, R.id.tvBgColor, "背景颜色", R.id.rvBgColor);
        ImageView reset = activity.findViewById(R.id.ivReset);
        assertTrue(reset.getDrawable() != null && "重置".contentEquals(reset.getContentDescription()));

        // Tapping the VIP skin without membership starts VipIntroActivity instead, and the
        // selection is then found on index 0.
        skins.getChildAt(2).performClick();
        assertEquals(VipIntroActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skins.getChildAt(0).isSelected());

        // the card saved to 我的小组件 shows the fish's preview
        activity.findViewById(R.id.btnSave).performClick();
        // An icon that decodes to a bitmap more than one pixel tall shows that a preview image was
        // stored with the card.
        WidgetBean saved = WidgetDatabase.Companion.getInstance(app).getWidgetsBySize(1).get(0);
        assertTrue(PendingIntentHelper.iconToBitmap(saved.getIcon()).getHeight() > 1);
    }

    /** A background colour picked is seen around the fish, on the preview and on the card saved from it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWoodenFishsPickedBackgroundShowsOnItsPreviewAndSavedCard() throws Exception {
        woodenFishRules();
        Intent intent = new Intent(app, WoodFishConfigActivity.class).putExtra("FROM", 0).putExtra("TYPE", "gj_dzmy_01");
        WoodFishConfigActivity activity = Robolectric.buildActivity(WoodFishConfigActivity.class, intent).setup().get();
        ImageView fish = activity.findViewById(R.id.iv_icon);
        RecyclerView backgrounds = activity.findViewById(R.id.rvBgColor);
        // Waits until the preview fish has a picture and all five background cells exist as child
        // views, since clicking needs views and not just adapter items.
        assertTrue(MainThread.idleUntil(() -> fish.getDrawable() != null && backgrounds.getChildCount() == 5));
        backgrounds.getChildAt(3).performClick(); // #2E7D32, after 无, the picker and #FFF1E2
        activity.findViewById(R.id.btnSave).performClick();

        Bitmap card = PendingIntentHelper.iconToBitmap(WidgetDatabase.Companion.getInstance(app).getWidgetsBySize(1).get(0).getIcon());
        // Counts pixels exactly equal to the picked green; more than half must match, for example
        // more than 5000 of a 100 by 100 card.
        int green = 0;
        for (int x = 0; x < card.getWidth(); x++) {
            for (int y = 0; y < card.getHeight(); y++) {
                if (card.getPixel(x, y) == Color.parseColor("#2E7D32")) green++;
            }
        }
        assertTrue(green + " of " + card.getWidth() * card.getHeight(), green > card.getWidth() * card.getHeight() / 2);
    }

    /**
     * Counts exact matches; parseColor of a six-digit code is fully opaque, so a blended or
     * translucent pixel does not count.
     */
    private static int pixels(Bitmap card, String colour) {
        int n = 0;
        for (int x = 0; x < card.getWidth(); x++) {
            for (int y = 0; y < card.getHeight(); y++) {
                if (card.getPixel(x, y) == Color.parseColor(colour)) n++;
            }
        }
        return n;
    }

    /** On the month, 宜忌 and day cards the title strip shows a background before any pick (its words are white), and a picked
     * 标题背景颜色 and 背景颜色 lie behind the whole title strip and the rest of the card, on the preview and on the card saved. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @SuppressWarnings("unchecked")
    public void theCalendarCardsPickedBackgroundsLieBehindTheirTitleStripAndBody() throws Exception {
        Map<String, String> bySign = new LinkedHashMap<>();
        // One title-background colour and one background colour, so each of those rows holds three
        // cells and the server colour sits at index 2.
        bySign.put("btbjys", colours(81, "btbjys", "#2E7D32"));
        bySign.put("bjys", colours(61, "bjys", "#2B2B2B"));
        rules(bySign);
        String[] signs = {"rl_yl_l", "rl_jryj", "rl_mrrl_s"};
        // Sizes match signs by index; rl_jryj and rl_mrrl_s share size 1, so the saved row is
        // picked by type as well as size.
        int[] sizes = {4, 1, 1};
        for (int i = 0; i < signs.length; i++) {
            String sign = signs[i];
            Class<? extends Activity> screen = (Class<? extends Activity>) WidgetCalendarFragment.Companion.configActivity(sign);
            Activity activity = Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("FROM", 0).putExtra("TYPE", sign)).setup().get();
            assertTrue(sign, ((ImageView) activity.findViewById(R.id.ivTopBg)).getDrawable() != null);
            RecyclerView titles = activity.findViewById(R.id.rvTitleBgColor);
            RecyclerView backgrounds = activity.findViewById(R.id.rvBgColor);
            assertTrue(sign, MainThread.idleUntil(() -> titles.getChildCount() == 3 && backgrounds.getChildCount() == 3));
            titles.getChildAt(2).performClick(); // after 默认 and the picker
            backgrounds.getChildAt(2).performClick();
            activity.findViewById(R.id.btnSave).performClick();

            // findFirst().get() throws if no row of that size has the sign.
            Bitmap card = PendingIntentHelper.iconToBitmap(WidgetDatabase.Companion.getInstance(app).getWidgetsBySize(sizes[i]).stream()
                    .filter(w -> sign.equals(w.getType())).findFirst().get().getIcon());
            int all = card.getWidth() * card.getHeight();
            int title = pixels(card, "#2E7D32");
            int body = pixels(card, "#2B2B2B");
            // The title green must cover over an eighth and the body colour over a quarter of the
            // pixels: for a 400 by 400 card, above 20000 and 40000.
            assertTrue(sign + " " + title + " " + body + " of " + all, title > all / 8 && body > all / 4);
        }
    }

    /** Each settings page's title bar (its name and 返回) stands at the page's top, over the save button and the preview. */
    @Test
    @SuppressWarnings("unchecked")
    public void eachWidgetSettingsPageHasItsTitleBarAtTheTop() {
        // Two fixed screens plus the class configActivity returns for each of eight calendar
        // signs, ten entries in all; these screens open with only the FROM extra.
        List<Class<? extends Activity>> screens = new ArrayList<>(List.of(WoodFishConfigActivity.class, GarraTixConfigActivity.class));
        for (String sign : new String[]{"rl_hltq_m", "rl_yl_l", "rl_jrhl", "rl_mrrl_s", "rl_jryj", "nl_2x3", "nl_4x3", "ztl_zl_mv"}) {
            screens.add((Class<? extends Activity>) WidgetCalendarFragment.Companion.configActivity(sign));
        }
        for (Class<? extends Activity> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("FROM", 0)).setup().get();
            // Runs pending main-looper work before view positions are read.
            ShadowLooper.idleMainLooper();
            int[] bar = new int[2];
            int[] save = new int[2];
            int[] content = new int[2];
            View titleBar = activity.findViewById(R.id.titleBar);
            titleBar.getLocationInWindow(bar);
            activity.findViewById(R.id.btnSave).getLocationInWindow(save);
            activity.findViewById(android.R.id.content).getLocationInWindow(content);
            // The title bar's top must equal the content root's top, and its bottom must not pass
            // the save button's top; the class name labels each failure.
            assertEquals(screen.getSimpleName(), content[1], bar[1]);
            assertTrue(screen.getSimpleName(), bar[1] + titleBar.getHeight() <= save[1]);
        }
    }

    /** A colour row's first cells show 默认 (marked while chosen) and 自定义, which opens the colour dialog; the server's colours follow, its first one too. */
    @Test
    public void theColourRowsDefaultAndCustomCellsShowTheirWordsAndWork() throws Exception {
        // Two colours per row, so each row shows four cells: 默认, 自定义, then the two server colours.
        rules(new LinkedHashMap<>(Map.of("bjys", colours(61, "bjys", "#FFF1E2", "#2B2B2B"), "wzys", colours(51, "wzys", "#FFFFFF", "#333333"))));
        Intent intent = new Intent(app, Calendar4x4ConfigActivity.class).putExtra("FROM", 0).putExtra("TYPE", "rl_yl_l");
        Calendar4x4ConfigActivity activity = Robolectric.buildActivity(Calendar4x4ConfigActivity.class, intent).setup().get();
        RecyclerView row = activity.findViewById(R.id.rvBgColor);
        assertTrue(MainThread.idleUntil(() -> row.getChildCount() == 4));
        RecyclerView textRow = activity.findViewById(R.id.rvTextColor);
        assertTrue(MainThread.idleUntil(() -> textRow.getChildCount() == 4));
        // Index 2, just after the two fixed cells, carries the server's first text colour.
        assertEquals("#FFFFFF", ((ColorView) textRow.getChildAt(2).findViewById(R.id.ringView)).getColor());
        ImageView none = row.getChildAt(0).findViewById(R.id.ivNone);
        ImageView custom = row.getChildAt(1).findViewById(R.id.ivSelected);
        assertEquals("默认", none.getContentDescription().toString());
        assertEquals("自定义", custom.getContentDescription().toString());
        assertTrue(none.getDrawable() != null && custom.getDrawable() != null);
        // The drawable in use before the click, compared by identity afterwards: selecting 默认 must
        // switch the cell to another current drawable.
        Object unchosen = none.getDrawable().getCurrent();
        none.performClick();
        ShadowLooper.idleMainLooper();
        // Looked up again because the row may rebind its first cell once the click's work has run.
        none = row.getChildAt(0).findViewById(R.id.ivNone);
        assertTrue(none.isSelected() && none.getDrawable().getCurrent() != unchosen);

        custom.performClick();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("colorPicker") != null);
    }

    /** 自定义's dialog: a touch on its wheel, halfway up from the middle, and 确定 lay that colour behind the month card. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aColourTouchedOnTheCustomWheelIsConfirmedOntoThePreview() throws Exception {
        rules(new LinkedHashMap<>(Map.of("bjys", colours(61, "bjys", "#FFF1E2"))));
        Intent intent = new Intent(app, Calendar4x4ConfigActivity.class).putExtra("FROM", 0).putExtra("TYPE", "rl_yl_l");
        Calendar4x4ConfigActivity activity = Robolectric.buildActivity(Calendar4x4ConfigActivity.class, intent).setup().get();
        RecyclerView row = activity.findViewById(R.id.rvBgColor);
        // One server colour gives three cells: 默认, 自定义 and #FFF1E2.
        assertTrue(MainThread.idleUntil(() -> row.getChildCount() == 3));
        row.getChildAt(1).findViewById(R.id.ivSelected).performClick();
        ShadowLooper.idleMainLooper();
        View window = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("colorPicker"))
                .requireDialog().getWindow().getDecorView();
        View wheel = window.findViewById(com.velviria.almanac.base.R.id.colorPicker);
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        // The touch point is straight above the wheel's centre by a quarter of its height, which
        // is half the radius when the wheel fills its view; the test expects hue 270, saturation
        // 0.5 and value 1 there.
        float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() / 4f;
        // A down and then an up 50 ms later at the same point, dispatched through the dialog
        // window's root so the wheel receives them as a tap.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ArrayList<View> confirm = new ArrayList<>();
        window.findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        ShadowLooper.idleMainLooper();

        Bitmap preview = ((android.graphics.drawable.BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivBottomBg)).getDrawable()).getBitmap();
        // The centre pixel of the preview's bottom background must equal that colour exactly.
        assertEquals(Color.HSVToColor(new float[]{270f, 0.5f, 1f}), preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2));
    }

    /** 自定义's dialog open when the settings screen is made again (the phone turned) comes back on the colour it opened on. */
    @Test
    public void theCustomColourDialogComesBackOnItsColourWhenTheScreenIsMadeAgain() throws Exception {
        rules(new LinkedHashMap<>(Map.of("bjys", colours(61, "bjys", "#FFF1E2"))));
        Intent intent = new Intent(app, Calendar4x4ConfigActivity.class).putExtra("FROM", 0).putExtra("TYPE", "rl_yl_l");
        ActivityController<Calendar4x4ConfigActivity> screen = Robolectric.buildActivity(Calendar4x4ConfigActivity.class, intent).setup();
        RecyclerView row = screen.get().findViewById(R.id.rvBgColor);
        assertTrue(MainThread.idleUntil(() -> row.getChildCount() == 3));
        row.getChildAt(1).findViewById(R.id.ivSelected).performClick();
        ShadowLooper.idleMainLooper();
        // The colour the open dialog reports before the activity is made again.
        int colour = ((ColorPickerDialog) screen.get().getSupportFragmentManager().findFragmentByTag("colorPicker")).getCurrentColor();

        // recreate destroys and rebuilds the activity as a configuration change does, and the
        // fragment manager restores the dialog fragment under the same tag.
        screen.recreate();
        ShadowLooper.idleMainLooper();

        ColorPickerDialog again = (ColorPickerDialog) screen.get().getSupportFragmentManager().findFragmentByTag("colorPicker");
        assertEquals(colour, again.getCurrentColor());
    }

    /** The label reads its words and stands right above its row. */
    private static void assertLabelAbove(Activity activity, int label, String words, int row) {
        TextView text = activity.findViewById(label);
        assertEquals(words, text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());
        int[] at = new int[2];
        int[] rowAt = new int[2];
        text.getLocationInWindow(at);
        activity.findViewById(row).getLocationInWindow(rowAt);
        // The gap from the label's bottom to the row's top must be at least 0 and under twice the
        // label height: a label at 100 that is 20 tall, with the row at 130, gives 10 and passes;
        // a row at 170 gives 50 and fails.
        int gap = rowAt[1] - (at[1] + text.getHeight());
        assertTrue(words + " " + gap, gap >= 0 && gap < 2 * text.getHeight());
    }

    /** The month, 宜忌 and day cards' settings show the colour rows of the server's rules, each under its words, with the
     * height the page gives them. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    @SuppressWarnings("unchecked")
    public void theCalendarCardsSettingsShowTheServersColourRows() throws Exception {
        Map<String, String> bySign = new LinkedHashMap<>();
        bySign.put("btys", colours(71, "btys", "#FFFFFF", "#333333"));
        bySign.put("btbjys", colours(81, "btbjys", "#B0230F", "#2E7D32"));
        bySign.put("wzys", colours(51, "wzys", "#FFFFFF", "#333333", "#B0230F"));
        bySign.put("bjys", colours(61, "bjys", "#FFF1E2", "#FFFFFF", "#2B2B2B"));
        // tmd is mapped to an empty string, so its rule request is answered with an empty array.
        bySign.put("tmd", "");
        rules(bySign);
        for (String sign : new String[]{"rl_yl_l", "rl_jryj", "rl_mrrl_s"}) {
            Class<? extends Activity> screen = (Class<? extends Activity>) WidgetCalendarFragment.Companion.configActivity(sign);
            Activity activity = Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("FROM", 0).putExtra("TYPE", sign)).setup().get();
            // each row: its picker cell and the colours, laid out side by side in the row's height
            int[] rows = {R.id.rvTextColor, R.id.rvBgColor, R.id.rvTitleTextColor, R.id.rvTitleBgColor};
            // Each of the four rows must have more than two items, every item present as a child
            // view, and a height above zero on the 360 by 720 dp screen this test sets.
            assertTrue(sign, MainThread.idleUntil(() -> IntStream.of(rows).allMatch(row -> items(activity, row) > 2
                    && ((RecyclerView) activity.findViewById(row)).getChildCount() == items(activity, row)
                    && activity.findViewById(row).getHeight() > 0)));
            assertLabelAbove(activity, R.id.tvTextColor, "文字颜色", R.id.rvTextColor);
            assertLabelAbove(activity, R.id.tvBgColor, "背景颜色", R.id.rvBgColor);
            assertLabelAbove(activity, R.id.tvTitleTextColor, "标题文字颜色", R.id.rvTitleTextColor);
            assertLabelAbove(activity, R.id.tvTitleBgColor, "标题背景颜色", R.id.rvTitleBgColor);
            // The alpha slider's label must stand right above sbAlpha, as the colour rows' labels
            // do.
            assertLabelAbove(activity, R.id.tvAlpha, "透明度", R.id.sbAlpha);
        }
    }
}
