/*
 * Builds a modal dialog that explains one item of a day's almanac data and lets the user share
 * that explanation as an image with text. The constructor inflates the layout, sizes the window
 * and, unless ads are disabled, attaches an ad banner and prefetches ad content into a private
 * file. setData resets the shared views, picks a red or green main color from data.isHoliday and
 * dispatches on an integer type to one fill or show method. Text items render into analysisText
 * inside the scroll view, while yi/ji, hours and bazi inflate their own layout into
 * containerLayout and hide the scroll view. Each fill method also stores a plain-text copy in a
 * field, which the share button later reads through shareByType using currentType, so setData must
 * run before the share button can produce content.
 */
package app.almanac.huangli;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.home.adapter.YiJiAdapter;
import com.velviria.almanac.base.algorithmic.AlmanacAlgorithm;
import com.velviria.almanac.base.algorithmic.AlmanacCalendar;
import com.velviria.almanac.base.api.ApiClient;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.modelnterface.module.http.BaseHttpCallback;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.util.res.AlmanacTextUtils;
import oms.mmc.util.StringUtils;
import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.almanac.util.view.SpanUtil;

import app.ad.AdBannerHolder;
import app.ad.ItemClickListener;
import app.util4.AppConfig;
import vip.VipManager;
import feature.AppFeatures;
import common.NetworkUtils;
import u9.ShareUtil;
import app.sdk2.SdkInitializer;
import app.urls.EventTracker2;
import app.calendar.CalendarUtils;
import zodiac.ConstellationUtil;
import data.model.OptionItem;
import health.route.HealthRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.sydalor.WeatherError;
import mb.ShareParams;
import ui.adapter.BaseViewHolder2;
import ui.adapter.ItemAdapter;
import ui.text.TextViewExt;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import com.velviria.almanac.base.view.adapter.CommonPagerAdapter;

/**
 * 黄历各项解析的弹窗
 */
public class HuangliDialog implements View.OnClickListener {

    /**
     * Name of the app-private file that requestAdCache writes the raw response body into; each
     * successful write replaces the previous contents.
     */
    protected static final String FILE_HUANGLI_JIESHI_AD_CACHE = "file_huangli_jieshi_ad_cache.txt";
    /**
     * Pixel size of the dialog window, computed once in the constructor from the display metrics.
     */
    private int dialogWidth = 0;
    private int dialogHeight = 0;
    private Dialog dialog;

    /**
     * Last AlmanacData passed to setData; onClick hands it to shareByType and the yi/ji click
     * listener reads the date from it, so it is null until setData runs.
     */
    private AlmanacData data;
    /**
     * Selected explanation type, -1 until setData matches one of its branches; shareByType
     * switches on it to choose which stored text to share.
     */
    private int currentType = -1;

    private LinearLayout titleLayout;

    private TextView titleText;
    private TextView titleZeriText;
    private TextView analysisText;
    /**
     * Holds the layout inflated by showYiJi, showShichen or fillBazi; setData empties it so only
     * one such layout is present per call.
     */
    private LinearLayout containerLayout;
    private LinearLayout tuijianLayout;
    /**
     * Visible for the plain-text items; the methods that fill containerLayout hide it so only one
     * of the two areas shows.
     */
    private ScrollView scrollView;
    private final ImageView shareButton;
    /**
     * Stays null when ads are disabled, which is why setData checks it before refreshing.
     */
    private AdBannerHolder adView;
    private Context context;
    /**
     * Labels split from the yi or ji data string; shareByType cases 0 and 1 join them into the
     * shared text, and showYiJi resets it to an empty array first so stale labels never carry
     * over.
     */
    private String[] yiJiItems;

    /**
     * Plain-text copies of the rendered panels (spans dropped by toString), each written by its
     * fill method and read by the matching shareByType case.
     */
    private String lunarTimeText;
    private String weekText;
    /**
     * Holds the localized weekday name for type 13; it is used both as the dialog title and as the
     * first line of the shared text.
     */
    private String heidaoText;
    private String zhengchongText2;
    private String xingxiuText;
    private String pengzhuText;
    private String jianchuText;
    private String wuxingText;
    private String baziText;
    private String taishenText;
    /**
     * Text of the type-5 panel, distinct from heidaoText, which holds the weekday name.
     */
    private String heidaoText2;
    /**
     * Passed to the Lunar helper lookups so they can resolve stem, branch, animal and nayin names.
     */
    private AlmanacAlgorithm algorithm;

    /**
     * Plain text of the lucky-zodiac panel written by fillLuckyZodiac.
     */
    private String cyclicalYearText;
    /**
     * Result of ConstellationUtil.getZodiacIndex; setData and shareByType case 20 use it to index
     * the same pair of constellation arrays, so both arrays must have an entry at that index.
     */
    private int constellationIndex;

    /**
     * Order matters here: the view is inflated and wired first, setContentView is called before
     * the window attributes are changed, and the width and height are taken as 0.8 and 0.7 of the
     * screen, truncated by the int cast; on a 1080 by 2340 pixel screen that gives 864 by 1638.
     */
    public HuangliDialog(Activity context, int type) {
        this.context = context;
        dialog = new Dialog(context, R.style.AppBaseDialog);
        algorithm = new AlmanacAlgorithm(this.context);
        View view = LayoutInflater.from(this.context).inflate(R.layout.alc_yiji_dialog_layout, null);
        titleLayout = (LinearLayout) view.findViewById(R.id.alc_analysis_dialog_title_layout);
        containerLayout = (LinearLayout) view.findViewById(R.id.dialog_container);
        scrollView = (ScrollView) view.findViewById(R.id.alc_analysis_dialog_content_layout);
        // The ad prefetch and banner are skipped entirely when ads are disabled, leaving adView
        // null.
        if(!AppFeatures.isAdDisabled(context)) {
            requestAdCache();
            adView = new AdBannerHolder(this.context, view);
            adView.setDialog(dialog);
        }
        titleText = (TextView) view.findViewById(R.id.dialog_title_text);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        titleZeriText = (TextView) view.findViewById(R.id.dialog_title_zeri_text);
        analysisText = (TextView) view.findViewById(R.id.dialog_analysis_text);
        tuijianLayout = (LinearLayout) view.findViewById(R.id.alc_yiji_dialog_tuijian_ll);

        shareButton = (ImageView) view.findViewById(R.id.alc_analysis_dialog_title_share);
        // The dialog itself is the click listener; its onClick shares whatever item setData last
        // selected.
        shareButton.setOnClickListener(this);

        dialog.setContentView(view);
        // Display metrics come from the dialog's own context, so the size follows the screen the
        // dialog is shown on.
        DisplayMetrics metrics = dialog.getContext().getResources().getDisplayMetrics();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams wlmp = dialogWindow.getAttributes();
        wlmp.width = dialogWidth = (int) (metrics.widthPixels * 0.8);
        wlmp.height = dialogHeight = (int)(metrics.heightPixels*0.7);
        dialogWindow.setAttributes(wlmp);
    }

    /**
     * One entry per earthly-branch hour, indexed 0 to 11; the grid and the pager share the same
     * list, and the selected flag is what keeps the two in step.
     */
    private class ShichenItem {
        public int index;
        public String name;
        public boolean selected = false;
        public boolean highlighted = false;
    }

    /**
     * 填充正冲
     *
     * @param view 填充视图
     */
    private void fillZhengchong(TextView view, int mainColor, AlmanacData data) {

        //正冲。
        int animalzc = data.animalzc;
        // animal and animalzc are indices into the zodiac tables; the same index gives both the
        // animal name through getAnimal and the branch name through getDiZhiString, so the title
        // and body receive four names derived from two numbers.
        int animal = data.animal;

        String animals = Lunar.getAnimal(animal, algorithm);
        String animalzcs = Lunar.getAnimal(animalzc, algorithm);
        String ganzhis = Lunar.getDiZhiString(animal, algorithm);
        String ganzhiszcs = Lunar.getDiZhiString(animalzc, algorithm);
        //冲的范围
        String[] chongshafanwei = ResourceUtils.getStringArray4(R.array.almanac_chongsha_fanwei);
        // animalfw indexes the clash-range string array, so it must fall inside that array's
        // bounds.
        String fanwei = chongshafanwei[data.animalfw];
        String ns = data.animalns;
        // The title format takes six arguments, adding the range and data.animalns, while the body
        // format takes only the four names.
        String string = ResourceUtils.getFormattedString(R.string.almanac_zhengchong_analysis_title, animals, animalzcs, ganzhis, ganzhiszcs, fanwei, ns);
        String analysis = ResourceUtils.getFormattedString(R.string.almanac_zhengchong_analysis, animals, animalzcs, ganzhis, ganzhiszcs);

        SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder();
        // The title is bold in the main color and ends with a newline, so the analysis that
        // follows starts on its own line in plain style.
        appendLine(spanStrBuilder, string, new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(mainColor));
        spanStrBuilder.append(analysis);
        // toString keeps only the characters, which is all the share text needs.
        zhengchongText2 = spanStrBuilder.toString();
        view.setText(spanStrBuilder);
    }

    /**
     * 填充黑道
     *
     * @param view 填充视图
     */
    private void fillHeidao(TextView view, int mainColor, AlmanacData data) {
        // The xingshen name serves both as the bold title and as the key for finding its
        // explanation.
        String xingshen = data.xingshenStr;
        String title=xingshen;
        String[] texts=ResourceUtils.getStringArray4(R.array.almanac_zhirixingshen_analysis);
        String analysis="";
        // Picks the first array entry that begins with the name and uses the whole entry, name
        // prefix included; when no entry matches, only the title is shown.
        for(int i=0;i<texts.length;i++){
            if (texts[i].startsWith(xingshen)){
                analysis=texts[i];
                break;
            }
        }
        SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder();
        appendLine(spanStrBuilder, title, new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(mainColor));
        spanStrBuilder.append(analysis);
        heidaoText2 = spanStrBuilder.toString();
        view.setText(spanStrBuilder);

    }

    /**
     * Runs only when the network is available; the request is asynchronous, so the dialog is built
     * and shown without waiting for it.
     */
    private void requestAdCache() {
        if (StringUtils.isNetworkAvailable(context)) {
            ApiClient.loadHuangliDetail(context, new BaseHttpCallback(context) {

                @Override
                public void onError(WeatherError error) {
                    super.onError(error);
                    new StringBuilder().append("[http] onFailure=>>").append(error.toString());
                }

                @Override
                public void onSuccess(String data) {
                    // An empty response leaves the existing cache file untouched.
                    if (!TextUtils.isEmpty(data)) {
                        // 保存cache文件
                        try {
                            // MODE_PRIVATE truncates the file, so the cache always holds only the
                            // latest body; any I/O failure is printed and otherwise ignored.
                            FileOutputStream fos = context.openFileOutput(
                                    FILE_HUANGLI_JIESHI_AD_CACHE,
                                    Context.MODE_PRIVATE);
                            fos.write(data.getBytes());
                            fos.flush();
                            fos.close();
                            new StringBuilder().append("[HuangliJieShiAdCache]  write cache file ok").append(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * All styled appends go through SpanUtil.append, applying the given span objects to the
     * appended text.
     */
    private void appendStyled(SpannableStringBuilder builder, String text, Object... sps) {
        SpanUtil.append(builder, text, sps);
    }

    /**
     * Adds a trailing newline to the text, so whatever is appended next begins on a new line.
     */
    private void appendLine(SpannableStringBuilder builder, String text, Object... sps) {
        appendStyled(builder, text + "\n", sps);
    }


    /**
     * Spans cover exactly the text just appended: after appending a 4-character string to a
     * 10-character builder the length is 14, so each span covers 10 to 14; a call with no span
     * arguments passes an empty array, so the loop simply does nothing.
     */
    private void appendSpanned(SpannableStringBuilder builder, String text, Object... sps) {
        builder.append(text);
        if (sps != null) {
            for (Object type : sps) {
                builder.setSpan(type, builder.length() - text.length(), builder.length(), 0);
            }
        }
    }


    /**
     * Builds a title line plus the stored plain text for the current type and shares it with the
     * formatted date; solarMonth is zero-based, so a solarMonth of 0 is printed as month 1.
     */
    private void shareByType(int currentType, AlmanacData data) {
        String date = String.format(
                ResourceUtils.getResources2().getString(R.string.almanac_calendar_year_month_day),
                data.solarYear, (data.solarMonth + 1), data.solarDay);
        // Each case relies on its fill method having run for this type during setData; the default
        // case shares nothing, but the dialog is still dismissed below.
        switch (currentType) {
            case 0:
                String yititle = ResourceUtils.getResources2().getString(R.string.almanac_huangli_yi_title);
                StringBuilder content0 = new StringBuilder();
                content0.append(yititle + "\n");
                // Every item except the last is followed by one separator character and the last
                // by a closing character, so items a, b, c become a, b and c joined in one line;
                // an empty item array leaves only the title line.
                for (int i = 0; i < yiJiItems.length; i++) {
                    if (i == yiJiItems.length - 1) {
                        content0.append(yiJiItems[i] + "\u3002");
                    } else {
                        content0.append(yiJiItems[i] + "\uff0c");
                    }
                }
                shareImage(content0.toString(), date);

                break;
            case 1:
                String jititle = ResourceUtils.getResources2().getString(R.string.almanac_huangli_ji_title);
                StringBuilder content1 = new StringBuilder();
                content1.append(jititle + "\n");
                for (int i = 0; i < yiJiItems.length; i++) {
                    if (i == yiJiItems.length - 1) {
                        content1.append(yiJiItems[i] + "\u3002");
                    } else {
                        content1.append(yiJiItems[i] + "\uff0c");
                    }
                }
                shareImage(content1.toString(), date);

                break;
            // shichenIndex is the page on screen when the share button is tapped, and both arrays
            // are indexed by hour 0 to 11.
            case 2:
                // The shared text is that of the hour page currently shown.
                shareImage(ResourceUtils.getResources2().getString(R.string.almanac_huangli_shichen) + "\n"
                        + shichenTexts[shichenIndex] + "\n"
                        + shichenYangshengs[shichenIndex], date);
                break;
            case 3:
                shareImage(ResourceUtils.getResources2().getString(R.string.almanac_huangli_taishen) + "\n"
                        + taishenText, date);
                break;
            case 4:
                shareImage(ResourceUtils.getResources2().getString(R.string.almanac_huangli_zhengchong) + "\n"
                        + zhengchongText2, date);
                break;
            case 5:
                shareImage(ResourceUtils.getResources2().getString(R.string.alc_hl_home_huangdao_hei_dao) + "\n"
                        + heidaoText2, date);
                break;
            //星秀
            case 6:
                shareImage(ResourceUtils.getResources2().getString(R.string.alc_hl_home_xingxiu) + "\n"
                        + xingxiuText, date);
                break;
            case 7:
                shareImage(ResourceUtils.getResources2().getString(R.string.alc_hl_home_pengzhubaiji) + "\n"
                        + pengzhuText, date);
                break;
            case 8:
                shareImage(ResourceUtils.getResources2().getString(R.string.almanac_huangli_jianchu) + "\n"
                        + jianchuText, date);
                break;
            case 9:
                shareImage(ResourceUtils.getResources2().getString(R.string.alc_hl_home_wuxing) + "\n"
                        + wuxingText, date);
                break;
            case 10:
                shareImage(ResourceUtils.getResources2().getString(R.string.almanac_huangli_jinribazi) + "\n"
                        + baziText, date);
                break;
            //农历的时间
            case 12:
                shareImage(ResourceUtils.getResources2().getString(R.string.alc_data_lunar_titme) + "\n"
                        + lunarTimeText, date);
                break;
            // For the weekday item the title line is the weekday name itself rather than a
            // resource title.
            case 13:
                shareImage(heidaoText + "\n"
                        + weekText, date);
                break;
            // Reads the same two constellation arrays at the same index that setData used for the
            // title and body.
            case 20:
                shareImage(ResourceUtils.getResources2().getStringArray(R.array.alc_liteversion_shichen_constellation_array)[constellationIndex] + "\n"
                        + ResourceUtils.getResources2().getStringArray(R.array.alc_liteversion_shichen_constellation_content_array)[constellationIndex], date);
                break;
            default:
                break;
        }
        // The dialog closes after every share attempt, including an unmatched type.
        dismiss();
    }

    /**
     * 分享图片
     */
    private void shareImage(String content, String date) {
        // The background bitmap is decoded from resources on every share, and the link parameter
        // carries today's date, not the date shown in the dialog.
        Bitmap bitmap = BitmapFactory.decodeResource(ResourceUtils.getResources2(), R.drawable.alc_share_bg);
        String shortLink = "https://h5.almanac.example/h5/almanac/dist/index.html?date=" + CalendarUtils.formatNow("yyyy-MM-dd");
        // The share SDK is initialised before the share call; the Activity cast holds because the
        // constructor only accepts an Activity.
        SdkInitializer.init(context);
        ShareParams shareParams = new ShareParams();
        shareParams.url = shortLink;
        shareParams.bitmap = bitmap;
        shareParams.title = date;
        shareParams.content = content;
        ShareUtil.share((Activity) context, shareParams);
    }

    /**
     * 填充八字
     */
    private void fillBazi(TextView view, final AlmanacData data, int mainColor) {
        // Year and month strings have '#' replaced by spaces, while the day string has its spaces
        // removed.
        String year = AlmanacTextUtils.replaceHashWithSpace(data.cyclicalYearStr);
        String month = AlmanacTextUtils.replaceHashWithSpace(data.cyclicalMonthStr);
        String day = AlmanacTextUtils.removeSpaces(data.cyclicalDayStr);
        AlmanacTextUtils.replaceHashWithSpace(data.cyclicalTimeStr);

        // The recommendation row is shown only for the bazi item; setData hides it again for every
        // other type.
        tuijianLayout.setVisibility(View.VISIBLE);

        //八字数据 年 月 日
        SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder();

        // The title entries are concatenated and then split on the full-width colon, so entries
        // A：, B：, C：, D： become A：B：C：D： and then the array [A, B, C, D], with the trailing empty
        // piece dropped by split.
        String baziParams = "";
        String[] baziParamsTitle = ResourceUtils.getStringArray4(R.array.almanac_bazi_analysis_title);
        for (String baziParam : baziParamsTitle) {
            baziParams += baziParam;
        }

        String[] baziParamsTitles = baziParams.split("[\uff1a]");

        // Only year, month and day are set, so the Calendar keeps the current clock time, and the
        // hour pillar computed below is that of the present hour on the selected date.
        Calendar calendar = Calendar.getInstance();
        calendar.set(data.solarYear, data.solarMonth, data.solarDay);

        Lunar lunar2 = LunarCalendarUtils.solarToLunar(calendar);

        int time2 = lunar2.getCyclicalTime();

        // The hour pillar's cyclical name is what the hour row displays below.
        String rizhuCallendarAnalysis = Lunar.getCyclicalString(time2, algorithm);

        ResourceUtils.getFormattedString(R.string.almanac_bazi_rizhu_now, rizhuCallendarAnalysis);

        // Inflating with containerLayout as parent but without attaching gives correct layout
        // params; the view is added explicitly on the next lines.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.alc_dialog_jinribazi, containerLayout, false);
        scrollView.setVisibility(View.GONE);
        containerLayout.addView(viewGroup);
        containerLayout.setVisibility(View.VISIBLE);
        TextView shichenzhu = (TextView) viewGroup.findViewById(R.id.alc_hl_bazi_shizhu);
        TextView shichenzhucontent = (TextView) viewGroup.findViewById(R.id.alc_hl_bazi_shizhu_content);

        TextView rizhu = (TextView) viewGroup.findViewById(R.id.alc_hl_bazi_rizhu);
        TextView rizhucontent = (TextView) viewGroup.findViewById(R.id.alc_hl_bazi_rizhu_content);

        TextView yuezhu = (TextView) viewGroup.findViewById(R.id.alc_hl_bazi_yuezhu);
        TextView yuezhucontent = (TextView) viewGroup.findViewById(R.id.alc_hl_bazi_yuezhu_content);

        TextView nianzhu = (TextView) viewGroup.findViewById(R.id.alc_hl_bazi_nianzhu);
        TextView nianzhucontent = (TextView) viewGroup.findViewById(R.id.alc_hl_bazi_nianzhu_content);

        TextView bazijiexi = (TextView) viewGroup.findViewById(R.id.alc_hl_bazi_jieshi);

        String title = getString3(R.string.alc_jiexi_bazi);
        String[] arr = new String[]{
                getString3(R.string.alc_bazi_paipan),
        };
        // Makes the listed phrase inside the title clickable in green; tapping it opens an
        // external store page, and invoke returns null in place of Unit.
        TextViewExt.setClickableTexts(bazijiexi, ContextCompat.getColor(context, R.color.alc_base_green),
                title, arr, new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String content) {
                        NetworkUtils.openUrl(context, "https://play.google.com/store/apps/details?id=oms.mmc.fortunetelling.braratra.eightcharacters");
                        return null;
                    }
                });

        // Rows are filled hour, day, month, year, using title indices 3, 2, 1, 0, so the title
        // array must have at least four colon-separated parts.
        shichenzhu.setText(baziParamsTitles[3]);
        shichenzhu.setTextColor(mainColor);
        shichenzhucontent.setText(rizhuCallendarAnalysis);

        rizhu.setText(baziParamsTitles[2]);
        rizhu.setTextColor(mainColor);
        rizhucontent.setText(day);

        yuezhu.setText(baziParamsTitles[1]);
        yuezhu.setTextColor(mainColor);
        yuezhucontent.setText(month);

        nianzhu.setText(baziParamsTitles[0]);
        nianzhu.setTextColor(mainColor);
        nianzhucontent.setText(year);

        // Same order as the rows, written with ASCII colons and one pillar per line for sharing.
        baziText = baziParamsTitles[3] + ":" + rizhuCallendarAnalysis + "\n" +
                baziParamsTitles[2] + ":" + day + "\n" +
                baziParamsTitles[1] + ":" + month + "\n" +
                baziParamsTitles[0] + ":" + year + "\n";
    }

    /**
     * 填充时辰
     *
     * @param data   数据
     * @param shichen 吉凶数组
     */
    private void showShichen(AlmanacData data, int[] shichen) {
        // With no hour verdicts nothing is inflated, so the scroll view stays visible with the
        // empty analysis text that setData left.
        if (shichen == null || shichen.length <= 0) {
            return;
        }
        final boolean isHli = data.isHoliday;
        // The hour layout replaces the scroll view for this item.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.alc_dialog_shichen, containerLayout, false);
        scrollView.setVisibility(View.GONE);
        containerLayout.addView(viewGroup);
        containerLayout.setVisibility(View.VISIBLE);
        int localYear = data.solarYear;
        int localMonth = data.solarMonth;

        int localDay = data.solarDay;
        final Calendar currcal = Calendar.getInstance();
        int currentYear = currcal.get(Calendar.YEAR);
        int currentMonth = currcal.get(Calendar.MONTH);
        Calendar calendar = Calendar.getInstance();
        calendar.set(localYear, localMonth, localDay);
        Lunar date = LunarCalendarUtils.solarToLunar(calendar);
        // Cyclical names for each of the twelve hours of the selected date, passed through to
        // every page.
        String[] times = AlmanacCalendar.getCyclicalTimes(data.solarYear, data.solarMonth, data.solarDay);

        GridView mSgd = (GridView) viewGroup.findViewById(R.id.alc_shichen_grid);
        // A transparent selector removes the grid's default press highlight; selection is drawn by
        // the item backgrounds instead.
        mSgd.setSelector(new ColorDrawable(0));

        final ViewPager viewpager = (ViewPager) viewGroup.findViewById(R.id.alc_shichen_viewpager);
        // With twelve pages and an off-screen limit of 12, every page is instantiated, so
        // fillShichenItem runs for all hours and fills shichenTexts before any of them is shown.
        viewpager.setOffscreenPageLimit(12);
        final List<ShichenItem> items = new ArrayList<>();
        String[] shichenStr = getStringArray6(R.array.oms_mmc_di_zhi);
        // getLunarTime gives the current hour index of the converted date, and the loop marks the
        // matching branch as both highlighted and selected.
        int time = date.getLunarTime();
        for (int i = 0; i < shichenStr.length; i++) {
            ShichenItem item = new ShichenItem();
            item.index = i;
            item.name = shichenStr[i];
            if (i == time) {
                item.highlighted = true;
                item.selected = true;
            }
            items.add(item);
        }
        // An hour index of 12 has no item of its own and is folded onto item 0, so the first
        // branch is marked in that case.
        if (time == 12) {
            items.get(0).highlighted = true;
            items.get(0).selected = true;
        }
        // The same folding applies to the page index: time 12 gives 0, time 5 gives 5.
        shichenIndex = time == 12 ? 0 : time;
        // Grid cell views: the background and text colors follow the red or green theme of the
        // day, and the selected cell gets the theme text color.
        final ItemAdapter<ShichenItem> shichenGridAdapter = new ItemAdapter<ShichenItem>(LayoutInflater.from(context), new BaseViewHolder2<ShichenItem>() {
            @Override
            public View onCreateView(LayoutInflater inflater, int type, ShichenItem data) {
                View convertView = inflater.inflate(R.layout.alc_shichen_grid_item, null);
                if (isHli) {
                    convertView.setBackgroundResource(R.drawable.alc_shape_shichen_red_rect);
                } else {
                    convertView.setBackgroundResource(R.drawable.alc_shape_shichen_green_rect);
                }
                return convertView;
            }

            @Override
            public void onUpdateView(View convertView, int position, ShichenItem item) {
                super.onUpdateView(convertView, position, item);
                TextView textView = (TextView) convertView.findViewById(R.id.alc_shichen_item_text);
                textView.setText(item.name);
                if (isHli) {
                    textView.setBackgroundResource(R.drawable.alc_shape_shichen_grid_item_red_bg);
                } else {
                    textView.setBackgroundResource(R.drawable.alc_shape_shichen_grid_item_green_bg);
                }
                textView.setTextColor(ResourceUtils.getColor2(R.color.alc_hl_color_black_first));
                if (item.selected) {
                    // Binding a selected cell moves the pager to that position, which is how a
                    // grid tap reaches the pager.
                    viewpager.setCurrentItem(position);
                    if (isHli) {
                        textView.setTextColor(ResourceUtils.getColor2(R.color.alc_hl_color_red_first));
                    } else {
                        textView.setTextColor(ResourceUtils.getColor2(R.color.alc_hl_color_green_first));
                    }
                }
                textView.setSelected(item.selected);
            }
        });
        shichenGridAdapter.setData(items);
        // Each pager page is one hour; its content is built by fillShichenItem using the page
        // position as the hour index.
        CommonPagerAdapter<ShichenItem> adapter = new CommonPagerAdapter<ShichenItem>(LayoutInflater.from(context), new BaseViewHolder2<ShichenItem>() {
            @Override
            public View onCreateView(LayoutInflater inflater, int type, ShichenItem data) {
                return inflater.inflate(R.layout.alc_shichen_detail, null);
            }

            @Override
            public void onUpdateView(View convertView, int position, ShichenItem item) {
                super.onUpdateView(convertView, position, item);
                fillShichenItem(convertView, data, date, shichen, times, position);
            }

            @Override
            public void onReleaseView(View view, ShichenItem data) {
                super.onReleaseView(view, data);
            }


        });
        adapter.setForceUpdate(true);
        adapter.updateData(items);
        viewpager.setAdapter(adapter);
        // Swiping the pager updates shichenIndex and the selected flags, then rebinds the grid so
        // the highlighted cell follows the page.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                shichenIndex = i;
                for (ShichenItem item : items) {
                    if (item.index == i) {
                        item.selected = true;
                    } else {
                        item.selected = false;
                    }
                }
                shichenGridAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
        // A grid tap only changes the flags and invalidates the grid; the rebinding calls
        // setCurrentItem, and the resulting onPageSelected is what updates shichenIndex.
        mSgd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (ShichenItem item : items) {
                    if (item.index == i) {
                        item.selected = true;
                    } else {
                        item.selected = false;
                    }
                }
                shichenGridAdapter.notifyDataSetInvalidated();
            }

        });
        // The adapter is attached last, after both listeners, so the first binding already sees
        // the initial selection.
        mSgd.setAdapter(shichenGridAdapter);
    }

    /**
     * Builds the detail text and the health text for one hour page; index is the hour 0 to 11, and
     * times and shichen must both have an entry at that index.
     */
    private void fillShichenItem(View view, AlmanacData data, Lunar date, int[] shichen, String[] times, int index) {
        final boolean isHli = data.isHoliday;
        int colorId = R.color.alc_hl_color_red_first;
        if (!isHli) {
            colorId = R.color.alc_hl_color_green_first;
        }
        TextView shichentext = (TextView) view.findViewById(R.id.alc_shichen_text_detail);
        TextView yangshengtext = (TextView) view.findViewById(R.id.alc_shichen_text_yangsheng);

        // The health text opens the health screen for the current moment, not for the selected
        // date.
        yangshengtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HealthRouter.openMain(context, System.currentTimeMillis());
            }
        });

        SpannableStringBuilder shichenBuilder = new SpannableStringBuilder();
        appendStyled(shichenBuilder,
                getFormattedString(R.string.alc_shichen_label_shichen, times[index]),
                new ForegroundColorSpan(ResourceUtils.getColor2(colorId)));
        // Each hour spans two clock hours: index 0 starts at 23, any other index starts at 2 ×
        // index − 1 and ends at 2 × index, so index 0 gives 23:00 to 00:59, index 3 gives 05:00 to
        // 06:59 and index 11 gives 21:00 to 22:59.
        int result = -1;
        if (index == 0) {
            result = 23;
        } else {
            result = 2 * index - 1;
        }
        // Hours below 10 are padded to two digits by hand.
        shichenBuilder.append(String.format("\u3000%s:00\uff0d%s:59\u3000",
                result < 10 ? "0" + result : String.valueOf(result),
                (2 * index) < 10 ? "0" + (2 * index) : String.valueOf((2 * index))));

        // A verdict of -1 selects the bad-hour label and any other value selects the good-hour
        // label; the label is red regardless of the day's theme.
        appendLine(shichenBuilder,
                "(" + ResourceUtils.getStringById(shichen[index] == -1 ? R.string.alc_hl_home_shichen_xiong : R.string.alc_hl_home_shichen_good) + ")",
                new ForegroundColorSpan(ResourceUtils.getColor2(R.color.alc_hl_color_red_first)));

        final String xingshen = getString3(R.string.alc_hl_home_shichen_xingshen);
        // The xingshen for this hour depends on both the day's cyclical index and the hour index.
        final String xingshen1 = AlmanacTextUtils.getZhiRiXingShen(context, data.cyclicalDay, index);

        appendStyled(shichenBuilder, xingshen, new ForegroundColorSpan(ResourceUtils.getColor2(colorId)));
        shichenBuilder.append(xingshen1 + "\n");

        // Nayin wuxing of this hour's cyclical pair; any '#' in the result is shown as a space.
        String wuxing = Lunar.getNaYingWuXingFromCyclica(Lunar.getCyclicalTime(date, index), algorithm);
        if (wuxing.contains("#")) {
            wuxing = wuxing.replaceAll("#", " ");
        }
        appendStyled(shichenBuilder, getString3(R.string.alc_hl_home_shichen_wuxing), new ForegroundColorSpan(ResourceUtils.getColor2(colorId)));
        shichenBuilder.append(wuxing + "\n");

        // The clashing animal is the branch six places away: index 2 gives 8 and index 9 gives 3.
        final int nextEarthBranch = (index + 6) % 12;

        final String sce = getString3(R.string.alc_hl_home_shichen_shengxiao_title);
        final String chong = getFormattedString(R.string.alc_hl_home_shichen_shengxiao_chong, getStringArray6(R.array.oms_mmc_animals)[nextEarthBranch]);

        appendStyled(shichenBuilder, sce, new ForegroundColorSpan(ResourceUtils.getColor2(colorId)));
        shichenBuilder.append(chong + "\n");

        String chuxing = getString3(R.string.alc_hl_home_shichen_chuxing);
        // Travel advice is read from the resource array at the same hour index.
        String yiji = context.getResources().getStringArray(R.array.alc_shichen_chuxing)[index];
        appendStyled(shichenBuilder, chuxing, new ForegroundColorSpan(ResourceUtils.getColor2(colorId)));
        shichenBuilder.append(yiji);

        shichentext.setText(shichenBuilder);
        // These fields are overwritten by each page as it is filled; the per-hour arrays keep
        // each page's text for sharing.
        shichenText = shichenBuilder.toString();
        shichenTexts[index] = shichenText;
        // The health block starts with a bold, slightly enlarged heading naming the hour's branch.
        SpannableStringBuilder yangshengBuilder = new SpannableStringBuilder();
        appendLine(yangshengBuilder, getFormattedString(R.string.alc_shichen_label_yangsheng,
                getStringArray6(R.array.oms_mmc_di_zhi)[index]),
                new ForegroundColorSpan(ResourceUtils.getColor2(R.color.alc_hl_color_black_first)),
                new StyleSpan(Typeface.BOLD),
                new RelativeSizeSpan(1.1f));

        appendStyled(yangshengBuilder, getString3(R.string.alc_hl_home_shichen_qiguan), new ForegroundColorSpan(ResourceUtils.getColor2(colorId)));
        yangshengBuilder.append(getStringArray6(R.array.alc_ys_qiguan)[index]);
        yangshengBuilder.append("\n");

        appendStyled(yangshengBuilder, getString3(R.string.alc_hl_home_shichen_yi), new ForegroundColorSpan(ResourceUtils.getColor2(colorId)));
        yangshengBuilder.append(getStringArray6(R.array.alc_ys_yi)[index]);
        yangshengBuilder.append("\n");

        appendStyled(yangshengBuilder, getString3(R.string.alc_hl_home_shichen_ji), new ForegroundColorSpan(ResourceUtils.getColor2(colorId)));
        yangshengBuilder.append(getStringArray6(R.array.alc_ys_ji)[index]);
        yangshengBuilder.append("\n\n");

        appendStyled(yangshengBuilder, getString3(R.string.alc_health_from_shichen), new ForegroundColorSpan(ResourceUtils.getColor2(colorId)));
        // The underline covers exactly the last appended label, measured by its length, so it
        // reads as the tappable part of the health text.
        yangshengBuilder.setSpan(new UnderlineSpan(), yangshengBuilder.length() - getString3(R.string.alc_health_from_shichen).length(),
                yangshengBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        yangshengtext.setText(yangshengBuilder);

        // As with shichenText, the per-hour array entry is what sharing uses.
        shichenYangsheng = yangshengBuilder.toString();
        shichenYangshengs[index] = shichenYangsheng;

    }

    /**
     * 填充胎神
     *
     * @param view 填充视图
     */
    private void fillTaishen(TextView view, int mainColor, AlmanacData data) {
        String[] taishenKeyArray = ResourceUtils.getStringArray4(R.array.almanac_taishen_key);
        String[] taishenValueArray = ResourceUtils.getStringArray4(R.array.almanac_taishen_value);

        // The taishen string is parsed by position: characters 0 to 1 are the stem key, character
        // 2 is the branch key, character 3 is skipped and the rest is the direction, so the string
        // needs at least four characters.
        String taishen = data.taishen;
        String gan = taishen.substring(0, 2);
        String zhi = String.valueOf(taishen.charAt(2));
        String fangwei = taishen.substring(4);
        String analysisGan = "";
        // The first ten keys are stem keys and the rest branch keys; each key array entry lines up
        // with a value array entry at the same index.
        for (int i = 0; i < 10; i++) {
            if (taishenKeyArray[i].startsWith(gan)) {
                analysisGan = taishenValueArray[i];
                break;
            }
        }
        String analysisZhi = "";
        for (int i = 10; i < taishenKeyArray.length; i++) {
            if (taishenKeyArray[i].startsWith(zhi)) {
                analysisZhi = taishenValueArray[i];
                break;
            }
        }
        // When a stem explanation was found it is joined to the branch explanation with a
        // connecting character; otherwise only the branch explanation is used.
        String analysis = "";
        if (!"".equals(analysisGan)) {
            analysis = analysisGan + "\u548c" + analysisZhi;
        } else {
            analysis = analysisZhi;
        }
        String string = ResourceUtils.getFormattedString(R.string.almanac_taishen_analysis,
                analysis, fangwei);

        SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder();
        // Bold title line of the today-position label followed by the raw taishen string, then the
        // formatted analysis.
        appendLine(spanStrBuilder, ResourceUtils.getStringById(R.string.almanac_taishen_today_position) + taishen, new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(mainColor));
        spanStrBuilder.append(string);
        this.taishenText = spanStrBuilder.toString();
        view.setText(spanStrBuilder);
    }

    private void fillWeek(TextView view, AlmanacData data) {
        Resources res = context.getResources();

        SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder();
        String[] week = res.getStringArray(R.array.alc_data_week_detail);

        // data.week is Calendar.DAY_OF_WEEK (1 is Sunday).
        appendSpanned(spanStrBuilder, week[data.week - 1]);
        // Only the weekday detail text is kept for sharing; the weekday name is already in
        // heidaoText.
        weekText = spanStrBuilder.toString();
        view.setText(spanStrBuilder);
    }

    /**
     * 填充五行
     */
    private void fillWuxing(TextView view, AlmanacData data, int mainColor) {
        // The day's cyclical index gives the stem by modulo 10 and the branch by modulo 12: 25
        // gives stem 5 and branch 1.
        String gan = Lunar.getTianGanString(data.cyclicalDay % 10, algorithm);
        String zhi = Lunar.getDiZhiString(data.cyclicalDay % 12, algorithm);
        String wuxingAnalysis = data.nayinwuxingStr;
        String nayinwuxing = "";
        // Only the part before the first '#' is used, so X#Y shows X.
        if (wuxingAnalysis.contains("#")) {
            nayinwuxing = wuxingAnalysis.substring(0, wuxingAnalysis.indexOf("#"));
        } else {
            nayinwuxing = wuxingAnalysis;
        }

        //五行
        String[] wuxingParamsTitle = ResourceUtils.getStringArray4(R.array.almanac_wuxing_analysis_title);
        String belong = ResourceUtils.getStringById(R.string.alc_hl_home_wuxing_analysis_belong);

        SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder();
        appendLine(spanStrBuilder, wuxingParamsTitle[0], new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(mainColor));
        spanStrBuilder.append(gan).append(belong).append(data.tianGanWuXingStr);
        spanStrBuilder.append("\n\n");
        appendLine(spanStrBuilder, wuxingParamsTitle[1], new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(mainColor));
        spanStrBuilder.append(zhi).append(belong).append(data.diZhiWuXingStr);
        spanStrBuilder.append("\n\n");
        appendLine(spanStrBuilder, wuxingParamsTitle[2], new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(mainColor));
        spanStrBuilder.append(nayinwuxing);
        wuxingText = spanStrBuilder.toString();
        view.setText(spanStrBuilder);
    }

    /**
     * 填充星秀
     *
     * @param view 填充视图
     */
    private void fillXingxiu(TextView view, int mainColor, AlmanacData data) {
        String xingxiu = data.xingXiuStr;
        SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder();
        appendLine(spanStrBuilder, xingxiu, new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(mainColor));

        String analysis = "";
        String[] analysisArray = ResourceUtils.getStringArray4(R.array.almanac_xingxiu_analysis);
        // The first entry starting with the xingxiu name supplies the explanation; the text after
        // its first '#' is used, so Name#desc gives desc, and an entry without '#' is used whole.
        for (int i = 0; i < analysisArray.length; i++) {
            String entry = analysisArray[i];
            if (entry.startsWith(xingxiu)) {
                if (entry.contains("#")) {
                    analysis = entry.substring(entry.indexOf("#") + 1, entry.length());
                } else {
                    analysis = entry;
                }
                break;
            }
        }
        spanStrBuilder.append(analysis);
        xingxiuText = spanStrBuilder.toString();
        view.setText(spanStrBuilder);
    }

    /**
     * 填充宜忌
     */
    private void showYiJi(AlmanacData data, int mainColor, boolean flag) {
        // Reset first so an empty data string leaves no stale items for sharing.
        yiJiItems = new String[0];
        final boolean isHli = data.isHoliday;
        // The lite set of data and tables is used only when lite mode is on and the VIP lock is
        // still closed; flag true picks yi data and false picks ji data.
        final boolean isLite = AlmanacPreferences.isLiteVersionOpen(this.context);
        String datastr = "";
        if (flag) {
            if (isLite && !VipManager.isUnlocked()) {
                datastr = data.yiLitedata.toString();
            } else {
                datastr = data.yidata.toString();
            }

        } else {
            if (isLite && !VipManager.isUnlocked()) {
                datastr = data.jiLitedata.toString();
            } else {
                datastr = data.jidata.toString();
            }
        }
        // With an empty data string nothing is inflated, and the dialog shows only the empty
        // scroll view.
        if (!TextUtils.isEmpty(datastr)) {
            String[] names = null;
            String[] names2 = null;
            if (isLite && !VipManager.isUnlocked()) {
                names = ResourceUtils.getStringArray4(R.array.alc_liteversion_yiji_list);
                names2 = ResourceUtils.getStringArray4(R.array.alc_liteversion_yiji_list2);
            } else {
                names = ResourceUtils.getStringArray4(R.array.almanac_yiji_list);
                names2 = ResourceUtils.getStringArray4(R.array.almanac_yiji_list2);
            }
            // Names and explanations are concatenated in the same order, so a label's position in
            // allNames is also the position of its explanation in allAnalysis.
            final List<String> allNames = new ArrayList<String>();
            Collections.addAll(allNames, names);
            Collections.addAll(allNames, names2);
            String[] datas = null;
            String[] datas2 = null;
            if (isLite && !VipManager.isUnlocked()) {
                datas = ResourceUtils.getStringArray4(R.array.alc_liteversion_yiji_analysis);
                datas2 = ResourceUtils.getStringArray4(R.array.alc_liteversion_yiji_analysis2);
            } else {
                datas = ResourceUtils.getStringArray4(R.array.almanac_yiji_analysis);
                datas2 = ResourceUtils.getStringArray4(R.array.almanac_yiji_analysis2);
            }
            final List<String> allAnalysis = new ArrayList<String>();
            Collections.addAll(allAnalysis, datas);
            Collections.addAll(allAnalysis, datas2);

            // Items are split on '#' when the string contains one, otherwise on single spaces.
            if (datastr.contains("#")) {
                yiJiItems = datastr.split("[#]");
            } else {
                yiJiItems = datastr.split("[ ]");
            }

            final List<OptionItem> optionItems = new ArrayList<>();
            for (int i = 0; i < yiJiItems.length; i++) {
                OptionItem optionItem = new OptionItem();
                // The item code equals its grid position, which the click listener compares
                // against pos.
                optionItem.code = i;
                optionItem.label = yiJiItems[i];
                optionItem.selected = false;
                optionItems.add(optionItem);
            }

            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.alc_dialog_yiji,
                            containerLayout, false);
            scrollView.setVisibility(View.GONE);
            containerLayout.addView(viewGroup);
            containerLayout.setVisibility(View.VISIBLE);
            // Items are laid out four per row.
            GridLayoutManager layoutManager = new GridLayoutManager(this.context, 4, GridLayoutManager.VERTICAL, false);
            final RecyclerView recyclerView = (RecyclerView) viewGroup.findViewById(R.id.alc_yiji_recyclerview);
            final TextView jieshiTextView = (TextView) viewGroup.findViewById(R.id.alc_hl_yiji_dialog_jieshi_tv);
            final YiJiAdapter adapter = new YiJiAdapter(optionItems, R.layout.alc_yiji_grid_item, isHli);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // A tap selects only the tapped item, records an event whose name is a fixed prefix
            // plus the label, redraws the grid and shows the matching explanation below it.
            adapter.setOnItemClickListener(new ItemClickListener<OptionItem>() {

                @Override
                public void onItemClick(View itemView, int pos, OptionItem obj) {
                    for (OptionItem item : optionItems) {
                        if (item.code == pos) {
                            item.selected = true;
                        } else {
                            item.selected = false;
                        }
                    }
                    final int year = HuangliDialog.this.data.solarYear;
                    final int month = HuangliDialog.this.data.solarMonth;
                    final int day = HuangliDialog.this.data.solarDay;
                    if (flag) {
                        EventTracker2.onEvent(context, "\u5b9c:" + obj.getLabel());
                    } else {
                        EventTracker2.onEvent(context, "\u5fcc:" + obj.getLabel());
                    }
                    adapter.notifyDataSetChanged();
                    if (obj != null) {
                        String analysis = "";
                        try {
                            // The explanation is looked up by label text; the finally block still
                            // sets the text view when the caught exception is thrown, leaving it
                            // empty in that case.
                            int index = allNames.indexOf(obj.getLabel());
                            analysis = allAnalysis.get(index);
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        } finally {
                            jieshiTextView.setText(analysis);
                        }
                    }
                }
            });
        }

    }

    /**
     * 填充彭祖
     *
     * @param view 填充视图
     */
    private void fillPengzhu(TextView view, int mainColor, AlmanacData data) {
        // Three label and description pairs from the data are shown as bold colored headings, each
        // followed by its description and a blank line between sections.
        String ganfangfa = data.pzGanLabel;
        String ganfangfaanalysis = data.pzGanDesc;
        String zhifangfa = data.pzZhiLabel;
        String zhifangfaanalysis = data.pzZhiDesc;
        String tianjian = data.pzJianchuLabel;
        String tianjianchuanalysis = data.pzJianchuDesc;

        SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder();
        appendLine(spanStrBuilder, ganfangfa, new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(mainColor));
        spanStrBuilder.append(ganfangfaanalysis);
        spanStrBuilder.append("\n\n");
        appendLine(spanStrBuilder, zhifangfa, new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(mainColor));
        spanStrBuilder.append(zhifangfaanalysis);
        spanStrBuilder.append("\n\n");
        appendLine(spanStrBuilder, tianjian, new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(mainColor));
        spanStrBuilder.append(tianjianchuanalysis);

        pengzhuText = spanStrBuilder.toString();
        view.setText(spanStrBuilder);
    }

    /**
     * 填充建除
     *
     * @param view 填充视图
     */
    private void fillJianchu(TextView view, AlmanacData data, int mainColor) {
        // Same lookup rule as fillXingxiu: the first entry starting with the jianchu name, with
        // the text after its first '#' taken as the explanation.
        String jianchu = data.jianChuStr;
        String analysis = "";
        SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder();
        appendLine(spanStrBuilder, jianchu, new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(mainColor));
        String[] jianchuarray = ResourceUtils.getStringArray4(R.array.almanac_jianchu_analysis);
        for (int i = 0; i < jianchuarray.length; i++) {
            String entry = jianchuarray[i];
            if (entry.startsWith(jianchu)) {
                if (entry.contains("#")) {
                    analysis = entry.substring(entry.indexOf("#") + 1, entry.length());
                } else {
                    analysis = entry;
                }
                break;
            }
        }
        spanStrBuilder.append(analysis);
        jianchuText = spanStrBuilder.toString();
        view.setText(spanStrBuilder);
    }

    /**
     * 填充六合、三合
     *
     * @param view 填充视图
     */
    private void fillLuckyZodiac(TextView view, AlmanacData data, int mainColor) {
        // Entry 0 of luckyzodiac feeds the first block and entries 1 and 2 the second; each value
        // indexes both the animal and the branch array.
        int[] luckyzodiac = data.luckyzodiac;

        String[] ani = getStringArray6(R.array.oms_mmc_animals);
        String[] ganzhis = getStringArray6(R.array.oms_mmc_di_zhi);

        String lhtitle = "\u516d\u5408\u751f\u8096:" + ani[luckyzodiac[0]];
        SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder();
        appendLine(spanStrBuilder, lhtitle, new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(mainColor));
        spanStrBuilder.append(getFormattedString(R.string.alc_almanac_lucky_zodiac_lh, ani[luckyzodiac[0]], ganzhis[luckyzodiac[0]]));
        spanStrBuilder.append("\n\n");

        String shtitle1 = "\u4e09\u5408\u751f\u8096:" + ani[luckyzodiac[1]] + "\u3001";
        String shtitle2 = ani[luckyzodiac[2]];
        appendLine(spanStrBuilder, shtitle1 + shtitle2, new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(mainColor));
        spanStrBuilder.append(getFormattedString(R.string.alc_almanac_lucky_zodiac_sh, ani[luckyzodiac[1]], ganzhis[luckyzodiac[1]],
                ani[luckyzodiac[2]], ganzhis[luckyzodiac[2]]));
        // Plain text of both blocks, kept as cyclicalYearText.
        cyclicalYearText = spanStrBuilder.toString();
        view.setText(spanStrBuilder);
    }

    /**
     * 填充农历的日子
     *
     * @param view 填充视图
     */
    private void fillLunarAbout(TextView view, AlmanacData data) {
        // An optional introduction from resources is shown first, followed by the detail text for
        // the lunar day.
        Resources res = context.getResources();

        SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder();
        String detail = res.getString(R.string.alc_data_lunar_about);
        if (!TextUtils.isEmpty(detail)) {
            appendSpanned(spanStrBuilder, detail);
            spanStrBuilder.append("\n\n");
        }
        //日
        String[] day = res.getStringArray(R.array.alc_data_day_detail);

        // lunarDay is one-based, so day 1 reads index 0 of the day-detail array.
        appendSpanned(spanStrBuilder, day[data.lunarDay - 1], new StyleSpan(Typeface.BOLD));
        lunarTimeText = spanStrBuilder.toString();
        view.setText(spanStrBuilder);
    }

    // ================================ 授权 ================================

    /**
     * 权限请求的返回
     */
    public void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 101 is handled, and an empty result array returns at once.
        switch (requestCode) {
            case 101:
                if (grantResults.length == 0) {
                    return;
                }

                int grantResult = grantResults[0];
                break;
        }
    }

    /**
     * Order of work: refresh the ad for this type, store the data, reset the shared views to the
     * text layout, then let the matching branch fill the title and content.
     */
    public void setData(AlmanacData data, int type) {

        if (adView != null) {
            adView.refresh(type);
        }

        this.data = data;
        Resources res = context.getResources();
        // Holiday days use the red theme; all other days use the green theme for the main color
        // and title background.
        boolean isHli = data.isHoliday;
        int colorId = R.color.alc_hl_color_red_first;
        // 吉凶
        if (!isHli) {
            colorId = R.color.alc_hl_color_green_first;
        }
        int mainColor = res.getColor(colorId);

        titleZeriText.setTextColor(res.getColor(R.color.alc_hl_color_black_first));
        titleZeriText.setVisibility(View.GONE);
        analysisText.setTextColor(res.getColor(R.color.alc_hl_color_black_first));
        analysisText.setText("");

        int resId = R.drawable.alc_analysis_dialog_title_bg;
        if (isHli) {
        } else {
            resId = R.drawable.alc_analysis_dialog_title_green_bg;
        }
        titleLayout.setBackgroundResource(resId);
        tuijianLayout.setVisibility(View.GONE);

        // Clearing the container lets one dialog instance be reused for several types without
        // stacking layouts.
        containerLayout.removeAllViews();
        containerLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        if (type == 0) {
            currentType = 0;
            titleZeriText.setVisibility(View.GONE);
            titleText.setText(R.string.almanac_huangli_yi_title);
            showYiJi(data, mainColor, true);
        } else if (type == 1) {
            currentType = 1;
            titleZeriText.setVisibility(View.GONE);
            titleText.setText(R.string.almanac_huangli_ji_title);
            showYiJi(data, mainColor, false);
        } else if (type == 2) {
            currentType = 2;
            // Hour verdicts come from data.shichenxiongji, and showShichen does nothing when that
            // array is null or empty.
            showShichen(data, data.shichenxiongji);
            titleText.setText(R.string.almanac_huangli_shichen);
        } else if (type == 3) {
            currentType = 3;
            titleText.setText(R.string.almanac_huangli_taishen);
            fillTaishen(analysisText, mainColor, data);
        } else if (type == 4) {
            currentType = 4;
            fillZhengchong(analysisText, mainColor, data);
            titleText.setText(R.string.almanac_huangli_zhengchong);
        } else if (type == 5) {
            currentType = 5;
            fillHeidao(analysisText, mainColor, data);
            titleText.setText(R.string.alc_hl_home_huangdao_hei_dao);
        } else if (type == 6) {
            currentType = 6;
            titleText.setText(R.string.alc_hl_home_xingxiu);
            fillXingxiu(analysisText, mainColor, data);
        } else if (type == 7) {
            currentType = 7;
            titleText.setText(R.string.alc_hl_home_pengzhubaiji);
            fillPengzhu(analysisText, mainColor, data);
        } else if (type == 8) {
            currentType = 8;
            titleText.setText(R.string.almanac_huangli_jianchu);
            fillJianchu(analysisText, data, mainColor);
        } else if (type == 9) {
            currentType = 9;
            titleText.setText(R.string.alc_hl_home_wuxing);
            fillWuxing(analysisText, data, mainColor);
        } else if (type == 10) {
            currentType = 10;
            titleText.setText(R.string.almanac_huangli_jinribazi);
            fillBazi(analysisText, data, mainColor);
            //农历的日子
        } else if (type == 12) {
            currentType = 12;
            titleText.setText(R.string.alc_data_lunar_titme);
            fillLunarAbout(analysisText, data);
            //周几
        } else if (type == 13) {
            currentType = 13;
            // Language settings 0, 1 and 2 use the Chinese weekday names, any other the English
            // ones; data.week − 1 converts Sunday-first 1 to 7 into an index.
            if (AppConfig.languageSetting == 0 || AppConfig.languageSetting == 1 || AppConfig.languageSetting == 2) {
                heidaoText = context.getResources().getStringArray(R.array.almanac_week_cn)[data.week - 1];
            } else {
                heidaoText = context.getResources().getStringArray(R.array.almanac_week_en)[data.week - 1];
            }
            titleText.setText(heidaoText);
            fillWeek(analysisText, data);
        } else if (type == 20) {
            currentType = 20;
            // getZodiacIndex takes a one-based month, so the zero-based solarMonth is raised by
            // one.
            constellationIndex = ConstellationUtil.getZodiacIndex(data.solarMonth + 1, data.solarDay);
            titleText.setText(context.getResources().getStringArray(R.array.alc_liteversion_shichen_constellation_array)[constellationIndex]);
            // The constellation body is set directly from resources, so no plain-text copy is
            // stored; case 20 of shareByType reads the arrays again.
            analysisText.setText(context.getResources().getStringArray(R.array.alc_liteversion_shichen_constellation_content_array)[constellationIndex]);
        } else if (type == 23) {
            currentType = 23;
            titleText.setText(R.string.alc_hl_home_luck_animal);
            fillLuckyZodiac(analysisText, data, mainColor);
        }

    }

    /**
     * show and dismiss both check for a null dialog before forwarding.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The only view wired to this listener is the share button.
     */
    @Override
    public void onClick(View v) {
        shareByType(currentType, data);
    }


    /**
     * Text of the page filled most recently; because every page overwrites these, sharing reads
     * the per-hour arrays instead.
     */
    private String shichenText;
    private String shichenYangsheng;
    /**
     * Twelve slots, one per hour index, written by fillShichenItem.
     */
    private final String[] shichenTexts = new String[12];
    private final String[] shichenYangshengs = new String[12];
    /**
     * Page currently on screen, set from getLunarTime in showShichen and updated by
     * onPageSelected.
     */
    private int shichenIndex;

    /**
     * Short forwarders to ResourceUtils for strings, formatted strings and string arrays.
     */
    private String getString3(int id) {
        return ResourceUtils.getStringById(id);
    }


    private String getFormattedString(int id, Object... formatArgs) {
        return ResourceUtils.getFormattedString(id, formatArgs);
    }


    private String[] getStringArray6(int id) {
        return ResourceUtils.getStringArray4(id);
    }
}
