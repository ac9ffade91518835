/*
 * Draws one month as a grid of rounded cells: seven weekday rows with a header column at the left,
 * then up to five week columns of the shown month's days, each with a day number, vertical lunar
 * text, a holiday tag and optional per-day images. setDate picks the month and clears the
 * selection. setBitmapList supplies per-day image data, fetches the horse icon, then fetches each
 * day's bitmap or attaches SVGA overlays to a parent FrameLayout. onSizeChanged builds the cell
 * regions that drawing needs. Each onDraw rebuilds the cells list and the selection that touch
 * handling reads on ACTION_UP. The Paint objects are shared, so each draw helper sets the colour,
 * size, style and alpha it needs.
 */
package com.velviria.almanac.widget.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.R;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.algorithmic.modul.AlmanacDay;
import com.velviria.almanac.base.bean.DateImageBean;
import com.velviria.almanac.base.bean.DateImageResp;
import com.velviria.almanac.base.bean.DateJumpAction;
import com.velviria.almanac.util.GlideUtil;
import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.almanac.widget.monthview.DateBounds;
import com.velviria.almanac.widget.monthview.OnDatePickedListener;
import com.velviria.almanac.widget.monthview.cons.DPMode;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import decor.DPDecor;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.theme.ColorPalette;

import kotlin.text.StringsKt;

import oms.mmc.util.LogUtil;

import app.urls.EventTracker;
import app.calendar.CalendarUtils;
import app.imageload.ImageLoadCallback;
import ui.text.SpanUtils;
import display.DensityUtil;
import almanac.weeklabel.HorseImageState;

/**
 * 马年的日历视图
 * Description: 相较于其他年的日历, 添加了周标题和各个日期的马年图片
 */
public class CalendarHorseView extends View {
    /**
     * Shared fill and text paint. Nearly every draw helper changes it, and getDayPaint returns it,
     * so settings left by one cell carry into the next unless they are set again.
     */
    protected Paint paint = null;
    /**
     * Shared by the selection border, the holiday tag and the lunar highlight. drawHolidayTag
     * calls reset() on it, so every later user must set style, colour and width again.
     */
    protected Paint strokePaint = null;
    protected Paint lunarPaint = null;
    private float dayTextSize;
    private float cellTextSize;
    private float lunarTextSize;
    private float festivalTextSize;
    private float centerOffset;
    private float rowHeight;
    /**
     * The first index is the row (weekday 0..6, top to bottom) and the second is the column.
     * Column 0 holds the week headers and columns 1..5 hold the weeks. It is filled in
     * onSizeChanged, which must run before drawCalendar reads it.
     */
    private final Region[][] cellRegions = new Region[7][6];
    /**
     * Bounds of the shown month's days from the most recent onDraw, which clears and refills it.
     * Touch hit-testing and SVGA overlay placement both read it.
     */
    private final List<DateBounds> cells = new ArrayList<>();
    private OnDatePickedListener datePickedListener;
    private int viewWidth, viewHeight, oneThirdCell, twoThirdCell, threeThirdCell;
    private float cellSize;

    private int pageOffsetY = 0;
    private int pageOffsetX = 0;

    private boolean todayDisplay = true;

    private DPMode dpMode = DPMode.MULTIPLE;
    private DPDecor decorDrawer;
    /**
     * selectedDay of -1 means no day was requested. drawSelectionMark then falls back to the
     * default day or today.
     */
    private int displayYear, displayMonth, selectedDay = -1;

    /**
     * Fraction of the cell width used by the week header. Its label text size is cellSize * 0.4 /
     * 2, so a cell 175 px wide gives 17.5 px text.
     */
    private final float cellRatio = 0.4f;

    /**
     * dp2px can be called here because field initializers run after the View super constructor has
     * stored the context.
     */
    private int horizontalPadding = dp2px(2.5f);
    private int verticalPadding = dp2px(2.5f);
    private int verticalSpacing = dp2px(1f);
    private int horizontalSpacing = dp2px(1f);
    private final int cornerRadius = dp2px(2);
    private final int bottomMargin = dp2px(3);
    private ColorPalette themeColors;
    private List<DateImageBean> dateImages = new ArrayList<>();
    private Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
    /**
     * Keys are "year-month-day" built from displayYear, displayMonth and the day. displayMonth is
     * compared with Calendar.MONTH in loadDateImages, so the month part follows that numbering.
     * drawSelections outlines every rect stored here.
     */
    private Map<String, Rect> selectedRects = new HashMap<>();
    /**
     * Toggled only in DPMode.NONE by handleTouchAt. Nothing in this class draws these keys.
     */
    private List<String> multiSelectedKeys = new ArrayList<>();
    private List<Bitmap> weekIcons = new ArrayList<>();
    /**
     * Set by the network callback in loadHorseImage, or decoded from a resource on the first
     * holiday cell drawn while it is still null.
     */
    private Bitmap horseBitmap;

    private Map<String, HorseImageState> imageCache = new HashMap<>();
    /**
     * SVGA overlays this view has added to its parent, kept so that removeSvgaViews can stop and
     * detach them.
     */
    private final List<SVGAImageView> svgaViews = new ArrayList<>();
    private boolean lunarDayDisplay;

    public CalendarHorseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarHorseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.themeColors = ColorPalette.getInstance();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
        lunarPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dp2px(1));
        strokePaint.setColor(Color.parseColor("#b0230f"));

        weekPaint.setColor(Color.parseColor("#1B1E27"));

        // Decodes the seven header icons by resource name with suffix 0..6, so weekIcons.get(w) in
        // drawWeekHeader matches header index w.
        for (int i = 0; i < 7; i++) {
            weekIcons.add(BitmapFactory.decodeResource(ResourceUtils.getResources2(), ResourceUtils.getDrawableId(getContext(), "calendar_icon_" + i)));
        }
    }

    /**
     * Turns the month grid from [row][weekday] into [weekday][row] with a fixed 7x6 size, so the
     * input must be at least 6 by 7. A smaller grid throws, and drawCalendar's catch then stops
     * that frame's drawing.
     */
    private AlmanacDay[][] transpose(AlmanacDay[][] days) {
        AlmanacDay[][] dayss = new AlmanacDay[7][6];
        for (int i = 0; i < dayss.length; i++) {
            for (int j = 0; j < dayss[i].length; j++) {
                dayss[i][j] = days[j][i];
            }
        }
        return dayss;
    }

    /**
     * 清除选中日期
     */
    private void clearSelection() {
        selectedRects.clear();
    }

    private void onDateChanged() {

    }

    /**
     * 处理点击事件逻辑
     */
    private void handleTouchAt(int x, int y) {
        // Hit-tests against cells from the last draw, so a tap before the first onDraw does
        // nothing. No break, so every matching cell is handled.
        for (int i = 0; i < cells.size(); i++) {
            DateBounds target = cells.get(i);
            Rect rect = target.bounds;
            AlmanacDay mCore = target.date;
            // Requires the tapped day to belong to the shown year and month, so a tap outside the
            // grid or on an empty area finds no match.
            if (rect.contains(x, y) && mCore.year == displayYear && mCore.month == displayMonth) {
                if (dpMode == DPMode.SINGLE) {//单选

                    String selectedKey = displayYear + "-" + displayMonth + "-" + mCore.day;

                    // Clearing first keeps at most one entry in single mode. drawSelections then
                    // outlines only the tapped cell on the next invalidate.
                    clearSelection();

                    selectedRects.put(selectedKey, rect);

                    invalidate();
                    if (null != datePickedListener) {
                        EventTracker.onEvent(getContext(), "V216_rhc_day_jump");
                        // Jump data comes from the first image entry whose time falls on the
                        // tapped day; if there is none, null is passed to the listener.
                        DateImageBean selectedImage = findDateImage(mCore);
                        DateJumpAction jump_data = selectedImage != null ? selectedImage.getJump_data() : null;
                        datePickedListener.onDatePicked(mCore, false, true, jump_data);
                    }
                } else if (dpMode == DPMode.NONE) {
                    // NONE mode only toggles the key in multiSelectedKeys, with no redraw and no
                    // listener call. The default MULTIPLE mode does nothing on a tap.
                    String key = displayYear + "-" + displayMonth + "-" + mCore.day;
                    if (multiSelectedKeys.contains(key)) {
                        multiSelectedKeys.remove(key);
                    } else {
                        multiSelectedKeys.add(key);
                    }
                }
            }
        }
    }

    /**
     * Scales by screen density and adds 0.5 before truncating, which rounds positive values. With
     * density 3, 2.5 dp gives 7.5 + 0.5 = 8 px. If the metrics lookup throws, the unscaled value
     * is truncated instead.
     */
    private int dp2px(float value) {
        try {
            value = value * getContext().getResources().getDisplayMetrics().density + 0.5f;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) value;
    }

    /**
     * 画一个月的日历
     */
    private void drawCalendar(Canvas canvas, int translateX, int translateY, int year, int month) {
        try {
            canvas.save();
            canvas.translate(translateX, translateY);

            Calendar calendar = Calendar.getInstance();
            AlmanacDay[][] mCores = null;
            // A zero year means the current year and month from the system calendar. displayMonth
            // still keeps its old value for the per-cell checks.
            if (year == 0) {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
            }
            mCores = AlmanacDataManager.getMonthGrid(getContext(), year, month);
            // After transposing, w is the weekday (0..6) and d is the week row (0..5), which
            // matches cellRegions[row][column] with the column offset by one for the header.
            mCores = transpose(mCores);

            Region[][] regions = this.cellRegions;
            // Headers are drawn before the days, into column 0 of each row.
            for (int i = 0; i < 7; i++) {
                drawWeekHeader(canvas, i, cellRegions[i][0].getBounds());
            }
            for (int w = 0; w < mCores.length; w++) {
                for (int d = 0; d < mCores[w].length; d++) {
                    final AlmanacDay almanacDay = mCores[w][d];
                    if (null != almanacDay) {
                        // Only cells with monthType 0 are drawn, so leading and trailing days from
                        // other months leave their cells empty.
                        boolean current_month = (almanacDay.monthType == 0);
                        if (current_month) {
                            // Week d goes into column d + 1, after the header column.
                            if (d + 1 < mCores[w].length) {
                                drawDayCell(canvas, regions[w][d + 1].getBounds(), almanacDay);
                            } else {
                                //新的第一行
                                if (almanacDay.calendar.get(Calendar.DAY_OF_WEEK) == 1) {
                                    drawDayCell(canvas, regions[0][1].getBounds(), almanacDay);
                                } else if (almanacDay.calendar.get(Calendar.DAY_OF_WEEK) == 2) {
                                    drawDayCell(canvas, regions[1][1].getBounds(), almanacDay);
                                }
                            }

                        }

                    }

                }
            }

            canvas.restore();
        } catch (Exception e) {
            LogUtil.d("出错了", e);
        }
    }

    /**
     * 画跳转日期赋值背景
     */
    private void drawDayCell(Canvas canvas, Rect targetRect, AlmanacDay mAlmanacDay) {
        // Only days whose month equals displayMonth are recorded, so only those can be tapped or
        // get SVGA overlays.
        if (mAlmanacDay.month == displayMonth) {
            DateBounds dateBounds = new DateBounds(mAlmanacDay, targetRect);
            cells.add(dateBounds);
        }

        boolean is_current_month = mAlmanacDay.monthType == 0;
        // The decorator may draw its own background and return true; otherwise a plain white
        // rounded rect is used. The result is passed on as the background flag to the tag and
        // lunar helpers.
        boolean background2 = is_current_month && null != decorDrawer && decorDrawer.drawBackground(canvas, targetRect, cornerRadius, paint, mAlmanacDay);
        if (!background2) {
            drawDayBackground(canvas, targetRect);
        }

        //画今天的选中标志
        drawSelectionMark(canvas, targetRect, mAlmanacDay);

        DateImageBean selectedImage = findDateImage(mAlmanacDay);

        // A background image from the decorator replaces the whole cell. In this branch the day
        // number, holiday tag and lunar text are not drawn.
        boolean hasBgDateImage = null != decorDrawer && selectedImage != null && selectedImage.getBgBitmap() != null;
        if (hasBgDateImage) {
            paint.setAlpha(is_current_month ? 255 : 102);
            decorDrawer.drawCover(canvas, targetRect, cornerRadius, paint, mAlmanacDay, selectedImage.getBgBitmap());
        } else {
            // True only when the decorator allows the default layout for this day and the matching
            // entry already has a foreground bitmap loaded.
            boolean bitmap = decorDrawer != null && decorDrawer.isDrawDefault(mAlmanacDay) && selectedImage != null && selectedImage.getBitmap() != null;
            float dayCenterRatio;

            //当位图或者节假日用这个值
            if ((bitmap) || mAlmanacDay.isHoliday) {
                dayCenterRatio = cellSize * 0.23333333f;
            } else {
                dayCenterRatio = cellSize * 0.43333334f;
            }
            // This overwrites the size set in onSizeChanged for each cell, and drawDayNumber reads
            // it right after.
            this.dayTextSize = dayCenterRatio;
            if (null != decorDrawer) {
                // getDayPaint returns the shared paint, so drawDayNumber later changes that same
                // object again.
                Paint dayPaint = getDayPaint(mAlmanacDay);
                // A holiday with no operation bitmap shows the horse image; otherwise the loaded
                // operation bitmap, if any, is drawn centred.
                if (!bitmap && mAlmanacDay.isHoliday) {//马年
                    // This is the fallback when no network horse image has arrived yet. Once
                    // decoded, it is kept until loadHorseImage replaces it.
                    if (horseBitmap == null) {
                        horseBitmap = com.velviria.almanac.util.res.AdBitmapSaver.decodeScaledBitmap(ResourceUtils.getResources2(), R.drawable.calendar_icon_horse, 100, 70);
                    }
                    decorDrawer.drawImage(canvas, targetRect, targetRect.centerX(), targetRect.centerY(), dayPaint, horseBitmap, true);

                } else if (null != selectedImage && null != selectedImage.getBitmap()) {//运营数据
                    decorDrawer.drawImage(canvas, targetRect, targetRect.centerX(), targetRect.centerY(), dayPaint, selectedImage.getBitmap(), false);
                }


                // The overlay text sits 12 dp in from the left edge, plus the spacing, on the same
                // bottom line the corner day number uses.
                float x = targetRect.left + horizontalSpacing + dp2px(12);
                float y = targetRect.bottom - bottomMargin;
                decorDrawer.drawOverlayText(canvas, targetRect, x, y, dayPaint, mAlmanacDay, bitmap || mAlmanacDay.isHoliday);
            }


            // These are drawn last so they sit on top of the background, the today fill and any
            // image.
            drawDayNumber(canvas, targetRect, String.valueOf(mAlmanacDay.day), mAlmanacDay, bitmap);
            drawHolidayTag(canvas, targetRect, mAlmanacDay, background2);
            drawLunarText(canvas, targetRect, mAlmanacDay, background2);
        }
    }

    /**
     * 画选中的方框
     */
    private void drawSelections(Canvas canvas) {
        // selectedRects is filled during drawCalendar, in handleTouchAt or recordClickedDay, so
        // calling this after the calendar puts the border on top.
        Set<String> keys = selectedRects.keySet();
        for (String k : keys) {
            final Rect cellRect = selectedRects.get(k);
            boolean alpha = true;
            drawSelectionBorder(canvas, cellRect, alpha);
        }
    }

    private void drawSelectionBorder(Canvas canvas, Rect cellRect, boolean alpha) {
        // The stroke settings are set again because drawHolidayTag resets strokePaint and
        // drawLunarText leaves it in other states.
        if (alpha) {//单选的绘制
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(themeColors.getRedHighlightColor());
            strokePaint.setStrokeWidth(dp2px(1));
        }
        canvas.save();
        canvas.translate(pageOffsetX * viewWidth, 0);
        RectF rectF = new RectF(cellRect);
        // The outline is pushed out by horizontalSpacing on all four sides, including top and
        // bottom, so it draws into the gap around the cell.
        rectF.top -= horizontalSpacing;
        rectF.bottom += horizontalSpacing;
        rectF.left -= horizontalSpacing;
        rectF.right += horizontalSpacing;
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, strokePaint);
        canvas.restore();
    }

    /**
     * The paint's alpha is not set here, so it keeps whatever the last helper left.
     */
    private void drawDayBackground(Canvas canvas, Rect targetRect) {
        paint.setColor(Color.WHITE);
        RectF rectF = new RectF(targetRect);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
    }

    private void drawDayNumber(Canvas canvas, Rect targetRect, String dayString, AlmanacDay mAlmanacDay, boolean hasBitmap) {
        if (TextUtils.isEmpty(dayString)) {
            return;
        }

        //权益日，节假日
        boolean benefit_day = mAlmanacDay.isFestival || mAlmanacDay.isHoliday || mAlmanacDay.isWeekend;
        //是否是今天
        boolean isToday = mAlmanacDay.isToday && todayDisplay;
        //是否是当月
        boolean current_month = mAlmanacDay.monthType == 0;
        //是否是不可选中，如节假日的补班
        boolean not_special = mAlmanacDay.isAdjustedWorkday;
        // Later colour assignments win. The order of priority is today, then an adjusted workday,
        // then festival, holiday or weekend, then plain text.
        paint.setTextSize(dayTextSize);
        paint.setFakeBoldText(true);
        if (benefit_day) {
            paint.setColor(themeColors.getAccentColor());
        } else {
            paint.setColor(themeColors.getTextColor());
        }

        if (not_special) {
            paint.setColor(themeColors.getSubTextColor());
        }

        if (isToday) {
            paint.setColor(themeColors.getWhiteColor());
        }

        // The text box's middle is placed on the cell centre, then lifted 2 dp. With ascent -a and
        // descent d, the baseline is centerY + (a - d) / 2 - 2 dp.
        float baseLineY = targetRect.centerY() + Math.abs(paint.ascent()) - (paint.descent() - paint.ascent()) / 2 - dp2px(2);
        float baseLineX = targetRect.centerX();

        // The paint is centre-aligned, so subtracting half the text width keeps the number's right
        // edge horizontalPadding in from the cell edge.
        if (hasBitmap || mAlmanacDay.isHoliday) {//有位图或节假日时，需要居右下显示
            baseLineX = targetRect.right - paint.measureText(dayString) / 2 - horizontalPadding;
            baseLineY = targetRect.bottom - bottomMargin;
        }
        // A value of 102 is 40% opacity for days outside the current month.
        paint.setAlpha(current_month ? 255 : 102);
        canvas.drawText(dayString, baseLineX, baseLineY, paint);
        // Bold is switched off again because later users of the shared paint do not reset it.
        paint.setFakeBoldText(false);
    }

    /**
     * 画节假日标识
     *
     * @param noBg 是否具有背景
     */
    private void drawHolidayTag(Canvas canvas, Rect targetRect, AlmanacDay mAlmanacDay, boolean noBg) {
        //是否是今天
        boolean isToday = mAlmanacDay.isToday && todayDisplay;
        // The paint is set up before the empty-tag return, so lunarPaint keeps this colour and
        // size even when no tag is drawn.
        lunarPaint.setTextSize(festivalTextSize);
        lunarPaint.setFakeBoldText(false);
        int color = isToday ? themeColors.getWhiteColor() : themeColors.getHintColor();
        lunarPaint.setColor(color);
        final String desc = mAlmanacDay.holidayTag;
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        //基准线
        float baseLine = Math.abs(lunarPaint.ascent()) - (lunarPaint.descent() - lunarPaint.ascent()) / 2 + verticalPadding + verticalPadding + targetRect.top;
        //获取文字的长度
        float textWidth = lunarPaint.measureText(desc);
        float baseLineX = targetRect.right - textWidth - horizontalPadding;


        //代表是假期
        boolean isVacation = Integer.parseInt(desc.split(" ")[0]) == 1;
        if (isVacation) {
            // Holiday style: a filled rounded box, then a 0.5 dp outline, both from 3 px above the
            // top padding to 3 px below the baseline and 2 px wider than the text on each side.
            strokePaint.setColor(Color.parseColor("#3355D46B"));
            strokePaint.setStyle(Paint.Style.FILL);

            //背景的圆角矩形
            float baseLineTop = targetRect.top + verticalPadding - 3;
            float baseLineLeft = baseLineX - 2;
            float baseLineRight = baseLineX + textWidth + 2;
            float baseLineBottom = baseLine + 3;
            canvas.drawRoundRect(baseLineLeft, baseLineTop, baseLineRight, baseLineBottom, 2, 2, strokePaint);

            strokePaint.setColor(Color.parseColor("#557BD4"));
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(DensityUtil.dpToPx(.5f));


            //圆角矩形
            float rectHeight = 2;
            float rectWidth = 2;
            canvas.drawRoundRect(baseLineLeft, baseLineTop, baseLineRight, baseLineBottom, rectHeight, rectWidth, strokePaint);
        } else {
            // The flag is true when the decorator drew the cell background, and only then does a
            // non-holiday tag get a translucent box.
            if (noBg) {//有背景的情况下需要把非今天的假日变为白色
                strokePaint.setColor(Color.parseColor("#80FFFFFF"));
                strokePaint.setStyle(Paint.Style.FILL);
                float baseLineTop = targetRect.top + verticalPadding - 3;
                float baseLineLeft = baseLineX - 2;
                float baseLineRight = baseLineX + textWidth + 2;
                float baseLineBottom = baseLine + 3;
                float rx = 2;
                float ry = 2;
                canvas.drawRoundRect(baseLineLeft, baseLineTop, baseLineRight, baseLineBottom, rx, ry, strokePaint);
            }
        }
        // The whole tag string is drawn, including its leading numeric token.
        canvas.drawText(desc, baseLineX, baseLine, lunarPaint);
        // Resets every stroke setting, so the next user must configure strokePaint again.
        strokePaint.reset();
    }

    /**
     * 画周标题
     */
    private void drawWeekHeader(Canvas canvas, int w, Rect targetRect) {
        canvas.save();
        // Clipping keeps the labels and the stretched icon inside the header cell.
        canvas.clipRect(targetRect);

        String weekDes = "", weekEn = "";
        weekPaint.setColor(Color.parseColor("#1B1E27"));
        // Each weekday index gets its own fill colour. Indexes 0 and 6 also get a different label
        // colour, and weekPaint is reset to the default colour first so other indexes don't keep
        // it.
        switch (w) {
            case 0:
                paint.setColor(Color.parseColor("#FFCC80"));
                weekPaint.setColor(Color.parseColor("#B0230F"));
                weekDes = "星期日";
                weekEn = "AHAD";
                break;
            case 1:
                paint.setColor(Color.parseColor("#CCFF99"));
                weekDes = "星期一";
                weekEn = "ISNIN";
                break;
            case 2:
                paint.setColor(Color.parseColor("#FF9999"));
                weekDes = "星期二";
                weekEn = "SELASA";
                break;
            case 3:
                paint.setColor(Color.parseColor("#99CCFF"));
                weekDes = "星期三";
                weekEn = "RABU";
                break;
            case 4:
                paint.setColor(Color.parseColor("#FFCC99"));
                weekDes = "星期四";
                weekEn = "KHAMIS";
                break;
            case 5:
                paint.setColor(Color.parseColor("#99FFCC"));
                weekDes = "星期五";
                weekEn = "JUMAAT";
                break;
            case 6:
                paint.setColor(Color.parseColor("#FFCC80"));
                weekPaint.setColor(Color.parseColor("#B0230F"));
                weekDes = "星期六";
                weekEn = "SABTU";
                break;
        }
        RectF rectF = new RectF(targetRect);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        // This local shadows the dayTextSize field and is only the header label size.
        float dayTextSize = this.cellSize * cellRatio / 2;
        this.weekPaint.setTextSize(dayTextSize);
        float enWeekTextWidth = weekPaint.measureText(weekDes);
        // The x positions are measured from the canvas origin and not from targetRect.left. The
        // header cells all sit in column 0, which starts horizontalPadding from the left.
        float baseLineXCh = (cellSize - enWeekTextWidth) / 2;
        // Ascent and descent are read from paint, not weekPaint, so they follow whatever text size
        // paint last had.
        float baseLineY = targetRect.top + Math.abs(paint.ascent()) - (paint.descent() - paint.ascent()) / 2;
        baseLineY = baseLineY + bottomMargin * 2;
        canvas.drawText(weekDes, baseLineXCh, baseLineY, weekPaint);
        float baseLineYEN = targetRect.bottom - bottomMargin;

        float enTextWidth = weekPaint.measureText(weekEn);
        float baseLineX = (cellSize - enTextWidth) / 2;
        baseLineX = baseLineX + DensityUtil.dpToPx(2);

        canvas.drawText(weekEn, baseLineX, baseLineYEN, weekPaint);

        // The icon stretches to fill from just below the Chinese label to a line above the second
        // label, with a 3 dp inset on each side.
        Bitmap bitmap = weekIcons.get(w);
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF dst = new RectF(targetRect.left + DensityUtil.dpToPx(3),
                baseLineY - 5,
                targetRect.right - DensityUtil.dpToPx(3),
                baseLineYEN - cellSize * cellRatio / 2 + 10);

        //将icon画到中间的周条内
        canvas.drawBitmap(bitmap, src, dst, paint);

        canvas.restore();
    }

    /**
     * Linear scan that returns the first entry on the same calendar day, or null.
     */
    private DateImageBean findDateImage(AlmanacDay mAlmanacDay) {
        for (int i = 0; i < dateImages.size(); i++) {
            DateImageBean dateImageModel = dateImages.get(i);
            Calendar calendar = Calendar.getInstance();
            String time = dateImageModel.getTime();
            // The time is in seconds and is multiplied by 1000 for milliseconds. An empty time
            // maps to millisecond 0, and a non-numeric one throws NumberFormatException.
            calendar.setTimeInMillis(TextUtils.isEmpty(time) ? 0 : Long.parseLong(time) * 1000);
            if (CalendarUtils.isSameDay(mAlmanacDay.calendar, calendar)) {
                return dateImageModel;
            }
        }
        return null;
    }

    /**
     * Runs the horse icon request before the per-day requests. A null response skips the icon. On
     * failure the previous horseBitmap is kept.
     */
    private void loadHorseImage(DateImageResp mResp) {
        if (mResp == null) {
            loadDateImages();
            return;
        }
        String horseImageUrl = mResp.getHorseImage();
        GlideUtil glideUtil = GlideUtil.INSTANCE;
        // Neither callback invalidates. The new horse icon shows on the next redraw, which the
        // per-day image callbacks request.
        GlideUtil.loadImg(getContext(), horseImageUrl, false, new ImageLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                horseBitmap = bitmap;
                //加载完马图标后，日期图标
                loadDateImages();
            }

            @Override
            public void onFail() {
                // 加载失败也加载
                loadDateImages();
            }
        });
    }

    /**
     * Matches by calendar day against the rects from the last draw, so it returns null for days
     * not drawn in the shown month.
     */
    private Rect findCellRect(DateImageBean dateImage) {
        for (int i = 0; i < cells.size(); i++) {
            DateBounds target = cells.get(i);
            Rect rect = target.bounds;
            AlmanacDay mCore = target.date;
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(TextUtils.isEmpty(dateImage.getTime()) ? 0 : Long.parseLong(dateImage.getTime()) * 1000);
            if (CalendarUtils.isSameDay(cal, mCore.calendar)) {
                return rect;
            }
        }

        return null;
    }

    /**
     * Requests images only for entries in the shown year and month that have no bitmap yet and at
     * least one URL. Calling it again therefore fetches only what is still missing.
     */
    private void loadDateImages() {
        if (dateImages == null) {
            return;
        }

        for (int i = 0; i < dateImages.size(); i++) {
            final DateImageBean dateImageModel = dateImages.get(i);
            // Entries that already hold a bitmap are skipped, so switching back to a month does
            // not fetch them again.
            if (dateImageModel.getBgBitmap() != null || dateImageModel.getBitmap() != null) continue;
            if (TextUtils.isEmpty(dateImageModel.getImage_url()) && TextUtils.isEmpty(dateImageModel.getBackground_img_isimaic())) {
                continue;
            }

            Calendar calendar = Calendar.getInstance();
            String time = dateImageModel.getTime();
            calendar.setTimeInMillis(TextUtils.isEmpty(time) ? 0L : Long.parseLong(time) * 1000);
            // displayMonth is compared with Calendar.MONTH, so both must use the same month
            // numbering.
            if (displayYear == calendar.get(Calendar.YEAR) && displayMonth == calendar.get(Calendar.MONTH)) {

                // A background URL, when present, wins and fills bgBitmap. Otherwise image_url
                // fills the foreground bitmap.
                boolean isBitmapTarget = TextUtils.isEmpty(dateImageModel.getBackground_img_isimaic());

                String url = TextUtils.isEmpty(dateImageModel.getBackground_img_isimaic()) ? dateImageModel.getImage_url() : dateImageModel.getBackground_img_isimaic();
                // SVGA files are shown as overlay views, not drawn bitmaps, so they never set
                // either bitmap field and are requested again on each call.
                if (url != null && url.endsWith(".svga")) {
                    loadSvgaImage(dateImageModel);
                } else {
                    final int index = i;
                    GlideUtil glideUtil = GlideUtil.INSTANCE;
                    GlideUtil.loadImg(getContext(), url, false, new ImageLoadCallback() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                            if (isBitmapTarget) {
                                dateImageModel.setBitmap(bitmap);
                            } else {
                                dateImageModel.setBgBitmap(bitmap);
                            }
                            // Writes back at the index captured before the request, if that slot
                            // still holds this entry. postInvalidate
                            // allows this callback to run off the UI thread.
                            if (index < dateImages.size() && dateImages.get(index) == dateImageModel) {
                                dateImages.set(index, dateImageModel);
                                postInvalidate();
                            }
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                }
            }
        }
    }

    /**
     * Every list entry whose time string equals this one gets its own overlay, decoded from this
     * entry's URL. A null time or a malformed URL throws, and the exception is ignored.
     */
    private void loadSvgaImage(final DateImageBean dateImageBean) {
        try {
            for (int j = 0; j < dateImages.size(); j++) {
                final DateImageBean nativeDateImageBean = dateImages.get(j);
                String time = dateImageBean.getTime();
                if (time.equals(nativeDateImageBean.getTime())) {
                    loadSvgaByUrl(dateImageBean, nativeDateImageBean);
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * The URL comes from the background field, or from the image URL when the background field is
     * empty.
     */
    private void loadSvgaByUrl(DateImageBean dateImageBean, final DateImageBean nativeDateImageBean) throws MalformedURLException {
        // Uses the shared parser and calls init with this view's context before each decode.
        SVGAParser parser = SVGAParser.Companion.shareParser();
        parser.init(getContext());
        String svgaUrl = TextUtils.isEmpty(dateImageBean.getBackground_img_isimaic()) ? dateImageBean.getImage_url() : dateImageBean.getBackground_img_isimaic();
        parser.decodeFromURL(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {

            }

            @Override
            public void onComplete(@NonNull SVGAVideoEntity it) {
                addSvgaView(nativeDateImageBean, it);
            }
        });
    }

    /**
     * Does nothing unless the parent is a FrameLayout and the day has a rect from the last draw.
     */
    private void addSvgaView(DateImageBean nativeDateImageBean, SVGAVideoEntity it) {
        if (getParent() instanceof FrameLayout) {
            FrameLayout mFrameLayout = (FrameLayout) getParent();
            Rect rect = findCellRect(nativeDateImageBean);
            if (rect != null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.width(), rect.height());
                // The margins copy the cell rect, which is in this view's own coordinates, so the
                // overlay covers the cell only relative to the parent's top-left.
                layoutParams.topMargin = rect.top;
                layoutParams.leftMargin = rect.left;
                SVGAImageView mSVGAImageView = new SVGAImageView(getContext());
                mSVGAImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                mSVGAImageView.setVideoItem(it);
                // Positions the animation at frame 0 with the play flag set.
                mSVGAImageView.stepToFrame(0, true);
                mFrameLayout.addView(mSVGAImageView, layoutParams);
                svgaViews.add(mSVGAImageView);
            }
        }
    }

    /**
     * Stops each overlay before detaching it, then forgets them all so that a new month or a new
     * data set starts with no overlays.
     */
    private void removeSvgaViews() {
        for (SVGAImageView view : svgaViews) {
            view.stopAnimation();
            if (view.getParent() instanceof FrameLayout) {
                ((FrameLayout) view.getParent()).removeView(view);
            }
        }
        svgaViews.clear();
    }

    /**
     * 画当前的日期
     */
    private void drawSelectionMark(Canvas canvas, Rect rect, AlmanacDay mAlmanacDay) {
        //是今天
        if (mAlmanacDay.isToday && todayDisplay) {
            // The today fill is drawn over the cell background but under images and text.
            paint.setColor(themeColors.getHighlightBgColor());
            RectF rectF = new RectF(rect);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        }

        // Runs only while nothing is selected. The first matching cell in drawing order therefore
        // becomes the selection, and later cells are skipped.
        boolean current_month = mAlmanacDay.month == displayMonth;
        if (current_month && selectedRects.isEmpty()) {
            if (selectedDay != -1) {
                if (selectedDay == mAlmanacDay.day) {
                    recordClickedDay(rect, mAlmanacDay, false);
                }
            } else if (mAlmanacDay.isDefaultDay || mAlmanacDay.isToday) {
                recordClickedDay(rect, mAlmanacDay, true);
            }
        }
    }

    /**
     * Stores the selection during drawing and fires a tracking event each time. It is ignored for
     * days outside the current month.
     */
    private void recordClickedDay(Rect rect, AlmanacDay mAlmanacDay, boolean default_day) {

        if (mAlmanacDay.monthType != 0) {
            return;
        }
        String key = displayYear + "-" + displayMonth + "-" + mAlmanacDay.day;
        selectedDay = mAlmanacDay.day;
        selectedRects.put(key, rect);
        EventTracker.onEvent(getContext(), "V216_rhc_day_click");
    }

    private void drawLunarText(Canvas canvas, Rect rect, AlmanacDay mAlmanacDay, boolean noBg) {
        try {
            //是今天
            boolean today = mAlmanacDay.isToday && todayDisplay;
            //是农历的初一，十五
            boolean lunarFirst = mAlmanacDay.lunarDay == 1 || mAlmanacDay.lunarDay == 15;


            String lunarDay;
            // The lunar month and day strings are joined and then drawn one character per line.
            lunarDay = Lunar.getLunarMonthString(mAlmanacDay.lunarMonth) + Lunar.getLunarDayString(mAlmanacDay.lunarDay);
            lunarPaint.setTextSize(lunarTextSize);
            lunarPaint.setFakeBoldText(false);
            lunarPaint.setStrokeWidth(1);

            int lunarColor = today ? themeColors.getWhiteColor() : themeColors.getRedHighlightColor();
            lunarPaint.setColor(lunarColor);

            Paint.FontMetrics fm = lunarPaint.getFontMetrics();//文字的间距
            // Line height is the font's ascent-to-descent span minus 2 px. For a span of 22 px,
            // each character moves 20 px down.
            float lineHeight = fm.descent - fm.ascent - 2; //间距 降落线-顶
            float firstLunarWidth = lunarPaint.measureText(lunarDay.substring(0, 1));
            float rectHeight = lunarDay.length() * lineHeight; //高度是文字的行数 * 行间距
            // Centres the column of characters vertically. With 4 characters at 20 px in a 145 px
            // cell, the column is 80 px tall and starts 32.5 px below the top.
            float baseTop = rect.top + ((rect.bottom - rect.top) - rectHeight) / 2;

            RectF lunarRect = new RectF();
            lunarRect.top = baseTop - 1;
            lunarRect.left = (rect.left + horizontalPadding - 3);
            lunarRect.right = rect.left + horizontalPadding + firstLunarWidth + 3;
            lunarRect.bottom = baseTop + rectHeight + 5;
            // The 1st and 15th lunar days get a filled and outlined box as wide as the first
            // character. For today the fill is transparent and only the outline shows.
            if (lunarFirst && !noBg) {
                strokePaint.setStyle(Paint.Style.FILL);
                strokePaint.setColor(today ? Color.TRANSPARENT : Color.parseColor("#FFF56B"));
                float rx = 2;
                float ry = 2;
                canvas.drawRoundRect(lunarRect, rx, ry, strokePaint);

                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(2);
                strokePaint.setColor(today ? themeColors.getWhiteColor() : themeColors.getRedHighlightColor());

                canvas.drawRoundRect(lunarRect, 2, 2, strokePaint);
            }

            // When the decorator drew the background, a translucent box is used instead; it is
            // transparent for today.
            if (noBg) {
                strokePaint.setStyle(Paint.Style.FILL);
                strokePaint.setColor(today ? Color.TRANSPARENT : Color.parseColor("#80FFFFFF"));
                float rx = 2;
                float ry = 2;
                canvas.drawRoundRect(lunarRect, rx, ry, strokePaint);
            }

            // startY grows before each draw, so the first baseline is one line height below the
            // column top; in the example above the baselines fall at 52.5, 72.5, 92.5 and 112.5
            // px.
            float startY = rect.top + ((rect.bottom - rect.top) - rectHeight) / 2;
            Iterable<Integer> iterable = StringsKt.getIndices(lunarDay);
            for (Integer num : iterable) {
                //一个字
                String lunar = SpanUtils.charAtOrEmpty(lunarDay, num);
                startY += lineHeight;
                canvas.drawText(lunar, rect.left + horizontalPadding, startY, lunarPaint);
            }

        } catch (Exception e) {
            LogUtil.d("HorseCalendarView", e);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clears cells first because drawDayCell appends a fresh entry for each day on every draw.
        cells.clear();
        drawCalendar(canvas, viewWidth * pageOffsetX, pageOffsetY * viewHeight, displayYear, displayMonth);
        drawSelections(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is seven cells, each 5/6 of the cell width, plus padding and six gaps. With a
        // 1080 px width at density 3, the cell is 174.83 px wide and 145.69 px tall. That gives
        // 1019.86 + 16 + 18 = 1053.86 px, rounded up to 1054.
        float cellRatio = (width - horizontalSpacing * 5f - horizontalPadding * 2f) / 6f * 5f / 6f * 7f + verticalPadding * 2 + verticalSpacing * 6f;
        int height = (int) Math.ceil(cellRatio);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        viewWidth = w;
        viewHeight = h;
        // This local is the cell width in pixels and shadows the 0.4 field. Six columns share the
        // width after five gaps and the side padding.
        float cellRatio = (w - horizontalSpacing * 5f - horizontalPadding * 2f) / 6f;
        float cellHeight = cellRatio * 5f / 6f;
        this.cellSize = cellRatio;
        oneThirdCell = (int) (cellRatio / 3f);
        twoThirdCell = oneThirdCell * 2;
        threeThirdCell = oneThirdCell * 3;

        // The day number is 13/30 of the cell width, and the other texts are 7/60. A cell 174.83
        // px wide gives about 75.8 px and 20.4 px.
        float dayTextRatio = cellRatio * 0.43333334f;
        dayTextSize = dayTextRatio;
        float textRatio = cellRatio * 0.11666667f;
        cellTextSize = textRatio;
        lunarTextSize = textRatio;
        festivalTextSize = textRatio;

        paint.setTextSize(dayTextSize);
        Paint.FontMetrics dayInfo = paint.getFontMetrics();
        float dayTextHeight = dayInfo.bottom - dayInfo.top;

        paint.setTextSize(cellTextSize);
        Paint.FontMetrics cellInfo = paint.getFontMetrics();
        float cellTextHeight = cellInfo.bottom - cellInfo.top;

        //天文字和农历文字中心点竖直方向的距离
        this.centerOffset = cellTextHeight / 2 + dayTextHeight / 2 + (Math.abs(paint.ascent() + paint.descent()) / 2);
        //第一行的起始位置
        this.centerOffset = centerOffset / 2;
        this.rowHeight = centerOffset * 2;
        // i is the column (0..5) and j the row (0..6). Each region is stored as [row][column],
        // matching how drawCalendar reads it.
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 7; j++) {
                int left = (int) (horizontalSpacing * i + horizontalPadding + cellRatio * i);
                int top = (int) (verticalSpacing * j + verticalPadding + cellHeight * j);
                Region region = new Region();
                region.set(left, top, (int) (left + cellRatio), (int) (top + cellHeight));
                cellRegions[j][i] = region;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_UP. It returns true for every event so that the view receives the
        // rest of the gesture after ACTION_DOWN.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            handleTouchAt((int) ev.getX(), (int) ev.getY());
        }
        return true;
    }

    /**
     * 设置图片数据
     */
    public void setBitmapList(DateImageResp mResp) {
        // Replaces the image entries outright, so bitmaps loaded for the old list are dropped with
        // it.
        dateImages.clear();
        if (mResp != null && mResp.getDefault() != null) {
            dateImages.addAll(mResp.getDefault());
        }

        imageCache.clear();
        removeSvgaViews();
        // Starts the horse icon request, which then calls loadDateImages. A null response goes
        // straight to the per-day requests.
        loadHorseImage(mResp);
    }

    public void setDPDecor(DPDecor decor) {
        this.decorDrawer = decor;
    }

    public DPMode getDPMode() {
        return dpMode;
    }

    public void setDPMode(DPMode mode) {
        this.dpMode = mode;
    }

    public void setLunarDayDisplay(boolean lunarDisplay) {
        this.lunarDayDisplay = lunarDisplay;
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
    }

    public void setOnDatePickedListener(OnDatePickedListener datePickedListener) {
        this.datePickedListener = datePickedListener;
    }

    /**
     * 设置日期
     */
    public void setDate(int year, int month, int displaySlot) {
        // A call with all three values zero is ignored and keeps the current month.
        if (year == 0 && month == 0 && displaySlot == 0) {
            return;
        }
        // Clearing the selection lets drawSelectionMark pick a cell again, using displaySlot as
        // the day to select.
        clearSelection();
        this.displayYear = year;
        this.displayMonth = month;
        this.selectedDay = displaySlot;
        onDateChanged();
        // Old overlays are removed before loading, and loadDateImages runs after the fields change
        // so its month filter sees the new month.
        removeSvgaViews();
        loadDateImages();
        invalidate();
    }

    public void setTodayDisplay(boolean todayDisplay) {
        this.todayDisplay = todayDisplay;
    }

    private enum SlideMode {VER, HOR}

    private Paint getDayPaint(AlmanacDay mAlmanacDay) {
        //权益日，节假日
        boolean benefit_day = mAlmanacDay.isFestival || mAlmanacDay.isHoliday || mAlmanacDay.isWeekend;
        //是否是今天
        boolean isToday = mAlmanacDay.isToday && todayDisplay;
        //是否是当月
        boolean current_month = mAlmanacDay.monthType == 0;
        //是否是不可选中，如节假日的补班
        boolean not_special = mAlmanacDay.isAdjustedWorkday;
        // Sets text size, colour and alpha on the shared paint and returns that same object. The
        // colour priority matches drawDayNumber, but uses different theme colours.
        paint.setTextSize(cellTextSize);
        if (benefit_day) {
            paint.setColor(themeColors.getHighlightColor());
        } else {
            paint.setColor(themeColors.getContentTextColor());
        }

        if (not_special) {
            paint.setColor(themeColors.getSubTextColor());
        }

        if (isToday) {
            paint.setColor(themeColors.getWhiteColor());
        }
        paint.setAlpha(current_month ? 255 : 102);
        return paint;
    }

    public interface OnDateChangeListener {
    }
}
