/*
 * Shows one day's almanac data as a vertical panel and sends taps on its parts to other screens.
 * setHuangLi is the only entry point: it stores the AlmanacData, inflates and binds the child
 * views the first time, picks a green or red colour mode, and then fills every child view from
 * that data. Click listeners are attached only inside bindViews, so no click can arrive before
 * setHuangLi has run. onClick routes each tap by view id, either to static navigation helpers or
 * to the OnAlmanacListener set through setHuangliViewCallback.
 */
package com.velviria.almanac.almanac.view;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.algorithmic.AlmanacCalendar;
import com.velviria.almanac.base.enum_.AlmanacType;
import com.velviria.almanac.liteversion.widget.LiteLuopanView;
import com.velviria.almanac.liteversion.widget.LiteWeekView;
import com.velviria.almanac.liteversion.widget.PicsurroundView;
import com.velviria.almanac.liteversion.widget.ZodiacsAfoulView;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.util.res.AlmanacTextUtils;
import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.feast.core.Feast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import oms.mmc.util.LogUtil;

import vip.VipManager;

import app.push.VipHelper;

import androidx.core.content.ContextCompat;
import com.velviria.almanac.base.util.ConstellationUtils;
import almanac.navigation.AlmanacJumper;
import app.route.RouteLauncher;
import app.navigation.AppNavigator;

public class LiteHuangliContainer extends LinearLayout implements View.OnClickListener {
    /**
     * Paints the day, holiday and bottom labels from huangliMode: 0 gives green and 1 gives red.
     * Any other value leaves the current colours unchanged. It writes into bound views, so it only
     * works once bindViews has run, which updateHolidayState guarantees by being called after
     * initLayout.
     */
    private void applyTextColors() {
        int greenColor = ContextCompat.getColor(getContext(), R.color.alc_hl_color_green_first);
        int redColor = ContextCompat.getColor(getContext(), R.color.alc_hl_color_red_first);

        if (huangliMode == 0) {
            dayText.setTextColor(greenColor);
            holidayText.setTextColor(greenColor);
            dateView.setBottomTextColor(greenColor);
            zodiacsView.setTextColor(greenColor);
            weekView.setBottomTextColor(greenColor);
            luopanView.setBottomTextColor(greenColor);
            timeView.setTopTextColor(greenColor);
            constellationView.setBottomTextColor(greenColor);
        } else if (huangliMode == 1) {
            dayText.setTextColor(redColor);
            holidayText.setTextColor(redColor);
            dateView.setBottomTextColor(redColor);
            zodiacsView.setTextColor(redColor);
            weekView.setBottomTextColor(redColor);
            luopanView.setBottomTextColor(redColor);
            timeView.setTopTextColor(redColor);
            constellationView.setBottomTextColor(redColor);
        }

    }

    private Context context;
    private AlmanacData almanacData;
    // 0: green (ordinary day), 1: red (holiday)
    private int huangliMode = 0;
    /**
     * Set on the first initLayout call so later setHuangLi calls reuse the existing children
     * instead of inflating a second copy of the layout into this container.
     */
    private boolean initialized = false;
    private View topLayView;
    private TextView dayText;
    private TextView holidayText;
    private GifView zeriImage;
    private ImageView jieqiImage;
    private TextView jieqiText;
    private TextView festivalText;
    private TextView festivalMoreText;
    private PicsurroundView dateView;
    private LiteWeekView weekView;
    private PicsurroundView constellationView;
    private PicsurroundView timeView;
    private ZodiacsAfoulView zodiacsView;
    private LiteLuopanView luopanView;
    private TextView yiView;
    private TextView jiView;

    @SuppressWarnings("unused")
    public LiteHuangliContainer(Context context) {
        super(context);
        this.context = context;
    }

    @SuppressWarnings("unused")
    public LiteHuangliContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Called on every setHuangLi, but does its work only once. inflate with this as the root
     * attaches the layout's children directly to this LinearLayout before bindViews looks them up.
     */
    private void initLayout() {
        if (initialized) {
            return;
        }
        initialized = true;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.alc_home_hl_top_bg_color);
        inflate(context, R.layout.alc_liteversion_huangli_layout, this);
        bindViews();
    }

    /**
     * Every view given this as listener is dispatched by id in onClick. dayText, holidayText,
     * jieqiImage, dateView and weekView get no listener, so taps on them do nothing here.
     */
    private void bindViews() {
        topLayView = findViewById(R.id.alc_lite_huangli_top_lay_view);
        topLayView.setOnClickListener(this);
        zeriImage = (GifView) findViewById(R.id.alc_home_hl_zeri_img);
        zeriImage.setOnClickListener(this);
        festivalText = (TextView) findViewById(R.id.alc_lite_huangli_fes_holiday_text);
        festivalText.setOnClickListener(this);
        festivalMoreText = (TextView) findViewById(R.id.alc_lite_huangli_fes_holiday_more_text);
        festivalMoreText.setOnClickListener(this);

        dayText = (TextView) findViewById(R.id.alc_lite_huangli_top_day_text);
        holidayText = (TextView) findViewById(R.id.alc_lite_huangli_top_holiday_tv);
        jieqiImage = (ImageView) findViewById(R.id.alc_lite_huangli_top_jieqi_iv);
        jieqiText = (TextView) findViewById(R.id.alc_lite_huangli_fes_jieqi_text);
        jieqiText.setOnClickListener(this);
        dateView = (PicsurroundView) findViewById(R.id.alc_lite_huangli_date_view);
        zodiacsView = (ZodiacsAfoulView) findViewById(R.id.alc_lite_huangli_zodiacs_view);
        zodiacsView.setOnClickListener(this);
        weekView = (LiteWeekView) findViewById(R.id.alc_lite_huangli_week_view);
        yiView = (TextView) findViewById(R.id.alc_lite_huangli_yi_view);
        yiView.setOnClickListener(this);

        luopanView = (LiteLuopanView) findViewById(R.id.alc_lite_huangli_caiwei_view);
        luopanView.setOnClickListener(this);
        jiView = (TextView) findViewById(R.id.alc_lite_huangli_ji_view);
        jiView.setOnClickListener(this);
        timeView = (PicsurroundView) findViewById(R.id.alc_lite_huangli_time_view);
        timeView.setOnClickListener(this);
        constellationView = (PicsurroundView) findViewById(R.id.alc_lite_huangli_constellation_view);
        constellationView.setOnClickListener(this);
    }

    /**
     * The order matters. initLayout must come first because the later steps write into bound
     * views. updateHolidayState must come before updateViews because the week badge choice reads
     * huangliMode.
     */
    public void setHuangLi(AlmanacData almanacData) {
        this.almanacData = almanacData;
        initLayout();
        updateHolidayState();
        updateViews();
    }

    private void updateHolidayState() {
        // && binds tighter than ||, so this reads (isHoliday && !isTiaoXiu) || isPublicHoliday ||
        // isSpecialDay(caiTuId). For example, a holiday that is also a tiaoxiu day, with no
        // public-holiday flag and no special caiTuId, stays green (mode 0).
        if (almanacData.isHoliday && !almanacData.isTiaoXiu || almanacData.isPublicHoliday || AlmanacCalendar.isSpecialDay(almanacData.caiTuId)) {
            huangliMode = 1;
        } else {
            huangliMode = 0;
        }
        applyTextColors();
    }

    private void updateViews() {
        if (almanacData == null) {
            return;
        }
        updateFestivalText();
        setDay(almanacData.solarDay);
        updateHolidayIcons();
        updateJieqi();
        // The top line joins the lunar year and month strings. The bottom line is the lunar prefix
        // string, then the lunar day, then the 日 suffix.
        String yearLunar = almanacData.lunarYearStr + almanacData.lunarMonthStr;
        String dayLunar = context.getString(R.string.oms_mmc_date_lunar) + almanacData.lunarDayStr + "日";
        dateView.setTopText(yearLunar);
        dateView.setBottomText(dayLunar);
        int animalDay = almanacData.animal;
        int animalYear = almanacData.animalzc;

        // The note names the year's animal, taken from the oms_mmc_animals array at index
        // animalzc. The left icon is the day animal and the right icon is the year animal, both
        // resolved by the alc_liteversion_animal_N drawable name.
        String[] animals = context.getResources().getStringArray(R.array.oms_mmc_animals);
        String str = context.getString(R.string.alc_liteversion_zodiacs_note, animals[animalYear]);
        zodiacsView.setText(str);
        zodiacsView.setDrawableLeft(ContextCompat.getDrawable(context, getAnimalDrawableId(animalDay)));
        zodiacsView.setDrawableRight(ContextCompat.getDrawable(context, getAnimalDrawableId(animalYear)));
        weekView.setTopText(almanacData.weekENStr);
        weekView.setBottomText(almanacData.weekCNStr);

        // A badge appears only for public holidays or tiaoxiu days, and its colour follows
        // huangliMode. A public holiday always forces mode 1, so it gets the red holiday badge. A
        // tiaoxiu-only day is green, and gets the green tiaoxiu badge, unless its caiTuId is a
        // special day.
        if (almanacData.isPublicHoliday || almanacData.isTiaoXiu) {
       if (huangliMode == 0) {
            weekView.setDrawable(R.drawable.almanac_green_diaoxiu);
       } else if (huangliMode == 1) {
            weekView.setDrawable(R.drawable.almanac_red_holiday);
       }
        } else {
            weekView.setDrawable(null);
        }

        // The lite list is used unless VipManager reports the content unlocked, in which case the
        // full list replaces it. Either list is rendered through formatHashSeparated.
        String yiHuangli = almanacData.yiLitedata.toString();
        if(VipManager.isUnlocked()){
            yiHuangli = almanacData.yidata.toString();
        }
        String yiString = AlmanacTextUtils.formatHashSeparated(context, yiHuangli);
        yiView.setText(yiString);

        String jiHuangli = almanacData.jiLitedata.toString();
        if(VipManager.isUnlocked()){
            jiHuangli = almanacData.jidata.toString();
        }
        String jiString = AlmanacTextUtils.formatHashSeparated(context, jiHuangli);
        jiView.setText(jiString);
        luopanView.setDirection(almanacData.caishenfw);
        luopanView.setBottomText(almanacData.caishenfwStr);
        String shichenText = context.getString(R.string.alc_liteversion_shichen_jx, almanacData.shichenGan + almanacData.shichenZhi, almanacData.shichenjixiong);
        timeView.setTopText(shichenText);
        timeView.setBottomText(almanacData.solarShichen);
        // solarMonth is zero-based, so 1 is added before computing the sign. The same index
        // selects both the name array entry and the CONSTELLATION_IMAGES entry, so those two must
        // list the signs in the same order.
        int index = ConstellationUtils.getConstellationIndex(almanacData.solarMonth + 1, almanacData.solarDay);
        constellationView.setBottomText(context.getResources().getStringArray(R.array.alc_liteversion_shichen_constellation_array)[index]);
        constellationView.setDrawableLeft(ContextCompat.getDrawable(context, ConstellationUtils.CONSTELLATION_IMAGES[index]));
    }


    /**
     * A null or empty term string becomes "", so the label is blanked rather than keeping the
     * previous day's term.
     */
    private void updateJieqi() {
        String jqStr = almanacData.jieQiStr;
        if (TextUtils.isEmpty(jqStr)) {
            jqStr = "";
        }
        jieqiText.setText(jqStr);
    }

    /**
     * Both indicators are hidden first so a previous day's icon or holiday name never lingers. A
     * caiTuId of -1 shows neither. Solar-term ids are checked before big-holiday ids. A term whose
     * drawable lookup returns 0 stays hidden. A holiday name is read from big_holiday_name at the
     * id's position in big_holiday_id, so those arrays are parallel.
     */
    private void updateHolidayIcons() {
        holidayText.setVisibility(GONE);
        jieqiImage.setVisibility(GONE);
        if (almanacData.caiTuId != -1) {
            if (Arrays.asList(getResources().getStringArray(R.array.solar_terms_id)).contains(String.valueOf(almanacData.caiTuId))) {
                int jieQiImgId = getCaituDrawableId(almanacData.caiTuId);
                if (jieQiImgId > 0) {
                    jieqiImage.setImageResource(jieQiImgId);
                    jieqiImage.setVisibility(VISIBLE);
                } else {
                    jieqiImage.setVisibility(GONE);
                }
            } else if (Arrays.asList(ResourceUtils.getStringArray4(R.array.big_holiday_id)).contains(String.valueOf(almanacData.caiTuId))) {
                int index = Arrays.asList(ResourceUtils.getStringArray4(R.array.big_holiday_id)).indexOf(String.valueOf(almanacData.caiTuId));
                holidayText.setText(ResourceUtils.getStringArray4(R.array.big_holiday_name)[index]);
                holidayText.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Builds the festival label in two buckets: names of type 0 or 1 go into content2, and other
     * names go into text, where j caps them at three. The loop stops once zoneMoonI passes 3, so
     * at most four names are taken in all. A name longer than 16 characters is cut to 17
     * characters plus "..." only when unlocked. Otherwise a name of 7 or more characters is cut to
     * 6 characters plus "...", so a 10-character name becomes 6 characters plus "..." even when
     * unlocked.
     */
    private void updateFestivalText() {
        List<Feast> list = new ArrayList<>();
        list.addAll(almanacData.festivalList);
        String extraText = "";
        String text = "";
        String content2 = "";
        int zoneMoonI = 0;
        int j = 0;
        for (int i = 0, size = list.size(); i < size && zoneMoonI <= 3; i++) {
            String content = "\n";
            Feast fest = list.get(i);
            String name = fest.name;
            // festival types 0 and 1 are listed separately after the others
            if (fest.festivalType == 0 || fest.festivalType == 1) {
                if (!TextUtils.isEmpty(name)) {
                    zoneMoonI++;
                    if (name.length() > 16 && VipManager.isUnlocked()) {
                        name = name.substring(0, 17) + "...";
                    } else if (name.length() >= 7) {
                        name = name.substring(0, 6) + "...";
                    }
                    // The newline separator is dropped for the first name in each bucket, so the
                    // text never starts with a blank line.
                    if (content2.equals("")) {
                        content = "";
                    }
                    content2 = content2 + content + name;
                }
            } else if (j <= 2 && !TextUtils.isEmpty(name)) {
                zoneMoonI++;
                j++;
                if (text.equals("")) {
                    content = "";
                }
                text = text + content;
                if (name.length() > 16 && VipManager.isUnlocked()) {
                    name = name.substring(0, 17) + "...";
                } else if (name.length() >= 7) {
                    name = name.substring(0, 6) + "...";
                }
                text = text + name;
            }
        }

        // The Qilin and Fenghuang notes are joined with no separator, and the Tanbing note goes on
        // its own line. This whole block is placed above the other festival names, and the type 0
        // and 1 names go last.
        if (almanacData.isQilin) {
            extraText = ResourceUtils.getStringById(R.string.alc_data_ql);
        }

        if (almanacData.isFenghuang) {
            extraText = extraText + ResourceUtils.getStringById(R.string.alc_data_fh);
        }
        if (almanacData.isTanbing) {
            if (!TextUtils.isEmpty(extraText)) {
                extraText = extraText + "\n";
            }
            extraText = extraText + ResourceUtils.getStringById(R.string.alc_data_tanbing);
        }

        if (TextUtils.isEmpty(text)) {
            text = extraText;
        } else if (!TextUtils.isEmpty(extraText)) {
            text = extraText + "\n" + text;
        }

        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(content2)) {
            text = text + "\n";
        }

        text = text + content2;

        festivalText.setText(text);
        // The "more" entry is shown only when some festival or note text exists.
        festivalMoreText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }


    /**
     * Font padding is turned off on the large day number.
     */
    private void setDay(int day) {
        String s = String.valueOf(day);
        dayText.setText(s);
        dayText.setIncludeFontPadding(false);
    }

    /**
     * getIdentifier returns 0 when no drawable matches the name. The alc_liteversion_animal_0
     * fallback is used only when the lookup throws.
     */
    public int getAnimalDrawableId(int animalIndx) {
        int id = 0;
        try {
            id = getResources().getIdentifier("alc_liteversion_animal_" + animalIndx, "drawable", context.getPackageName());
        } catch (Exception e) {
            LogUtil.logError("GreenAlmanacView", "没有找到资源文件!", e);
            id = R.drawable.alc_liteversion_animal_0;
        }
        return id;
    }

    /**
     * Returns 0 when the lookup finds nothing or throws. updateHolidayIcons treats only a value
     * above 0 as a usable image.
     */
    public int getCaituDrawableId(int caituID) {
        int id = 0;
        try {
            id = getResources().getIdentifier("almanac_caitu_" + caituID, "drawable", context.getPackageName());
        } catch (Exception e) {
            id = 0;
        }
        return id;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.alc_home_hl_zeri_img) {
            AlmanacJumper.openZeriMain(getContext());
        } else if (id == R.id.alc_lite_huangli_fes_holiday_text || id == R.id.alc_lite_huangli_fes_holiday_more_text) {
            addFestivalsToCalendar();
        } else if (id == R.id.alc_lite_huangli_fes_jieqi_text) {
            // A jieqi of -1 means the day has no solar term, so nothing opens. Otherwise the value
            // indexes alc_jieqi_urls, and the term's name becomes the page title.
            int jieqiIndex = almanacData.jieqi;
            if (jieqiIndex == -1) {
                return;
            }
            String[] ids = ResourceUtils.getStringArray4(R.array.alc_jieqi_urls);
            AppNavigator.openWebUrlWithTitle(ids[jieqiIndex], almanacData.jieQiStr);
        } else if (id == R.id.alc_lite_huangli_zodiacs_view) {
            onZodiacsClick();
        } else if (id == R.id.alc_lite_huangli_yi_view) {
            onYiClick();
        } else if (id == R.id.alc_lite_huangli_ji_view) {
            onJiClick();
        } else if (id == R.id.alc_lite_huangli_caiwei_view) {
            onCaiweiClick();
        } else if (id == R.id.alc_lite_huangli_time_view) {
            onTimeClick();
        } else if (id == R.id.alc_lite_huangli_constellation_view) {
            onConstellationClick();
        } else if (id == R.id.alc_lite_huangli_top_lay_view) {
            // Tapping the top area opens the today voice route with true.
            RouteLauncher.openTodayVoice(getContext(), true);
        }
    }

    /**
     * The festival ids are collected with types 0 and 1 first and all others after, which is the
     * reverse of their order in the label. They are then opened for this day's solar date. Nothing
     * opens when the data or its festival list is null or empty.
     */
    private void addFestivalsToCalendar() {
        if (almanacData != null && almanacData.festivalList != null && !almanacData.festivalList.isEmpty()) {
            List<String> festivalList = new ArrayList<>();
            for (Feast fest : almanacData.festivalList) {
                if (fest.festivalType == 0 || fest.festivalType == 1) {
                    festivalList.add(String.valueOf(fest.id));
                }
            }
            for (Feast fest : almanacData.festivalList) {
                if (fest.festivalType != 0 && fest.festivalType != 1) {
                    festivalList.add(String.valueOf(fest.id));
                }
            }
            if (festivalList.size() == 0) {
                return;
            }
            // clear() zeroes every field, including the time of day, so the Calendar carries only
            // the year, month and day set below.
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(Calendar.YEAR, almanacData.solarYear);
            // solarMonth is zero-based, as Calendar.MONTH is.
            calendar.set(Calendar.MONTH, almanacData.solarMonth);
            calendar.set(Calendar.DAY_OF_MONTH, almanacData.solarDay);
            String[] fes = festivalList.toArray(new String[0]);
            AlmanacJumper.openFest(getContext(), calendar, fes);
        }
    }

    /**
     * Passes 20 to the listener. The tap is ignored while no callback is set.
     */
    private void onConstellationClick() {
        if (huangliCallback != null) {
            huangliCallback.onHuangliClick(20);
        }
    }

    /**
     * Ji and Yi taps open the same YiJi details page for the day's solar value.
     */
    private void onJiClick() {
        VipHelper.INSTANCE.openAlmanacDetailsByType(getContext(), almanacData.solar, AlmanacType.YiJi);
    }

    /**
     * Hands the whole day's data to the listener. This happens only when both the data and the
     * callback are present.
     */
    private void onCaiweiClick() {
        if (almanacData != null) {
            if (huangliCallback != null) {
                huangliCallback.onHuangliMingliToolClick(almanacData);
            }
        }
    }

    /**
     * Passes 2 to the listener when one is set.
     */
    private void onTimeClick() {
        if (huangliCallback != null)
            huangliCallback.onHuangliClick(2);
    }

    private void onYiClick() {
        VipHelper.INSTANCE.openAlmanacDetailsByType(getContext(), almanacData.solar, AlmanacType.YiJi);
    }

    /**
     * Passes 4 to the listener when one is set.
     */
    private void onZodiacsClick() {
        if (huangliCallback != null) {
            huangliCallback.onHuangliClick(4);
        }
    }

    /**
     * Stays null until setHuangliViewCallback is called. Each handler that uses it checks for null
     * first.
     */
    private AlmanacHuangLiView.OnAlmanacListener huangliCallback;

    public void setHuangliViewCallback(AlmanacHuangLiView.OnAlmanacListener almanacHuangliViewCallback) {
        huangliCallback = almanacHuangliViewCallback;
    }

    /**
     * Adds nothing to what LinearLayout saves, so almanacData and huangliMode do not survive a
     * save and restore. setHuangLi has to be called again to refill the panel.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);

    }
}
