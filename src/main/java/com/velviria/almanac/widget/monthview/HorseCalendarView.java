/*
 * Draws a month calendar as seven weekday rows, each a header cell followed by five week columns,
 * and lets the user swipe between months and tap days. onSizeChanged builds the cell regions that
 * onDraw reuses for the previous, current and next month, drawn side by side one view-width apart
 * and brought into view by a Scroller driven from onTouchEvent and computeScroll. setBitmapList
 * loads a horse image and then the current month's bitmaps or SVGA frames into the DateImageBean
 * list, which drawDay reads on later redraws. Taps, and the given or default day picked during
 * drawing, are reported through OnDatePickedListener and outlined from tappedRects.
 */
package com.velviria.almanac.widget.monthview;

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
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.NonNull;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.R;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.algorithmic.modul.AlmanacDay;
import com.velviria.almanac.base.bean.DateImageBean;
import com.velviria.almanac.base.bean.DateImageResp;
import com.velviria.almanac.base.bean.DateJumpAction;
import com.velviria.almanac.util.GlideUtil;
import com.velviria.almanac.util.res.AdBitmapSaver;
import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.almanac.widget.monthview.cons.DPMode;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.urls.EventTracker;

import app.calendar.CalendarUtils;

import decor.DPDecor;

import display.DensityUtil;

import app.imageload.ImageLoadCallback;

import kotlin.text.StringsKt;

import oms.mmc.util.LogUtil;

import ui.text.SpanUtils;

import almanac.weeklabel.HorseImageState;

import app.theme.ColorPalette;

/**
 * 年马月历页面布局
 */
public class HorseCalendarView extends View {
    /**
     * Direction chosen for the current gesture: HOR once the finger travels more than 50px
     * sideways, VER once it travels more than 50px upward, null until then.
     */
    private enum SlideMode {
        VER, HOR
    }

    /**
     * Cells of the current month drawn by the last onDraw, rebuilt on every draw and searched by
     * handleTap; their rects are page-local coordinates.
     */
    private final List<DateBounds> dayRects = new ArrayList<>();
    /**
     * Scratch calendar reused by findDateImage and loadDayImages to turn a bean's time in seconds
     * into a date; each call overwrites it.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Cell areas indexed [row][column]: rows 0 to 6 are Sunday to Saturday, column 0 holds the
     * weekday header and columns 1 to 5 hold weeks. Filled by onSizeChanged and shared by all
     * three drawn pages, which differ only by canvas translation.
     */
    private final Region[][] dayRegions = new Region[7][6];
    private final float cellRatio = 0.4f;
    protected Paint dayPaint, borderPaint, lunarPaint;
    private DPMode dpMode = DPMode.MULTIPLE;
    /**
     * Months are 0-based like Calendar.MONTH. A selectedDay of -1 means no explicit selection, so
     * drawTodayMark falls back to the default day or today.
     */
    private int currentYear, currentMonth, selectedDay = -1;
    private int nextYear, nextMonth, prevYear, prevMonth;
    private int rowOffset = 0;
    /**
     * Horizontal page index: the current month is drawn at pageIndex * pageWidth, and every scroll
     * target follows it. nextMonth and prevMonth move it by one; it is not a calendar month and
     * may become negative.
     */
    private int pageIndex = 0;
    /**
     * Scroll x at the start of a drag, reset to pageWidth * pageIndex after each settled swipe;
     * move events scroll relative to it.
     */
    private int scrollStartX;
    private float cellWidth;
    /**
     * Minimum horizontal travel that changes the month, 20% of the view width (216px on a 1080px
     * view).
     */
    private int swipeThreshold;
    /**
     * Converted with the context's density when the view is built; at density 3, 2.5dp gives 8px
     * and 1dp gives 3px.
     */
    private int paddingX = dpToPx(2.5f), paddingTop = dpToPx(2.5f), rowSpacing = dpToPx(1f), insetPx = dpToPx(1f);
    private final int cornerRadius = dpToPx(2);
    /**
     * Per-day images from setBitmapList; beans are matched by their time field and get bitmaps
     * attached in place as loads finish.
     */
    private List<DateImageBean> dateImageList = new ArrayList<>();
    private final int iconMargin = dpToPx(3f);
    private Paint weekPaint;
    private Scroller scroller;
    private int pageWidth, pageHeight;
    private float subTextSize, lunarTextSize, festivalTextSize, numberTextSize;
    private float baselineOffset, headerHeight;
    private int threeThirdsWidth, twoThirdsWidth, oneThirdWidth;
    private int downX;
    private int downY;
    /**
     * pendingTap stays true from ACTION_DOWN until the move first exceeds 50px, while the
     * gesture's direction is still undecided.
     */
    private boolean lunarDayVisible, pendingTap;
    private OnDatePickedListener onDatePickedListener;
    private DPDecor dayDecor;
    private SlideMode slideMode;
    private boolean showToday = true;
    /**
     * Cells to outline, keyed year-month-day; SINGLE mode keeps only the last tap. While it is
     * empty, drawTodayMark selects a day on the next draw, which adds that day here.
     */
    private Map<String, Rect> tappedRects = new HashMap<>();
    /**
     * Keys toggled by taps in NONE mode.
     */
    private List<String> selectedKeys = new ArrayList<>();
    private ColorPalette colorTheme = ColorPalette.getInstance();
    /**
     * True while a finger is moving; SVGA step callbacks do nothing while it is set.
     */
    private boolean scrolling = false;
    /**
     * One icon per weekday row; the index must match the row index passed to drawWeekHeader.
     */
    private List<Bitmap> weekIcons = new ArrayList<>();
    /**
     * Marker drawn on horse days: the downloaded image from loadHorseImage, or otherwise decoded
     * lazily from resources in drawDay.
     */
    private Bitmap horseBitmap;
    /**
     * SVGA render states keyed by bean time so each day is rendered once; cleared in setBitmapList
     * and released on detach.
     */
    private Map<String, HorseImageState> svgaCache = new HashMap<>();
    private Rect clipRect = new Rect();

    /**
     * Field initializers have already run after super(context), so the dp-based fields use this
     * context's density.
     */
    public HorseCalendarView(Context context) {
        super(context);
        scroller = new Scroller(context);
        dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint = new Paint(Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dpToPx(1));
        borderPaint.setColor(Color.parseColor("#b0230f"));
        lunarPaint =
                new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
        weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
        weekPaint.setColor(Color.parseColor("#1B1E27"));
        // Icons calendar_icon_0 to calendar_icon_6 are decoded in row order so weekIcons.get(i)
        // belongs to header row i.
        for (int i = 0; i < 7; i++) {
            Bitmap bitmap =
                    BitmapFactory.decodeResource(ResourceUtils.getResources2(),
                            ResourceUtils.getDrawableId(getContext(), "calendar_icon_" + i));
            weekIcons.add(bitmap);
        }
    }

    /**
     * Decodes the SVGA file for a bean, using its background URL when set and its image URL
     * otherwise, once for every list entry with the same time string. Each finished decode goes to
     * renderSvgaFrame with that list entry and posts a redraw; decode errors and exceptions such
     * as a malformed URL are ignored and leave the day without an image.
     */
    private void loadSvgaImages(DateImageBean dateImageBean) {
        try {
            for (int i = 0; i < dateImageList.size(); i++) {
                DateImageBean dateImageBean1 = dateImageList.get(i);
                if (dateImageBean.getTime().equals(dateImageBean1.getTime())) {
                    SVGAParser parser = SVGAParser.Companion.shareParser();
                    parser.init(getContext());
                    parser.decodeFromURL(new URL(TextUtils.isEmpty(dateImageBean.getBackground_img_isimaic()) ? dateImageBean.getImage_url() : dateImageBean.getBackground_img_isimaic()),
                            new SVGAParser.ParseCompletion() {

                                @Override
                                public void onComplete(@NonNull com.opensource.svgaplayer.SVGAVideoEntity videoItem) {
                                    renderSvgaFrame(dateImageBean1, videoItem);
                                    postInvalidate();
                                }


                                @Override
                                public void onError() {
                                }
                            });

                }
            }
        } catch (Exception exception) {
        }
    }


    /**
     * Records a selection made while drawing; only days of the displayed month (monthType 0)
     * count. It sets selectedDay, notifies the listener with the given empty flag and jump false,
     * and stores the rect so the outline is drawn and drawTodayMark stops selecting.
     */
    private void onDayTapped(Rect rect, AlmanacDay day, boolean empty) {
        if (day.monthType != 0)
            return;
        String key = currentYear + "-" + currentMonth + "-" + day.day;
        selectedDay = day.day;
        if (onDatePickedListener != null) {
            EventTracker.onEvent(getContext(), "V566_rhc_day_click");

            onDatePickedListener.onDatePicked(day, empty, false, null);
        }
        tappedRects.put(key, rect);
    }

    /**
     * Prepares dayPaint for the decor's image and overlay text. Later checks override earlier
     * ones: holiday, horse or rest days take the highlight color, then weekends the sub-text
     * color, then a shown today white. Days outside the month get alpha 102, which is 40% of 255.
     */
    private Paint getDayPaint(AlmanacDay day) {
        boolean holiday = day.isHoliday || day.isHorseDay || day.isRestDay;
        boolean today = day.isToday && showToday;
        boolean nowMonth = day.monthType == 0;
        boolean ws = day.isWeekend;
        dayPaint.setTextSize(subTextSize);
        if (holiday) {
            //选中或节日（休假）
            dayPaint.setColor(colorTheme.getHighlightColor());
        } else {
            dayPaint.setColor(colorTheme.getContentTextColor());
        }
        //周末
        if (ws) {
            dayPaint.setColor(colorTheme.getSubTextColor());
        }
        //今天
        if (today) {
            dayPaint.setColor(colorTheme.getWhiteColor());
        }
        //非当前月使用40%的不透明度
        int alpha = nowMonth ? 255 : 102;
        dayPaint.setAlpha(alpha);
        return dayPaint;
    }

    /**
     * Swaps the indices of the data manager's grid so the first index picks the weekday row (0 to
     * 6) and the second the week (0 to 5). The input needs at least 6 entries of at least 7 days
     * each; a smaller one throws, which drawMonthGrid catches.
     */
    private AlmanacDay[][] transposeGrid(AlmanacDay[][] grid) {
        AlmanacDay[][] raw = new AlmanacDay[7][6];
        for (int y = 0; y < raw.length; y++) {
            for (int x = 0; x < raw[y].length; x++) {
                raw[y][x] = grid[x][y];
            }
        }
        return raw;
    }

    /**
     * Used after prevMonth or nextMonth from a tap: takes the tapped day's month and day,
     * recomputes the neighbours and scrolls to the new page. The year is the one prevMonth or
     * nextMonth already set.
     */
    private void scrollToDay(AlmanacDay day) {
        currentMonth = day.month;
        selectedDay = day.day;
        refreshAdjacentMonths();
        smoothScrollTo(pageWidth * pageIndex, rowOffset * pageHeight);
        refreshAdjacentMonths();
        scrollStartX = pageWidth * pageIndex;
    }

    /**
     * Attaches a rendered SVGA frame to the first bean whose time string equals the given one;
     * drawDay then draws it as a cover.
     */
    private void setDayBackground(DateImageBean bean, Bitmap bgBitmap) {
        for (int i = 0; i < dateImageList.size(); i++) {
            DateImageBean dateImageBean = dateImageList.get(i);
            if (bean.getTime().equals(dateImageBean.getTime())) {
                dateImageBean.setBgBitmap(bgBitmap);
                dateImageList.set(i, dateImageBean);
                break;
            }
        }
    }

    /**
     * Starts from the scroller's final position rather than its current one, so quick calls during
     * a drag chain toward the latest target. Each run lasts 100ms and computeScroll applies it.
     */
    private void startScroll(int dx, int dy) {
        scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), dx,
                dy, 100);
        postInvalidate();
    }

    /**
     * Turns an absolute scroll target into the delta startScroll needs; a final x of 1080 and a
     * target of 2160 give dx 1080.
     */
    private void smoothScrollTo(int fx, int fy) {
        int dx = fx - scroller.getFinalX();
        int dy = fy - scroller.getFinalY();
        startScroll(dx, dy);
    }

    /**
     * Advances one month and one page; month 11 wraps to 0 of the next year. The selection is
     * cleared so the new month picks its default day on the next draw.
     */
    private void nextMonth() {
        pageIndex++;
        currentMonth = (currentMonth + 1) % 12;
        if (currentMonth == 0) {
            currentMonth = 0;
            currentYear += 1;
        }
        clearTapped();
        selectedDay = -1;
    }

    private void prevMonth() {
        pageIndex--;
        // Months 1 to 11 give month - 1; month 0 gives -1, which the check below turns into 11 of
        // the previous year.
        currentMonth = (Math.abs(currentMonth) - 1) % 12;
        if (currentMonth == -1) {
            currentMonth = 11;
            currentYear -= 1;
        }
        clearTapped();
        selectedDay = -1;
    }

    private void clearTapped() {
        tappedRects.clear();
    }

    /**
     * Derives the neighbouring pages drawn by onDraw. Month 11 gives next month 0 of year + 1 and
     * previous month 10; month 0 gives previous month 11 of year - 1 and next month 1.
     */
    private void refreshAdjacentMonths() {
        prevYear = nextYear = currentYear;
        prevMonth = Math.abs(currentMonth) - 1;
        nextMonth = currentMonth + 1;
        // Handle the year rollover when it is January or December
        if (currentMonth == 11) {
            nextYear += 1;
            nextMonth = 0;
        }
        if (prevMonth == -1) {
            prevYear -= 1;
            prevMonth = 11;
        }
    }

    /**
     * Maps a tap in view coordinates to a cell of the current year and month. The current page is
     * scrolled to pageIndex * pageWidth, so once scrolling settles its page-local rects line up
     * with view coordinates. SINGLE makes the cell the only outline and calls the listener with
     * jump true and the matching bean's DateJumpAction, if any; NONE toggles the key in
     * selectedKeys; MULTIPLE does nothing here.
     */
    private void handleTap(int rawX, int rawY) {
        for (int i = 0; i < dayRects.size(); i++) {
            DateBounds bounds = dayRects.get(i);
            Rect rect = bounds.bounds;
            AlmanacDay day = bounds.date;
            boolean selectVisible = rect.contains(rawX, rawY) && day.year == currentYear && day.month == currentMonth;
            if (selectVisible) {
                if (dpMode == DPMode.SINGLE) {
                    String key = currentYear + "-" + currentMonth + "-" + day.day;
                    clearTapped();
                    tappedRects.put(key, rect);
                    // monthType -1 and 1 mark days of the previous and next month; such a tap
                    // moves the calendar to that month before reporting.
                    int cell = day.monthType;
                    if (cell == -1) {
                        prevMonth();
                        scrollToDay(day);
                    } else if (cell == 1) {
                        nextMonth();
                        scrollToDay(day);
                    } else {
                        invalidate();
                    }
                    if (onDatePickedListener != null) {
                        DateImageBean dateImageBean = findDateImage(day);
                        EventTracker.onEvent(getContext(), "V566_rhc_day_jump");
                        DateJumpAction action = dateImageBean != null ? dateImageBean.getJump_data() : null;
                        onDatePickedListener.onDatePicked(day, false, true, action);
                    }
                } else if (dpMode == DPMode.NONE) {
                    String key = currentYear + "-" + currentMonth + "-" + day.day;
                    if (selectedKeys.contains(key)) {
                        selectedKeys.remove(key);
                    } else {
                        selectedKeys.add(key);
                    }
                }
            }
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; if resources cannot be read it
     * returns the dp value unchanged.
     */
    private int dpToPx(float dpVal) {
        try {
            return (int) (dpVal
                    * getContext().getResources().getDisplayMetrics().density
                    + 0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) dpVal;
    }

    /**
     * Draws one month page at the given offset. Only days of that month are drawn. A day in the
     * sixth week has no column, so a Sunday goes to column 1 of row 0 and a Monday to column 1 of
     * row 1; other weekdays of that week are not drawn. Exceptions are logged.
     */
    private void drawMonthGrid(Canvas canvas, int offsetX, int offsetY, int year, int month) {
        try {
            canvas.save();
            canvas.translate(offsetX, offsetY);
            Calendar calendar = Calendar.getInstance();
            // Year 0 means no date was set yet, since the int fields start at 0, so the page shows
            // the device's current month.
            if (year == 0) {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
            }
            AlmanacDay[][] y = transposeGrid(AlmanacDataManager.getMonthGrid(getContext(), year, month));
            Region[][] p = dayRegions;
            for (int i = 0; i < 7; i++) {
                drawWeekHeader(canvas, i, p[i][0].getBounds());
            }
            for (int i = 0; i < y.length; i++) {
                for (int j = 0; j < y[i].length; j++) {
                    AlmanacDay day = y[i][j];
                    if (day != null) {
                        boolean thisMonth = day.monthType == 0;
                        if (thisMonth) {
                            // Week j goes to column j + 1 because column 0 holds the header.
                            if (j + 1 < y[i].length) {
                                drawDay(canvas, p[i][j + 1].getBounds(), day);
                            } else {
                                //星期日
                                if (day.calendar.get(Calendar.DAY_OF_WEEK) == 1) {
                                    drawDay(canvas, p[0][1].getBounds(), day);
                                    //星期一
                                } else if (day.calendar.get(Calendar.DAY_OF_WEEK) == 2) {
                                    drawDay(canvas, p[1][1].getBounds(), day);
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
     * Draws one cell clipped to its rect, in layers: decor or plain white background, today fill
     * and selection, then either a full cover image, which ends the cell, or the optional icon,
     * day number, festival and lunar text. Cells of the current month are added to dayRects for
     * hit-testing.
     */
    private void drawDay(Canvas canvas, Rect rect, AlmanacDay day) {
        canvas.save();
        canvas.clipRect(rect);
        boolean currentYm = day.month == currentMonth;
        boolean inCurrentMonth = day.monthType == 0;
        if (currentYm) {
            dayRects.add(new DateBounds(day, rect));
        }

        // True when the decor drew its own background; festival and lunar text then get a
        // translucent white backing instead of their default highlight.
        boolean override = false;
        if (inCurrentMonth && dayDecor != null) {
            override = dayDecor.drawBackground(canvas, rect, cornerRadius, dayPaint, day);
        }
        if (!override) {
            drawDayCircle(canvas, rect);
        }
        drawTodayMark(canvas, rect, day);
        DateImageBean dateImageBean = findDateImage(day);
        // A background bitmap replaces all text, so the method restores the canvas and returns
        // early.
        boolean bgImage = dayDecor != null && dateImageBean != null && dateImageBean.getBgBitmap() != null && dayDecor.isDrawDefault(day);
        if (bgImage) {
            dayPaint.setAlpha(inCurrentMonth ? 255 : 102);
            dayDecor.drawCover(canvas, rect, cornerRadius, dayPaint, day, dateImageBean.getBgBitmap());
            canvas.restore();
            return;
        }
        boolean image = dayDecor != null && dayDecor.isDrawDefault(day) && dateImageBean != null && dateImageBean.getBitmap() != null;
        // Without an icon the number fills the cell at 13/30 of the cell width, about 76px for a
        // 175px cell; with one it shrinks to 7/30 and moves to the bottom-right corner in
        // drawDayNumber.
        if (!image && !day.isHorseDay) {
            numberTextSize = cellWidth * 0.433333333333333333f;
        } else {
            numberTextSize = cellWidth * 0.23333333f;
        }
        if (dayDecor != null) {
            getDayPaint(day);
            if (!image && day.isHorseDay) {
                // Decoded once at 100x70 and kept for every later horse day, unless loadHorseImage
                // already supplied a bitmap.
                if (horseBitmap == null) {
                    horseBitmap = AdBitmapSaver.decodeScaledBitmap(ResourceUtils.getResources2(), com.velviria.almanac.base.R.drawable.calendar_icon_horse, 100, 70);
                }
                dayDecor.drawImage(canvas, rect, rect.centerX(), rect.centerY(), dayPaint, horseBitmap, true);
            } else {
                if (dateImageBean != null && dateImageBean.getBitmap() != null) {
                    dayDecor.drawImage(canvas, rect, rect.centerX(), rect.centerY(), dayPaint, dateImageBean.getBitmap(), false);
                }
            }
            // Overlay text starts 12dp plus the inset from the cell's left, with its baseline
            // iconMargin above the bottom.
            float x = rect.left + insetPx + dpToPx(12f);
            float y = rect.bottom - iconMargin;
            dayDecor.drawOverlayText(canvas, rect, x, y, dayPaint, day, image || day.isHorseDay);
        }
        drawDayNumber(canvas, rect, String.valueOf(day.day), day, image);
        drawFestival(canvas, rect, day, override);
        drawLunarDate(canvas, rect, day, override);
        canvas.restore();
    }

    private void drawTappedRects(Canvas canvas) {
        for (String key : tappedRects.keySet()) {
            drawTapHighlight(canvas, tappedRects.get(key), true);
        }
    }

    /**
     * The rects are page-local, so the canvas is moved to the current page first, and the outline
     * grows by insetPx on each side. create re-applies the stroke settings because drawFestival
     * resets borderPaint after use.
     */
    private void drawTapHighlight(Canvas canvas, Rect sRect, boolean create) {
        if (create) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(colorTheme.getRedHighlightColor());
            borderPaint.setStrokeWidth(dpToPx(1));
        }
        canvas.save();
        canvas.translate(pageIndex * pageWidth, 0);
        RectF rect = new RectF(sRect);
        rect.top -= insetPx;
        rect.bottom += insetPx;
        rect.left -= insetPx;
        rect.right += insetPx;
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        canvas.restore();
    }

    /**
     * Plain white rounded background used when no decor drew one.
     */
    private void drawDayCircle(Canvas canvas, Rect rect) {
        dayPaint.setColor(Color.WHITE);
        RectF rectF = new RectF(rect);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, dayPaint);
    }


    /**
     * Colors follow the same override order as getDayPaint, with the accent and text colors.
     * Without an icon the number is centred: the baseline is the cell centre plus half of |ascent|
     * minus descent, lifted 2dp. With an icon, or on horse days, it moves to the bottom right;
     * dayPaint aligns to centre, so x is the right edge less half the text width and paddingX.
     */
    private void drawDayNumber(Canvas canvas, Rect rect, String text, AlmanacDay day, boolean image) {
        if (TextUtils.isEmpty(text))
            return;
        boolean holiday = day.isHoliday || day.isHorseDay || day.isRestDay;
        boolean today = day.isToday && showToday;
        boolean nowMonth = day.monthType == 0;
        boolean ws = day.isWeekend;
        dayPaint.setTextSize(numberTextSize);
        dayPaint.setFakeBoldText(true);
        if (holiday) {
            //选中或节日（休假）
            dayPaint.setColor(colorTheme.getAccentColor());
        } else {
            dayPaint.setColor(colorTheme.getTextColor());
        }
        //周末
        if (ws) {
            dayPaint.setColor(colorTheme.getSubTextColor());
        }
        //今天
        if (today) {
            dayPaint.setColor(colorTheme.getWhiteColor());
        }
        float cx = rect.centerX();
        float cy = rect.centerY() + Math.abs(dayPaint.ascent()) - (dayPaint.descent() - dayPaint.ascent()) / 2 - dpToPx(2);
        if (image || day.isHorseDay) {
            cx = rect.right - dayPaint.measureText(text) / 2 - paddingX;
            cy = rect.bottom - iconMargin;
        }
        //非当前月使用40%的不透明度
        int alpha = nowMonth ? 255 : 102;
        dayPaint.setAlpha(alpha);
        canvas.drawText(text, cx, cy, dayPaint);
        // dayPaint is shared with the backgrounds and other text, so bold is switched off again.
        dayPaint.setFakeBoldText(false);
    }

    /**
     * Draws day.festival right-aligned near the top of the cell. The text before the first space
     * must parse as an integer: 1 gets a filled, outlined badge, and any other value gets a
     * translucent white backing only when the decor drew the background. The whole string, leading
     * token included, is drawn. A non-numeric token makes parseInt throw into drawMonthGrid's
     * catch, which stops that page's drawing.
     */
    private void drawFestival(Canvas canvas, Rect rect, AlmanacDay day, boolean override) {
        boolean today = day.isToday && showToday;
        lunarPaint.setTextSize(festivalTextSize);
        lunarPaint.setFakeBoldText(false);
        lunarPaint.setColor(today ? colorTheme.getWhiteColor() : colorTheme.getHintColor());
        String str = day.festival;
        if (TextUtils.isEmpty(str))
            return;
        // Half of |ascent| minus descent; added after two top paddings to put the baseline near
        // the top edge.
        float cy = Math.abs(lunarPaint.ascent()) - (lunarPaint.descent() - lunarPaint.ascent()) / 2;
        float top = rect.top + paddingTop + cy + paddingTop;
        float textWidth = lunarPaint.measureText(str);
        float left = rect.right - textWidth - paddingX;
        String[] split = str.split(" ");
        if (Integer.parseInt(split[0]) == 1) {
            borderPaint.setColor(Color.parseColor("#3355D46B"));
            borderPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(left - 2, rect.top + paddingTop - 3, left + textWidth + 2,
                    top + 3, 2, 2, borderPaint);

            borderPaint.setColor(Color.parseColor("#557BD4"));
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(DensityUtil.dp2px(0.5f));
            canvas.drawRoundRect(left - 2, rect.top + paddingTop - 3, left + textWidth + 2,
                    top + 3, 2, 2, borderPaint);
        } else {
            if (override) {
                borderPaint.setColor(Color.parseColor("#80FFFFFF"));
                borderPaint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(left - 2, rect.top + paddingTop - 3, left + textWidth + 2,
                        top + 3, 2, 2, borderPaint);
            }
        }
        canvas.drawText(str, left, top, lunarPaint);
        // reset() clears color, style and stroke width, so each later user of borderPaint sets its
        // own.
        borderPaint.reset();
    }

    /**
     * Writes the lunar month and day vertically, one character per line, centred in height along
     * the cell's left edge. The 1st and 15th of the lunar month get a filled, outlined box unless
     * the decor drew the background; in that case every day gets a translucent white box.
     * Exceptions are logged and stop this cell's lunar text.
     */
    private void drawLunarDate(Canvas canvas, Rect rect, AlmanacDay day, boolean override) {
        try {
            boolean today = day.isToday && showToday;

            boolean holiday = day.lunarDay == 1 || day.lunarDay == 15;
            lunarPaint.setTextSize(lunarTextSize);
            lunarPaint.setFakeBoldText(false);
            lunarPaint.setStrokeWidth(1);
            lunarPaint.setColor(today ? colorTheme.getWhiteColor() : colorTheme.getRedHighlightColor());
            String str = Lunar.getLunarMonthString(day.lunarMonth) + Lunar.getLunarDayString(day.lunarDay);
            Paint.FontMetrics fm = lunarPaint.getFontMetrics();
            // Line pitch is the font height less 2px. Four characters at pitch 20 in a 100px cell
            // give a total of 80, a start 10 below the top and baselines at 30, 50, 70 and 90.
            float wordHeight = fm.descent - fm.ascent - 2;
            float wordWidth = lunarPaint.measureText(str.substring(0, 1));
            float totalHeight = wordHeight * str.length();
            float top = rect.top + (rect.bottom - rect.top - totalHeight) / 2;

            // The box is one character wide plus 3px on each side and spans the whole column.
            RectF r = new RectF();
            r.top = top - 1;
            r.left = rect.left + paddingX - 3;
            r.right = rect.left + paddingX + wordWidth + 3;
            r.bottom = top + totalHeight + 5;
            if (holiday && !override) {
                borderPaint.setStyle(Paint.Style.FILL);
                borderPaint.setColor(today ? Color.TRANSPARENT : Color.parseColor("#FFF56B"));
                canvas.drawRoundRect(r, 2, 2, borderPaint);
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(2);
                borderPaint.setColor(today ? colorTheme.getWhiteColor() : colorTheme.getRedHighlightColor());
                canvas.drawRoundRect(r, 2, 2, borderPaint);
            }
            if (override) {
                borderPaint.setStyle(Paint.Style.FILL);
                borderPaint.setColor(today ? Color.TRANSPARENT : Color.parseColor("#80FFFFFF"));
                canvas.drawRoundRect(r, 2, 2, borderPaint);
            }
            top = rect.top + (rect.bottom - rect.top - totalHeight) / 2;
            // 竖排逐字绘制
            for (Integer i : StringsKt.getIndices(str)) {
                String ch = SpanUtils.charAtOrEmpty(str, i);
                top += wordHeight;
                canvas.drawText(ch, rect.left + paddingX, top, lunarPaint);
            }
        } catch (Exception e) {
            LogUtil.d("HorseCalendarView", e);
        }
    }

    /**
     * Renders a decoded SVGA into a bitmap the size of one cell and keeps the render state in
     * svgaCache under the bean's time. On a step reached while no finger is moving, the bitmap
     * becomes the day's background, a redraw is posted and the animation is stopped. Before layout
     * the width is 0, so nothing is cached and a later load can try again.
     */
    private void renderSvgaFrame(DateImageBean dateImageBean, SVGAVideoEntity videoItem) {
        String key = dateImageBean.getTime();
        if (!svgaCache.containsKey(key)) {
            // Same width formula as onSizeChanged; a 1080px view at density 3 gives 174 by 145.
            int imageWidth = (int) ((getWidth() - insetPx * 5 - paddingX * 2) / 6f);
            int imageHeight = (int) (imageWidth * 5 / 6f);
            if (imageWidth > 0 && imageHeight > 0) {
                Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                HorseImageState svgaAnimState = new HorseImageState(canvas, imageWidth, imageHeight);
                svgaAnimState.setVideoItem(videoItem);
                svgaAnimState.stepToFrame(0, true);
                svgaAnimState.setCallback(new SVGACallback() {

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                        if (scrolling) {
                            return;
                        }
                        setDayBackground(dateImageBean, bitmap);
                        postInvalidate();
                        svgaAnimState.stop();
                    }
                });
                svgaCache.put(key, svgaAnimState);
            }
        }
    }

    /**
     * Fills today's cell, then makes the selection during drawing: only while tappedRects is empty
     * and only for current-month cells, it picks selectedDay if set, otherwise a default day or
     * today, through onDayTapped. Because onDayTapped fills tappedRects, later cells in the same
     * draw skip this.
     */
    private void drawTodayMark(Canvas canvas, Rect rect, AlmanacDay day) {
        boolean today = day.isToday && showToday;
        if (today) {
            dayPaint.setColor(colorTheme.getHighlightBgColor());
            RectF rectF = new RectF(rect);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, dayPaint);
        }
        boolean currentYm = day.month == currentMonth;
        if (currentYm && tappedRects.isEmpty()) {
            if (selectedDay != -1) {
                if (selectedDay == day.day) {
                    new StringBuilder().append("指定天：").append(day.day);
                    onDayTapped(rect, day, false);
                }
            } else {
                if (day.isDefaultDay || day.isToday) {
                    new StringBuilder().append("默认天：").append(day.day);
                    onDayTapped(rect, day, true);
                }
            }
        }
    }

    /**
     * Draws header cell i, 0 for Sunday to 6 for Saturday, with its own fill color, the Chinese
     * weekday name near the top, the Malay name on the bottom line, and that row's icon stretched
     * between the two with a 5dp side inset.
     */
    private void drawWeekHeader(Canvas canvas, int i, Rect rect) {
        canvas.save();
        canvas.clipRect(rect);
        String text = "";
        String weekEn = "";
        switch (i) {
            case 0:
                dayPaint.setColor(Color.parseColor("#FFCC80"));
                weekEn = "AHAD";
                text = "星期日";
                break;
            case 1:
                weekEn = "ISNIN";
                dayPaint.setColor(Color.parseColor("#CCFF99"));
                text = "星期一";
                break;
            case 2:
                weekEn = "SELASA";
                dayPaint.setColor(Color.parseColor("#FF9999"));
                text = "星期二";
                break;
            case 3:
                weekEn = "RABU";
                dayPaint.setColor(Color.parseColor("#99CCFF"));
                text = "星期三";
                break;
            case 4:
                weekEn = "KHAMIS";
                dayPaint.setColor(Color.parseColor("#FFCC99"));
                text = "星期四";
                break;
            case 5:
                weekEn = "JUMAAT";
                dayPaint.setColor(Color.parseColor("#99FFCC"));
                text = "星期五";
                break;
            case 6:
                weekEn = "SABTU";
                dayPaint.setColor(Color.parseColor("#D1A3FF"));
                text = "星期六";
                break;
        }
        RectF rectF = new RectF(rect);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, dayPaint);
        weekPaint.setTextSize(cellWidth * 0.2f);
        float cx = (cellWidth - weekPaint.measureText(text)) / 2;
        float cy = rect.top + Math.abs(dayPaint.ascent()) - (dayPaint.descent() - dayPaint.ascent()) / 2 + iconMargin * 2;
        canvas.drawText(text, cx, cy, weekPaint);
        float iconTop = cy;
        cx = (cellWidth - weekPaint.measureText(weekEn)) / 2;
        cy = rect.bottom - iconMargin;
        canvas.drawText(weekEn, cx, cy, weekPaint);
        Bitmap weekIcon = weekIcons.get(i);
        RectF dst = new RectF(rect.left + DensityUtil.dp2px(5f), iconTop, rect.right - DensityUtil.dp2px(5f), cy - cellWidth * 0.2f);
        canvas.drawBitmap(weekIcon, new Rect(0, 0, weekIcon.getWidth(), weekIcon.getHeight()), dst, dayPaint);
        canvas.restore();
    }

    /**
     * Returns the first bean whose time, read as Unix seconds, falls on the same day as the given
     * day; an empty time counts as 0. Each call overwrites the shared calendar field.
     */
    private DateImageBean findDateImage(AlmanacDay day) {
        for (int i = 0; i < dateImageList.size(); i++) {
            DateImageBean dateImageBean = dateImageList.get(i);
            long time = TextUtils.isEmpty(dateImageBean.getTime()) ? 0 : Long.parseLong(dateImageBean.getTime());
            calendar.setTimeInMillis(time * 1000);
            if (CalendarUtils.isSameDay(day.calendar, calendar)) {
                return dateImageBean;
            }
        }
        return null;
    }

    /**
     * Loads the response's horse image before the per-day images; success and failure both
     * continue with loadDayImages, and a null response goes straight to it.
     */
    private void loadHorseImage(DateImageResp dateImageResp) {
        if (dateImageResp == null) {
            loadDayImages();
            return;
        }
        GlideUtil.loadImg(getContext(), dateImageResp.getHorseImage(), false, new ImageLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                horseBitmap = bitmap;
                loadDayImages();
            }

            @Override
            public void onFail() {
                loadDayImages();
            }
        });
    }

    /**
     * Starts loads for beans of the current year and month that have a URL but no bitmap yet. A
     * set background URL wins and fills bgBitmap, drawn as a cover; otherwise image_url fills
     * bitmap, drawn as an icon. URLs ending in .svga go through loadSvgaImages, whose frame always
     * becomes the background.
     */
    private void loadDayImages() {
        if (dateImageList == null) {
            return;
        }
        for (int i = 0; i < dateImageList.size(); i++) {
            DateImageBean dateImageBean = dateImageList.get(i);
            if (dateImageBean.getBgBitmap() != null || dateImageBean.getBitmap() != null) {
                continue;
            }
            if (TextUtils.isEmpty(dateImageBean.getImage_url()) && TextUtils.isEmpty(dateImageBean.getBackground_img_isimaic())) {
                continue;
            }
            long time = TextUtils.isEmpty(dateImageBean.getTime()) ? 0 : Long.parseLong(dateImageBean.getTime());
            calendar.setTimeInMillis(time * 1000);
            if (currentYear != calendar.get(Calendar.YEAR) || currentMonth != calendar.get(Calendar.MONTH)) {
                continue;
            }
            boolean useBi = TextUtils.isEmpty(dateImageBean.getBackground_img_isimaic());
            String imageUrl = useBi ? dateImageBean.getImage_url() : dateImageBean.getBackground_img_isimaic();
            if (imageUrl != null && imageUrl.endsWith(".svga")) {
                loadSvgaImages(dateImageBean);
            } else {
                int index = i;
                GlideUtil.loadImg(getContext(), imageUrl, false, new ImageLoadCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap resource) {
                        if (useBi) {
                            dateImageBean.setBitmap(resource);
                        } else {
                            dateImageBean.setBgBitmap(resource);
                        }
                        // The list may have been refilled by setBitmapList meanwhile; the bean is
                        // written back only if the same object is still at that index.
                        if (index < dateImageList.size() && dateImageList.get(index) == dateImageBean) {
                            dateImageList.set(index, dateImageBean);
                        }
                        postInvalidate();
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        }
    }

    /**
     * Set the calendar date.
     *
     * @param year     year
     * @param month    month
     * @param dayOfMon day of month
     */
    public void setDate(int year, int month, int dayOfMon) {
        // All zeros means no date and is ignored. Otherwise the outline is cleared so the next
        // draw selects dayOfMon through drawTodayMark; month is 0-based.
        if (year == 0 && month == 0 && dayOfMon == 0) {
            return;
        }
        clearTapped();
        currentYear = year;
        currentMonth = month;
        selectedDay = dayOfMon;
        refreshAdjacentMonths();
        loadDayImages();
        invalidate();
    }

    /**
     * First, the following functions computeScroll() are called, then the scrollTo(int , int), so The "scrollTo" function generals used when touch event.
     *
     * start : scroller.startScroll();
     * ||
     * \  /
     * \/ first
     * computeScroll() -> scrollTo(int, int) ->invalidate() then draw();
     * /|\ end
     * ||
     * loop
     *
     */
    @Override
    public void computeScroll() {
        // Continue while the scroll animation has not finished:
        if (scroller.computeScrollOffset()) {
            // Move to the scroller's current position:
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    public DPMode getDPMode() {
        return dpMode;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases every cached SVGA render state and drops the weekday icons when the view leaves
        // the window.
        Iterator<Map.Entry<String, HorseImageState>> iterator = svgaCache.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, HorseImageState> next = iterator.next();
            next.getValue().release();
        }
        svgaCache.clear();
        weekIcons.clear();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // dayRects is rebuilt by this draw, so taps always hit the cells last drawn.
        dayRects.clear();
        // The three pages sit one view-width apart around pageIndex; the scroll position decides
        // which one is visible, and during a drag the neighbours slide in.
        int prevX = pageWidth * (pageIndex - 1);
        drawMonthGrid(canvas, prevX, pageHeight * rowOffset, prevYear, prevMonth);
        int currX = pageWidth * pageIndex;
        drawMonthGrid(canvas, currX, rowOffset * pageHeight, currentYear, currentMonth);
        int nextX = pageWidth * (pageIndex + 1);
        drawMonthGrid(canvas, nextX, pageHeight * rowOffset, nextYear, nextMonth);

        // Outlines are drawn last so they sit above every page.
        drawTappedRects(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is derived from the width alone: seven rows of cells 5/6 as high as wide, plus
        // top and bottom padding and six row gaps. At density 3 and 1080px the cell is 174.8 by
        // 145.7, and 1019.8 + 16 + 18 rounds up to 1054.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size,
                (int) Math.ceil((size - insetPx * 5 - paddingX * 2) / 6f * 5f / 6f * 7f + paddingTop * 2 + rowSpacing * 6f));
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
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        pageWidth = newWidth;
        pageHeight = newHeight;
        swipeThreshold = (int) (pageWidth * 0.2f);

        // Six columns share the width left after five inset gaps and the side padding; cells are
        // 5/6 as high as wide.
        float fCellWidth = (newWidth - insetPx * 5 - paddingX * 2) / 6f;
        float fCellHeight = 5f * fCellWidth / 6f;
        cellWidth = fCellWidth;

        // For a 174.8px cell this gives about 75.8px number text and about 20.4px sub, lunar and
        // festival text.
        numberTextSize = fCellWidth * 0.433333333333333333f;
        subTextSize = fCellWidth * 0.11666666666666667f;
        lunarTextSize = subTextSize;
        festivalTextSize = subTextSize;

        threeThirdsWidth = (int) (fCellWidth / 3f) * 3;
        twoThirdsWidth = (int) (fCellWidth / 3f) * 2;
        oneThirdWidth = (int) (fCellWidth / 3f);

        dayPaint.setTextSize(numberTextSize);
        Paint.FontMetrics fontMetrics = dayPaint.getFontMetrics();
        float baseHeight = fontMetrics.bottom - fontMetrics.top;

        dayPaint.setTextSize(subTextSize);
        Paint.FontMetrics subMetrics = dayPaint.getFontMetrics();
        float baseSubHeight = subMetrics.bottom - subMetrics.top;

        baselineOffset = ((Math.abs(dayPaint.ascent() + dayPaint.descent()) / 2) + (baseSubHeight / 2) + (baseHeight / 2)) / 2;
        headerHeight = baselineOffset * 2;
        // i is the column and j the row: column i starts after i cells, i insets and paddingX, row
        // j after j cells, j row gaps and paddingTop. At density 3 column 1 starts at 174.8 + 3 +
        // 8, truncated to 185.
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 7; j++) {
                int paddingHorizontal = insetPx * i + paddingX;
                int paddingVertical = rowSpacing * j + paddingTop;

                int left = (int) (i * fCellWidth + paddingHorizontal);
                int top = (int) (j * fCellHeight + paddingVertical);
                Region r = new Region();
                r.set(left, top, (int) (left + fCellWidth),
                        (int) (top + fCellHeight));

                dayRegions[j][i] = r;
            }
        }
    }


    /**
     * Classifies each gesture as a horizontal swipe or a tap. While HOR the content follows the
     * finger; on release, travel of at least swipeThreshold changes the month and the content
     * snaps to the current page. Anything else, including a vertical move or a small sideways one,
     * is handled as a tap at the release point. Every event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        new StringBuilder().append("horse点击:").append(event.getX()).append("==").append(event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scrolling = false;
                // Stops a running scroll animation before the new gesture begins.
                scroller.forceFinished(true);
                slideMode = null;
                pendingTap = true;
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrolling = true;
                if (pendingTap) {
                    // Sideways travel is checked first; vertical only counts upward travel, when
                    // downY exceeds the current y.
                    float touchXDelta = Math.abs(downX - event.getX());
                    if (touchXDelta > 50) {
                        slideMode = SlideMode.HOR;
                        pendingTap = false;
                    } else {
                        float touchYDelta = downY - event.getY();
                        if (touchYDelta > 50) {
                            slideMode = SlideMode.VER;
                            pendingTap = false;
                        }
                    }
                }
                if (slideMode == SlideMode.HOR) {
                    // The target is the drag start plus the finger's travel; moving the finger
                    // 100px left targets scrollStartX + 100.
                    smoothScrollTo((int) (downX - event.getX()) + scrollStartX, rowOffset * pageHeight);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                scrolling = false;
                if (slideMode == SlideMode.HOR) {
                    smoothScrollTo(pageWidth * pageIndex, rowOffset * pageHeight);
                }
                break;
            case MotionEvent.ACTION_UP:
                scrolling = false;
                if (slideMode == SlideMode.HOR) {
                    float absDis = Math.abs(downX - event.getX());
                    // With a 1080px view the threshold is 216: a 300px leftward release goes to
                    // the next month, a 100px one snaps back to the same page, and 25px or less
                    // counts as a tap.
                    if (absDis > 25) {
                        // 跳转下个月
                        if (downX > event.getX() && Math.abs(downX - event.getX()) >= swipeThreshold) {
                            nextMonth();
                        } else if (downX < event.getX() && Math.abs(downX - event.getX()) >= swipeThreshold) {
                            // 跳转上个月
                            prevMonth();
                        }
                        // 恢复原始位置
                        smoothScrollTo(pageWidth * pageIndex, rowOffset * pageHeight);
                        refreshAdjacentMonths();
                        scrollStartX = pageWidth * pageIndex;
                    } else {
                        handleTap((int) event.getX(), (int) event.getY());
                    }
                } else {
                    handleTap((int) event.getX(), (int) event.getY());
                }
                break;
        }
        return true;
    }

    /**
     * Replaces the day images and forgets cached SVGA renders, then starts loading; bitmaps
     * already on the new beans are kept and not loaded again.
     */
    public void setBitmapList(DateImageResp dateImageResp) {
        dateImageList.clear();
        if (dateImageResp != null && dateImageResp.getDefault() != null) {
            dateImageList.addAll(dateImageResp.getDefault());
        }
        svgaCache.clear();
        loadHorseImage(dateImageResp);
    }

    /**
     * Without a decor, drawDay skips icons, overlay text and covers, keeping the plain background,
     * number, festival and lunar text.
     */
    public void setDPDecor(DPDecor decor) {
        this.dayDecor = decor;
    }

    /**
     * SINGLE reports taps with jump data, NONE toggles keys, and MULTIPLE, the default, ignores
     * taps.
     */
    public void setDPMode(DPMode dpMode) {
        this.dpMode = dpMode;
    }

    public void setLunarDayDisplay(boolean show) {
        this.lunarDayVisible = show;
    }

    public void setOnDateChangeListener(DateChangeListener listener) {

    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.onDatePickedListener = listener;
    }

    /**
     * When off, today loses its fill and white text colors, but it can still be selected as the
     * default day.
     */
    public void setTodayDisplay(boolean show) {
        this.showToday = show;
    }

    public interface DateChangeListener {

    }
}
