/*
 * Renders one day cell of a calendar grid. On construction it inflates its item layout into itself
 * and caches three palette colours and the cached language value. onFinishInflate then looks up
 * the child views. bindData turns a DayCellData into check and selection state, day number, lunar
 * and cyclical-day text, an icon, colours and a holiday badge. bindData depends on onFinishInflate
 * having run, because every child field is null until then.
 */
package com.velviria.almanac.perpetualcalendar.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.util.res.AlmanacTextUtils;

import java.util.Calendar;

import app.theme.ColorPalette;

import oms.mmc.util.LogUtil;

import app.util4.AppConfig;

public class DayCellLayout extends FrameLayout {
    private static final boolean DEBUG = LogUtil.DEBUG;

    /**
     * Input for bindData. calendar supplies the day of month, and almanacData supplies the texts
     * and holiday or weekend flags. The boolean holiday here is separate from
     * almanacData.isHoliday: it suppresses the lunar and cyclical rows, while
     * almanacData.isHoliday drives the red colouring.
     */
    public static class DayCellData {
        public Calendar calendar;
        public AlmanacData almanacData;
        public boolean holiday;
        public boolean visible;
        public boolean selected;
        public boolean showGanzhi;
        public boolean showJishi;
        public boolean checked;
        public boolean isSpecialDay;
    }

    private CheckedTextView dayBackground;
    private TextView dayText;
    private TextView lunarText;
    private TextView ganzhiText;
    private TextView holidayText;
    private ImageView jishiImage;

    private int blackColor;
    private int grayColor;
    private int redColor;
    private DayCellData cellData;
    /**
     * Read once in init from AppConfig.cachedLanguage, so a language change is not seen by
     * existing cells.
     */
    private int region;

    public DayCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * Cells are clickable so they receive touches even when no listener is set. The three colours
     * are resolved once here instead of on every bind.
     */
    private void init(Context context) {
        setClickable(true);
        View.inflate(context, R.layout.alc_yueli_item_layout, this);
        Resources resources = getResources();
        blackColor = resources.getColor(R.color.alc_hl_color_black_first);
        grayColor = resources.getColor(R.color.alc_hl_color_gray_first);
        redColor = resources.getColor(R.color.alc_base_red);
        region = AppConfig.cachedLanguage;
    }

    private void bindCalendar(Calendar calendar) {

    }


    /**
     * The shared palette that supplies the white text colour for checked cells.
     */
    private ColorPalette config = ColorPalette.getInstance();
    /**
     * Returns without touching the views when data is null. Otherwise calendar is required, and
     * almanacData is required unless holiday is true.
     */
    public void bindData(DayCellData data) {
        if (data == null) {
            return;
        }
        this.cellData = data;
        AlmanacData almanacData = data.almanacData;
        boolean holiday = data.holiday;
        boolean isShowGanzhi = AlmanacPreferences.isShowGanzhi(getContext());
        int day = data.calendar.get(Calendar.DAY_OF_MONTH);

        boolean visible = data.visible;

        // Overwrites whatever showGanzhi the caller set with the stored preference, so the
        // preference always decides whether the cyclical row shows.
        data.showGanzhi = isShowGanzhi;
        new StringBuilder().append("[DayCell]").append(String.valueOf(day));

        dayBackground.setChecked(data.checked);
        dayBackground.setSelected(data.selected);
        dayText.setText(String.valueOf(day));
        if (data.selected) {
            bindCalendar(data.calendar);
        }
        
        // INVISIBLE rather than GONE keeps the icon's space, so cells with and without the icon
        // keep the same layout.
        this.jishiImage.setVisibility(data.showJishi ? View.VISIBLE : View.INVISIBLE);
        
        // GONE removes the cell from its parent's layout entirely instead of leaving an empty
        // slot.
        if (visible) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }

        // This return skips colours and the badge background, so a holiday cell keeps whatever
        // those were from a previous bind.
        if (holiday) {
            // 不需要显示农历、干支
            lunarText.setVisibility(View.GONE);
            ganzhiText.setVisibility(View.GONE);
            return;
        }
        // 干支显示
        ganzhiText.setVisibility(data.showGanzhi ? View.VISIBLE : View.GONE);
        // 农历显示
        lunarText.setVisibility(View.VISIBLE);
        lunarText.setText(almanacData.lunarDayStr);

        ganzhiText.setText(AlmanacTextUtils.removeSpaces(almanacData.cyclicalDayStr));

        // Colours are only set for visible cells. First red or black/gray is chosen, then the
        // checked state overrides all four with white. For example, a checked weekend day ends up
        // all white.
        if (visible) {
            if (almanacData.isHoliday || almanacData.isWeekEnd) {
                dayText.setTextColor(redColor);
                lunarText.setTextColor(redColor);
                ganzhiText.setTextColor(redColor);
                holidayText.setTextColor(redColor);
            } else {
                dayText.setTextColor(blackColor);
                lunarText.setTextColor(blackColor);
                ganzhiText.setTextColor(blackColor);
                holidayText.setTextColor(grayColor);
            }

            if(data.checked){
                dayText.setTextColor(config.getWhiteColor());
                lunarText.setTextColor(config.getWhiteColor());
                ganzhiText.setTextColor(config.getWhiteColor());
                holidayText.setTextColor(config.getWhiteColor());
            }
        }

        if (almanacData.isPublicHoliday) {
            // When the cached language value equals 2, a different drawable is used for the
            // public-holiday badge.
            if (2 == region) {
                holidayText.setBackgroundResource(R.drawable.alc_yueli_holiday_hk_bg);
            } else {
                holidayText.setBackgroundResource(R.drawable.alc_yueli_holiday_bg);
            }
        } else if (almanacData.isTiaoXiu){
            holidayText.setBackgroundResource(R.drawable.alc_yueli_tiaoxiu_bg);
        } else {
            // Clearing the badge to transparent ensures that a cell rebound with ordinary day data
            // does not keep an earlier holiday or tiaoxiu background.
            holidayText.setBackgroundColor(getResources().getColor(R.color.oms_mmc_transparent));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These IDs must exist in the layout inflated by init. findViewById returns null for a
        // missing one, and bindData would then fail.
        dayBackground = findViewById(R.id.alc_calendar_item_background);
        dayText = findViewById(R.id.alc_calendar_item_day_text);
        lunarText = findViewById(R.id.alc_calendar_item_day_lunar_text);
        ganzhiText = findViewById(R.id.alc_calendar_item_gz_text);
        holidayText = findViewById(R.id.huangli_holiday_text);
        jishiImage = findViewById(R.id.alc_calendar_item_jishi_image);

    }
    public DayCellLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
