/*
 * Draws one month of an almanac calendar as a grid of six rows by seven square day cells, lets the
 * user pick dates by tapping, and overlays per-day pictures or SVGA animations. onSizeChanged must
 * run first: it fixes the cell size and text sizes and builds the tap regions. setDate then stores
 * the month and starts image loading. onDraw fetches the month grid from AlmanacDataManager and
 * paints every cell, then outlines each picked cell. Picked cells are kept in pickedBounds, which
 * both taps and drawTodayMark fill. dayCells records each cell drawn in the last pass, and the
 * SVGA callbacks use it to place their views over the right day.
 */
package com.velviria.almanac.widget.calendar;

import android.content.Context;
import android.graphics.Bitmap;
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

import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.algorithmic.modul.AlmanacDay;
import com.velviria.almanac.base.bean.DateImageBean;
import com.velviria.almanac.base.bean.DateJumpAction;
import com.velviria.almanac.util.GlideUtil;
import com.velviria.almanac.util.res.AlmanacTextUtils;
import com.velviria.almanac.widget.monthview.DateBounds;
import com.velviria.almanac.widget.monthview.OnDatePickedListener;
import com.velviria.almanac.widget.monthview.cons.DPMode;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import decor.DPDecor;

import app.imageload.ImageLoadCallback;
import app.theme.ColorPalette;
import app.urls.EventTracker;
import app.calendar.CalendarUtils;
import ui.text.SpanUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * 公历 - 月 - 天：视图
 */
public class CalendarItemView extends View {
    /**
     * 选中日期监听
     */
    private OnDateChangeListener onDateChangeListener;
    /**
     * 点击监听
     */
    private OnDatePickedListener onDatePickedListener;
    /**
     * 装饰物
     */
    private DPDecor dpDecor;
    /**
     * 年份
     */
    private int year;
    /**
     * 月份
     */
    private int month;
    /**
     * Set in onSizeChanged; onDraw and drawHighlight shift drawing by pageColumn * width and
     * pageRow * height.
     */
    private int width;
    private int height;
    /**
     * 分割列
     */
    private int columnOffset1;
    /**
     * 分割列
     */
    private int columnOffset2;
    /**
     * 分割列
     */
    private int columnOffset3;
    /**
     * The text sizes below are fractions of dayWidth set in onSizeChanged; drawDay overwrites
     * dayTextSize and lunarTextSize for each cell before it draws that cell's text.
     */
    private float textBaseline;
    private float dayTextSize;
    private float lunarTextSize;
    private float smallTextSize;
    private float subTextSize;
    private float lineHeight;
    /**
     * Each flag turns on one quarter-width vertical text strip in drawDay, from left to right in
     * the order ganzhi, jianChu, nianBa, huangDao.
     */
    private boolean showGanzhi;
    private boolean showJianChu;
    private boolean showNianBa;
    private boolean showHuangDao;

    private int headerHeight;
    /**
     * Tap and layout rectangles, one per grid slot, built in onSizeChanged; every entry is null
     * until the first size change.
     */
    private final Region[][] regionGrid = new Region[6][7];

    /**
     * Cell-and-bounds pairs from the latest onDraw pass; onDraw clears it first, so lookups by
     * date only see cells that have been drawn.
     */
    private final List<DateBounds> dayCells = new ArrayList<>();
    /**
     * Scratch grid that drawMonth clears and refills from the month data on each draw.
     */
    private final AlmanacDay[][] dayGrid = new AlmanacDay[6][7]; // 行、列
    /**
     * Tapped regions, keyed by the page position as "row:column"; ensureSelectedList creates the
     * list, and handleTouch reads it without a null check, so setDate must run before the first
     * tap.
     */
    private final Map<String, List<Region>> selectedRegions = new HashMap<>();
    private ColorPalette colorTheme = ColorPalette.getInstance();
    /**
     * Shared by every draw step, and each step sets its own size, color and alpha because the
     * previous step leaves its settings behind.
     */
    protected Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
    /**
     * Only used to outline picked cells.
     */
    protected Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * 数据模式
     */
    private DPMode dpMode = DPMode.MULTIPLE;
    /**
     * With both at 0 the page translation in onDraw is zero and the page key is "0:0".
     */
    private int pageRow = 0;      // 行
    private int pageColumn = 0;   // 列
    /**
     * When -1, drawTodayMark picks the cell flagged as default, or today, instead of a given day.
     */
    private int selectedDay = -1; // -1 代表默认日期
    // 间隙占比
    private final float gapRatio = 0.4f;
    /**
     * 水平内边距
     */
    private int horizontalPadding = dpToPx(2.5f);
    /**
     * 垂直内边距
     */
    private int verticalPadding = dpToPx(2.5f);
    /**
     * 行间距
     */
    private int rowSpacing = dpToPx(1);
    /**
     * 列间距
     */
    private int columnSpacing = dpToPx(1);
    private final int cornerRadius = dpToPx(2);
    private final int bottomPadding = dpToPx(3);

    /**
     * Per-day image beans; the image callbacks store decoded bitmaps back into these same bean
     * objects, so drawDay sees them on the next draw.
     */
    private List<DateImageBean> bitmapList = new ArrayList<>();

    /**
     * Animated views added to the parent FrameLayout; removeSvgaViews takes them out again before
     * each reload so they do not pile up.
     */
    private final List<SVGAImageView> svgaViews = new ArrayList<>();

    /**
     * 公历 、农历
     */
    private boolean lunarDayDisplay = true;
    /**
     * 是否标记今天
     */
    private boolean todayDisplay = true;

    /**
     * 已选中的日期
     */
    private Map<String, Rect> pickedBounds = new HashMap<>();

    private Map<String, Rect> cachedBounds = new HashMap<>();
    /**
     * Keys in the form "year-month-day" that MULTIPLE and NONE modes toggle on each tap.
     */
    private List<String> selectedKeys = new ArrayList<>();

    private Rect tempRect = new Rect();
    private RectF tempRectF = new RectF();
    /**
     * Side length in pixels of one square cell, set in onSizeChanged.
     */
    private float dayWidth = 0;

    boolean dirty = false;

    /**
     * Delegates to the three-argument constructor with no default style attribute.
     */
    public CalendarItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Centered alignment makes the x passed to drawText the horizontal center of the text,
        // which every text step here relies on.
        textPaint.setTextAlign(Paint.Align.CENTER);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dpToPx(1));
        strokePaint.setColor(Color.parseColor("#b0230f"));
    }

    /**
     * Sets the lunar text size and picks a color in order of precedence. Festival, special or
     * holiday days get the highlight color, and solar-term days override that with the sub-text
     * color. Today overrides both with white when todayDisplay is on. Cells from a neighbouring
     * month (monthType not 0) get alpha 102, that is (int)(255 * 0.4).
     */
    private Paint getDayPaint(AlmanacDay dayCell) {
        boolean isSpecial = dayCell.hasFestival || dayCell.isSpecial || dayCell.isHoliday;
        boolean isToday = dayCell.isToday && todayDisplay;
        boolean isCurrentMonth = dayCell.monthType == 0;
        boolean isSolarTerm = dayCell.isSolarTerm;
        textPaint.setTextSize(lunarTextSize);
        if (isSpecial) {
            textPaint.setColor(colorTheme.getHighlightColor());
        } else {
            textPaint.setColor(colorTheme.getContentTextColor());
        }

        if (isSolarTerm) {
            textPaint.setColor(colorTheme.getSubTextColor());
        }
        if (isToday) {
            textPaint.setColor(colorTheme.getWhiteColor());
        }
        // Alpha is set after the color because setColor replaces the alpha channel with the
        // color's own.
        textPaint.setAlpha(isCurrentMonth ? 255 : (int) (255 * 0.4f));
        return textPaint;
    }

    public DPMode getDPMode() {
        return dpMode;
    }

    private void clearGrid(AlmanacDay[][] grid) {
        for (AlmanacDay[] row : grid) {
            Arrays.fill(row, null);
        }
    }

    /**
     * Copies to.length rows of to[i].length entries each, so from must be at least as large in
     * both directions; it returns to for chaining.
     */
    private AlmanacDay[][] copyGrid(AlmanacDay[][] from, AlmanacDay[][] to) {
        int rows = to.length;
        for (int i = 0; i < rows; i++) {
            System.arraycopy(from[i], 0, to[i], 0, to[i].length);
        }
        return to;
    }

    /**
     * Creates the empty tap list for the current page key once; later calls keep the existing
     * list.
     */
    private void ensureSelectedList() {
        String key = pageRow + ":" + pageColumn;
        if (!selectedRegions.containsKey(key)) {
            selectedRegions.put(key, new ArrayList<>());
        }
    }

    private void clearPending() {
        cachedBounds.clear();
    }

    private void clearPicked() {
        pickedBounds.clear();
    }

    /**
     * Reports day 1 when no day was given (selectedDay is -1).
     */
    private void notifyDateChanged() {
        if (onDateChangeListener != null) {
            onDateChangeListener.onDateChanged(year, month, selectedDay == -1 ? 1 : selectedDay);
        }
    }

    /**
     * Scans all 42 regions and handles the first cell containing the point that holds a day in the
     * month grid. SINGLE mode clears earlier picks, keeps only this cell, redraws, and calls the
     * listener with the jump action of the matching image bean, if any. MULTIPLE mode toggles the
     * cell in both selectedKeys and pickedBounds and redraws. NONE mode toggles only the
     * bookkeeping lists, so nothing visible changes.
     */
    private void handleTouch(int x, int y) {
        for (int row = 0; row < regionGrid.length; row++) {
            for (int column = 0; column < regionGrid[row].length; column++) {
                Region region = regionGrid[row][column];
                // [row,column]
                AlmanacDay[][] grid = AlmanacDataManager.getMonthGrid(getContext(), year, month);
                if (grid[row][column] != null && region.contains(x, y)) {
                    List<Region> selection = selectedRegions.get(pageRow + ":" + pageColumn);
                    if (grid[row] != null && grid[row][column] != null) {
                        AlmanacDay dayCell = grid[row][column];
                        DPMode currentMode = getDPMode();
                        if (currentMode == DPMode.SINGLE) {
                            selection.add(region);
                            // Key example: year 2024, month 4 and a cell with day 9 give
                            // "2024-4-9"; the same format is used in selectDay, so taps and
                            // default picks share keys.
                            String key = year + "-" + month + "-" + dayCell.day;
                            clearPending();
                            clearPicked();
                            pickedBounds.put(key, region.getBounds());
                            invalidate();
                            if (onDatePickedListener != null) {
                                DateImageBean bean = findBeanForDay(dayCell);
                                EventTracker.onEvent(getContext(), "V216_wnl_day_jump");
                                DateJumpAction action = null;
                                if (bean != null) {
                                    action = bean.getJump_data();
                                }
                                onDatePickedListener.onDatePicked(dayCell, false, true, action);
                            }
                        } else if (currentMode == DPMode.MULTIPLE) {
                            if (selection.contains(region)) {
                                selection.remove(region);
                            } else {
                                selection.add(region);
                            }
                            String key = year + "-" + month + "-" + dayCell.day;
                            if (selectedKeys.contains(key)) {
                                selectedKeys.remove(key);
                                pickedBounds.remove(key);
                                invalidate();
                            } else {
                                selectedKeys.add(key);
                                clearPending();
                                pickedBounds.put(key, region.getBounds());
                                invalidate();
                            }
                        } else if (currentMode == DPMode.NONE) {
                            if (selection.contains(region)) {
                                selection.remove(region);
                            } else {
                                selection.add(region);
                            }
                            String key = year + "-" + month + "-" + dayCell.day;
                            if (selectedKeys.contains(key)) {
                                selectedKeys.remove(key);
                            } else {
                                selectedKeys.add(key);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Rounds to the nearest pixel: 2.5dp at density 3 gives (int)(7.5 + 0.5) = 8. If the resources
     * cannot be read it falls back to the dp value truncated. Field initializers run after View's
     * constructor has stored the context, so the field calls above can read the density.
     */
    private int dpToPx(float dpValue) {
        int pxValue = (int) dpValue;
        try {
            final float scale = getContext().getResources().getDisplayMetrics().density;
            pxValue = (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pxValue;
    }


    /**
     * Despite their names, row and column are the x and y offsets, width * pageColumn and pageRow
     * * height. A year of 0 falls back to the current year and month. Each non-null slot is
     * recorded in dayCells and drawn at its precomputed region, and empty slots are left blank.
     */
    private void drawMonth(Canvas canvas, int row, int column, int year, int month) {
        canvas.save();
        canvas.translate(row, column);
        Calendar calendar = Calendar.getInstance();
        if (year == 0) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
        }
        AlmanacDay[][] data = AlmanacDataManager.getMonthGrid(getContext(), year, month);
        Region[][] regions = regionGrid;
        clearGrid(dayGrid);
        AlmanacDay[][] grid = copyGrid(data, dayGrid);
        for (int i = 0; i < grid.length; i++) {
            for (int j = 0; j < grid[i].length; j++) {
                AlmanacDay dayCell = data[i][j];
                if (dayCell != null) {
                    dayCells.add(new DateBounds(dayCell, regions[i][j].getBounds()));
                    drawDay(canvas, regions[i][j].getBounds(), dayCell);
                }
            }
        }
        canvas.restore();
    }

    /**
     * Paints one cell in layers. First the background, either from the decor for current-month
     * cells or a white rounded rect as fallback. Then the today fill and default pick. If a cover
     * bitmap applies, it draws the cover and returns, so no numbers or strips appear over it.
     * Otherwise it draws an optional picture, the day number, the corner decorations and up to
     * four vertical text strips.
     */
    private void drawDay(Canvas canvas, Rect rect, AlmanacDay dayCell) {
        boolean isCurrentMonth = dayCell.monthType == 0;

        // 背景图片
        boolean drawn = false;
        if (isCurrentMonth && dpDecor != null) {
            drawn = dpDecor.drawBackground(canvas, rect, cornerRadius, textPaint, dayCell);
        }
        if (!drawn) {
            drawDayBackground(canvas, rect);
        }
        drawTodayMark(canvas, rect, dayCell);

        // 背景
        DateImageBean bean = findBeanForDay(dayCell);
        // The cover path needs a decor, a bean for this day with a loaded background bitmap, and
        // the decor's isDrawDefault to accept the cell.
        boolean drawn2 = dpDecor != null && bean != null && bean.getBgBitmap() != null && dpDecor.isDrawDefault(dayCell);
        if (drawn2) {
            textPaint.setAlpha(isCurrentMonth ? 255 : (int) (255 * 0.4f));
            dpDecor.drawCover(canvas, rect, cornerRadius, textPaint, dayCell, bean.getBgBitmap());
            return;
        }
        // 图片
        boolean hasBitmap = dpDecor != null && dpDecor.isDrawDefault(dayCell) && bean != null && bean.getBitmap() != null;
        // With a picture present the text shrinks: for a 94px cell the day number drops from 36px
        // to 24px and the lunar text from 22px to 14px.
        if (hasBitmap) {
            dayTextSize = 0.25531915f * dayWidth;
            lunarTextSize = dayWidth * 0.14893617f;
        } else {
            dayTextSize = 0.38297874f * dayWidth;
            lunarTextSize = dayWidth * 0.23404256f;
        }
        if (dpDecor != null) {
            Paint paint = getDayPaint(dayCell);
            float x = rect.centerX();
            // Default lunar text sits on a baseline 3dp above the cell bottom, centered; with a
            // picture the x moves to the left edge plus the column spacing.
            float y = rect.bottom - bottomPadding;
            if (hasBitmap) {
                x = rect.left + columnSpacing;
                dpDecor.drawImage(canvas, rect, rect.centerX(), rect.centerY(), paint, bean.getBitmap(), false);
            }
            dpDecor.drawDayText(canvas, rect, x, y, paint, dayCell, hasBitmap);
        }
        drawDayNumber(canvas, rect, String.valueOf(dayCell.day), dayCell, hasBitmap);
        drawDecor(canvas, rect, dayCell);

        // 当日
        boolean isToday = dayCell.isToday && todayDisplay;
        // Each strip is a quarter of the cell width: a 40px cell gives strips from left to
        // left+10, +10 to +20, +20 to +30 and +30 to right. Each strip clips the canvas so its
        // text cannot spill into the next one, and save/restore undoes the clip.
        float seg = rect.width() / 4f;
        if (showGanzhi) {
            canvas.save();
            textPaint.setTextSize(subTextSize);
            textPaint.setColor(isToday ? colorTheme.getWhiteColor() : colorTheme.getSecondaryTextColor());
            textPaint.setAlpha(isCurrentMonth ? 255 : (int) (255 * 0.4f));
            canvas.clipRect(rect.left, rect.top, rect.left + seg, rect.bottom);
            String ganzhi = AlmanacTextUtils.removeSpaces(dayCell.ganzhi);
            drawVerticalText(canvas, canvas.getClipBounds(), textPaint, ganzhi);
            canvas.restore();
        }
        if (showJianChu) {
            canvas.save();
            textPaint.setTextSize(subTextSize);
            textPaint.setColor(isToday ? colorTheme.getWhiteColor() : colorTheme.getTitleColor());
            textPaint.setAlpha(isCurrentMonth ? 255 : (int) (255 * 0.4f));
            canvas.clipRect(rect.left + seg, rect.top, rect.left + seg * 2, rect.bottom);
            String jianchu = AlmanacTextUtils.removeSpaces(dayCell.jianChu);
            drawVerticalText(canvas, canvas.getClipBounds(), textPaint, jianchu);
            canvas.restore();
        }
        if (showNianBa) {
            canvas.save();
            textPaint.setTextSize(subTextSize);
            textPaint.setColor(isToday ? colorTheme.getWhiteColor() : colorTheme.getBorderColor());
            textPaint.setAlpha(isCurrentMonth ? 255 : (int) (255 * 0.4f));
            canvas.clipRect(rect.left + seg * 2, rect.top, rect.left + seg * 3, rect.bottom);
            String nianba = AlmanacTextUtils.removeSpaces(dayCell.nianBa);
            drawVerticalText(canvas, canvas.getClipBounds(), textPaint, nianba);
            canvas.restore();
        }
        if (showHuangDao) {
            canvas.save();
            textPaint.setTextSize(subTextSize);
            int color = isToday ?
                    colorTheme.getWhiteColor() :
                    dayCell.isHuangDaoGood ?
                            colorTheme.getDividerColor() :
                            colorTheme.getPrimaryTextColor();
            textPaint.setColor(color);
            textPaint.setAlpha(isCurrentMonth ? 255 : (int) (255 * 0.4f));
            float top = rect.top;
            // On festival or solar-term days the last strip starts 10dp lower.
            if (dayCell.hasFestival || dayCell.isSolarTerm) {
                top = top + dpToPx(10);
            }
            canvas.clipRect(rect.left + seg * 3, top, rect.right, rect.bottom);
            String huangdao = AlmanacTextUtils.removeSpaces(dayCell.huangDao);
            drawVerticalText(canvas, canvas.getClipBounds(), textPaint, huangdao);
            canvas.restore();
        }
    }

    /**
     * Outlines every picked cell after all cells are painted, so the outline sits on top of
     * backgrounds and covers.
     */
    private void drawSelected(Canvas canvas) {
        for (String key : pickedBounds.keySet()) {
            Rect rect = pickedBounds.get(key);
            drawHighlight(canvas, rect, true);
        }
    }

    /**
     * The stored bounds are in grid coordinates, so the canvas is shifted by the page column
     * before drawing. The outline is grown by columnSpacing on each side, e.g. a 100x100 cell
     * becomes 102x102 at density 1, so it lands in the gap around the cell.
     */
    private void drawHighlight(Canvas canvas, Rect bounds, boolean selected) {
        canvas.save();
        canvas.translate(pageColumn * width, 0);
        {
            RectF rect = new RectF(bounds);
            rect.top = rect.top - columnSpacing;
            rect.bottom = rect.bottom + columnSpacing;
            rect.left = rect.left - columnSpacing;
            rect.right = rect.right + columnSpacing;
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);
        }
        canvas.restore();
    }

    /**
     * Uses the shared text paint in its default fill style; later steps set their own colors, so
     * the white does not leak.
     */
    private void drawDayBackground(Canvas canvas, Rect rect) {
        textPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(rect), cornerRadius, cornerRadius, textPaint);
    }

    /**
     * 绘制额外信息
     */
    private void drawDecor(Canvas canvas, Rect bounds, AlmanacDay dayCell) {
        // Draws up to four optional decorations, each clipped to a region built from thirds of the
        // cell. With a 30px cell the offsets are 10, 20 and 30. The first decoration gets the left
        // third by the top two thirds, the second the middle third by the top third, the third the
        // whole cell (it receives the unclipped bounds), and the fourth the right third by the
        // middle third.
        RectF rect = new RectF(bounds);
        if (dayCell != null) {
            if (dpDecor != null && dayCell.hasDecor1) {
                canvas.save();
                textPaint.setTextSize(lunarTextSize);
                canvas.clipRect(rect.left, rect.top, rect.left + columnOffset1, rect.top + columnOffset2);
                dpDecor.drawDecorTopLeft(canvas, canvas.getClipBounds(), textPaint, dayCell);
                canvas.restore();
            }
            if (dpDecor != null && dayCell.hasDecor2) {
                canvas.save();
                canvas.clipRect(rect.left + columnOffset1, rect.top, rect.left + columnOffset2, rect.top + columnOffset1);
                dpDecor.drawDecorTop(canvas, canvas.getClipBounds(), textPaint, dayCell);
                canvas.restore();
            }
            if (dpDecor != null && dayCell.hasDecor3) {
                canvas.save();
                canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom);
                dpDecor.drawCornerMark(canvas, bounds, textPaint, dayCell);
                canvas.restore();
            }
            if (dpDecor != null && dayCell.hasDecor4) {
                canvas.save();
                canvas.clipRect(rect.left + columnOffset2, rect.top + columnOffset1, rect.left + columnOffset3, rect.top + columnOffset2);
                dpDecor.drawDecorRight(canvas, canvas.getClipBounds(), textPaint, dayCell);
                canvas.restore();
            }
        }
    }

    /**
     * Uses the same color precedence as getDayPaint but with accent and text colors and bold text.
     * The baseline puts the glyph box's middle at the cell center, then lifts it 2dp: with ascent
     * -30 and descent 8 it is centerY + 30 - 19 - 2dp. When a picture is drawn, the number moves
     * to the bottom-right corner. The x there is the text's center, inset by half its width plus
     * horizontalPadding.
     */
    private void drawDayNumber(Canvas canvas, Rect bounds, String text, AlmanacDay dayCell, boolean drawn) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        boolean isSpecial = dayCell.hasFestival || dayCell.isSpecial || dayCell.isHoliday;
        boolean isToday = dayCell.isToday && todayDisplay;
        boolean isCurrentMonth = dayCell.monthType == 0;
        boolean isSolarTerm = dayCell.isSolarTerm;
        textPaint.setTextSize(dayTextSize);
        textPaint.setFakeBoldText(true);
        if (isSpecial) {
            textPaint.setColor(colorTheme.getAccentColor());
        } else {
            textPaint.setColor(colorTheme.getTextColor());
        }

        if (isSolarTerm) {
            textPaint.setColor(colorTheme.getSubTextColor());
        }
        if (isToday) {
            textPaint.setColor(colorTheme.getWhiteColor());
        }
        float x = bounds.centerX();
        float y = bounds.centerY() + Math.abs(textPaint.ascent())
                - (textPaint.descent() - textPaint.ascent()) / 2
                - dpToPx(2);
        if (drawn) {
            x = bounds.right - textPaint.measureText(text) / 2 - horizontalPadding;
            y = bounds.bottom - bottomPadding;
        }
        textPaint.setAlpha(isCurrentMonth ? 255 : (int) (255 * 0.4f));
        canvas.drawText(text, x, y, textPaint);
        // Bold is switched off again so later text drawn with the shared paint is regular weight.
        textPaint.setFakeBoldText(false);
    }

    /**
     * Only works when the parent is a FrameLayout and the bean's day was drawn in the last pass.
     * The animation view is placed over the cell bounds inset by 1px on every side and shown at
     * its first frame. Its alpha is 0.5 when the bean's month differs from this view's month. Bean
     * times are seconds, hence * 1000; an empty time means epoch 0.
     */
    private void addSvgaView(DateImageBean dateImageBean, SVGAVideoEntity videoItem) {
        if (getParent() instanceof FrameLayout) {
            FrameLayout parent = (FrameLayout) getParent();
            Rect bounds = findRectForBean(dateImageBean);
            AlmanacDay dayCell = findDayForBean(dateImageBean);
            if (bounds != null && dpDecor != null && dpDecor.isDrawDefault(dayCell)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(TextUtils.isEmpty(dateImageBean.getTime()) ? 0 : Long.parseLong(dateImageBean.getTime()) * 1000);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bounds.width() - 2, bounds.height() - 2);
                layoutParams.topMargin = bounds.top + 1;
                layoutParams.leftMargin = bounds.left + 1;
                SVGAImageView svgaImageView = new SVGAImageView(getContext());
                svgaImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                svgaImageView.setVideoItem(videoItem);
                svgaImageView.stepToFrame(0, true);
                if (calendar.get(Calendar.MONTH) != month) {
                    svgaImageView.setAlpha(0.5f);
                } else {
                    svgaImageView.setAlpha(1f);
                }
                parent.addView(svgaImageView, layoutParams);
                svgaViews.add(svgaImageView);
            }
        }
    }

    /**
     * Stacks the characters top to bottom, centered on the strip. Each baseline advances by that
     * character's width, not its height: two 10px-wide characters starting at top 0 get baselines
     * 10 and 20. Text longer than the strip is cut off by the caller's clip.
     */
    private void drawVerticalText(@NonNull Canvas canvas, @NonNull Rect location, @NonNull Paint paint, @NonNull String text) {
        float current = location.top;
        for (int i : StringsKt.getIndices(text)) {
            String charString = SpanUtils.charAtOrEmpty(text, i);
            current += paint.measureText(text, i, i + 1);
            canvas.drawText(charString, location.centerX(), current, paint);
        }
    }

    /**
     * Besides filling today's cell, this picks the default cell while drawing. Cells outside this
     * view's month are skipped, and so is everything once any cell is picked. A given selectedDay
     * picks the matching day. Otherwise the first cell flagged as default, or today, is picked.
     * Because the result goes into pickedBounds during this pass, drawSelected outlines it in the
     * same onDraw.
     */
    private void drawTodayMark(Canvas canvas, Rect bounds, AlmanacDay dayCell) {
        if (dayCell.isToday && todayDisplay) {
            // 当天
            textPaint.setColor(colorTheme.getHighlightBgColor());
            RectF rect = new RectF(bounds);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, textPaint);
        }

        // 不处理当前不显示的月天
        if (dayCell.month != month || !pickedBounds.isEmpty()) {
            return;
        }

        // 选中日期处理
        if (selectedDay != -1) {
            if (selectedDay == dayCell.day) {
                new StringBuilder().append("指定天：").append(dayCell.day);
                selectDay(bounds, dayCell, false);
            }
        } else  {
            if (dayCell.isDefaultDay || dayCell.isToday) {
                new StringBuilder().append("默认天：").append(dayCell.day);
                selectDay(bounds, dayCell, true);
            }
        }
    }

    /**
     * Linear scan returning the first bean whose time, in seconds, falls on the cell's calendar
     * day, or null when none matches.
     */
    private DateImageBean findBeanForDay(AlmanacDay requestedDate) {
        for (DateImageBean bean : bitmapList) {
            Calendar calendarInDate = Calendar.getInstance();
            calendarInDate.setTimeInMillis(TextUtils.isEmpty(bean.getTime()) ? 0 : Long.parseLong(bean.getTime()) * 1000);
            if (CalendarUtils.isSameDay(requestedDate.date, calendarInDate)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Detaches every tracked animation view from its FrameLayout parent and forgets them all.
     */
    private void removeSvgaViews() {
        for (SVGAImageView view : svgaViews) {
            if (view.getParent() instanceof FrameLayout) {
                ((FrameLayout) view.getParent()).removeView(view);
            }
        }
        svgaViews.clear();
    }

    /**
     * Starts one load per bean that has no bitmap yet, has at least one URL, and whose time falls
     * in this view's year and month. Calendar.MONTH is 0-based, so the stored month must be
     * 0-based for any bean to match. The background URL is preferred over the image URL. Still
     * images arrive through Glide and redraw the view. Existing animation views are removed first.
     */
    private void loadBitmaps() {
        removeSvgaViews();
        if (bitmapList == null) {
            return;
        }
        for (int i = 0; i < bitmapList.size(); i++) {
            DateImageBean bean = bitmapList.get(i);
            if (bean.getBgBitmap() != null || bean.getBitmap() != null) {
                continue;
            }
            if (TextUtils.isEmpty(bean.getImage_url()) && TextUtils.isEmpty(bean.getBackground_img())) {
                continue;
            }
            Calendar calendarInDate = Calendar.getInstance();
            calendarInDate.setTimeInMillis(TextUtils.isEmpty(bean.getTime()) ? 0 : Long.parseLong(bean.getTime()) * 1000);
            if (this.year == calendarInDate.get(Calendar.YEAR) && this.month == calendarInDate.get(Calendar.MONTH)) {
                boolean useImageUrl = TextUtils.isEmpty(bean.getBackground_img());
                String imageUrl = useImageUrl ? bean.getImage_url() : bean.getBackground_img();
                // Animated files go to loadSvga, which decodes the same URL.
                if (imageUrl.endsWith(".svga")) {
                    loadSvga(bean);
                } else {
                    final int index = i;
                    GlideUtil.loadImg(getContext(), imageUrl, false, new ImageLoadCallback() {
                        @Override
                        public void onBitmapLoaded(Bitmap resource) {
                            // The URL choice decides the slot: a picture from image_url becomes
                            // the small cell image, while a background_img becomes the cover that
                            // drawDay draws instead of the text.
                            if (useImageUrl) {
                                bean.setBitmap(resource);
                            } else {
                                bean.setBgBitmap(resource);
                            }
                            if (index < bitmapList.size() && bitmapList.get(index) == bean) {
                                bitmapList.set(index, bean);
                            }
                            invalidate();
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
     * Starts a URL decode for every list entry whose time string equals the bean's, and each
     * completion adds an animation view for that entry. Any exception, such as a malformed URL or
     * a null time, is swallowed, and decode errors are ignored.
     */
    private void loadSvga(DateImageBean imageBean) {
        try {
            for (int j = 0; j < bitmapList.size(); j++) {
                DateImageBean temp = bitmapList.get(j);
                if (imageBean.getTime().equals(temp.getTime())) {
                    SVGAParser parser = SVGAParser.Companion.shareParser();
                    parser.init(getContext());
                    String svgaUrl = TextUtils.isEmpty(imageBean.getBackground_img()) ? imageBean.getImage_url() : imageBean.getBackground_img();
                    parser.decodeFromURL(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onError() {
                        }

                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                            addSvgaView(temp, videoItem);
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Looks in the cells from the last draw, so it returns null before the first onDraw or when
     * the bean's day is not on the grid.
     */
    public Rect findRectForBean(DateImageBean bean) {
        for (int i = 0; i < dayCells.size(); i++) {
            DateBounds dayCell = dayCells.get(i);
            Rect bounds = dayCell.bounds;
            AlmanacDay day = dayCell.date;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(TextUtils.isEmpty(bean.getTime()) ? 0 : Long.parseLong(bean.getTime()) * 1000);
            if (CalendarUtils.isSameDay(calendar, day.date)) {
                return bounds;
            }
        }
        return null;
    }

    /**
     * Same lookup as findRectForBean, but returns the day instead of its bounds.
     */
    public AlmanacDay findDayForBean(DateImageBean bean) {
        for (int i = 0; i < dayCells.size(); i++) {
            DateBounds dayCell = dayCells.get(i);
            AlmanacDay day = dayCell.date;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(TextUtils.isEmpty(bean.getTime()) ? 0 : Long.parseLong(bean.getTime()) * 1000);
            if (CalendarUtils.isSameDay(calendar, day.date)) {
                return day;
            }
        }
        return null;
    }

    /**
     * Records a default or requested pick: it stores the day number and the cell bounds under the
     * "year-month-day" key and logs an event. Cells from neighbouring months are ignored.
     */
    private void selectDay(Rect bounds, AlmanacDay dayCell, boolean isDefaultDay) {
        // 不处理非本月天
        if (dayCell.monthType != 0) {
            return;
        }
        String key = year + "-" + month + "-" + dayCell.day;
        selectedDay = dayCell.day;
        pickedBounds.put(key, bounds);
        EventTracker.onEvent(getContext(), "V216_wnl_day_click");
    }

    /**
     * An all-zero date is ignored. Otherwise earlier picks are dropped so the default or requested
     * day is chosen again on the next draw. The listener hears the new date and images for the new
     * month start loading.
     */
    public void setDate(int year, int month, int day) {
        if (year == 0 && month == 0 && day == 0) {
            return;
        }
        clearPicked();
        this.year = year;
        this.month = month;
        this.selectedDay = day;
        ensureSelectedList();
        notifyDateChanged();
        loadBitmaps();
        invalidate();
    }

    /**
     * dayCells is cleared before the year check, so nothing is found by date until a year is set.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        dayCells.clear();
        if (year <= 0) {
            return;
        }
        int row = width * pageColumn;
        int column = pageRow * height;
        drawMonth(canvas, row, column, year, month);
        drawSelected(canvas);
    }

    /**
     * Sizes the view so that six rows of square cells fit the width: the free width is split into
     * seven columns, and six of them make the height. At 1080px and density 3, (1080 - 18 - 16) *
     * 6 / 7 = 896, plus 16 padding and 15 row gaps gives 927.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int displayWidth = MeasureSpec.getSize(widthMeasureSpec);
        float calculatedDayHeight = (displayWidth - columnSpacing * 6 - 2 * horizontalPadding) * 6 / 7f;
        int totalHeight = (int) calculatedDayHeight + 2 * verticalPadding + rowSpacing * 5;
        setMeasuredDimension(displayWidth, totalHeight);
    }

    /**
     * Only the base View state is saved and restored; the date and picked cells are not.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    /**
     * Recomputes the cell size, text sizes and tap regions for the new width. At 1080px and
     * density 3 a cell is 1046 / 7 ≈ 149.4px, giving offsets of 49, 98 and 147. Cells are square
     * because rows also step by dayWidth, which matches onMeasure.
     */
    @Override
    protected void onSizeChanged(
            int width, int height, int oldWidth, int oldHeight
    ) {
        this.width = width;
        this.height = height;
        this.headerHeight = (int) (width * 0.2f);
        float dayWidth = (float) (width - columnSpacing * 6 - 2 * horizontalPadding) / 7;
        this.dayWidth = dayWidth;

        columnOffset1 = (int) (dayWidth / 3);
        columnOffset2 = 2 * columnOffset1;
        columnOffset3 = 3 * columnOffset1;
        this.dayTextSize = dayWidth * 0.38297874f;
        this.lunarTextSize = dayWidth * 0.23404256f;
        this.smallTextSize = dayWidth * 0.19148937f;
        this.subTextSize = dayWidth * 0.21276596f;

        textPaint.setTextSize(dayTextSize);
        float dayHeight = textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top;
        textPaint.setTextSize(lunarTextSize);
        float lunarHeight = textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top;
        float all = Math.abs(textPaint.ascent() + textPaint.descent()) / 2f + lunarHeight / 2f + dayHeight / 2f;
        textBaseline = all / 2f;
        lineHeight = textBaseline * 2f;
        for (int i = 0; i < regionGrid.length; i++) {
            for (int j = 0; j < regionGrid[i].length; j++) {
                // Column j starts after j cells, j gaps and the padding: at 1080px, j = 1 gives
                // (int)(149.4 + 3 + 8) = 160 and ends at (int)(160 + 149.4) = 309.
                int deltaX = columnSpacing * j + horizontalPadding;
                int deltaY = rowSpacing * i + verticalPadding;
                int start = (int) (j * dayWidth + deltaX);
                int top = (int) (i * dayWidth + deltaY);
                int end = (int) (start + dayWidth);
                int bottom = (int) (top + dayWidth);
                Region region = new Region();
                region.set(start, top, end, bottom);
                regionGrid[i][j] = region;
            }
        }
    }

    /**
     * Returning true for every event keeps the whole gesture coming to this view; only the finger
     * lift selects, so a drag that ends on a cell picks that cell.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int pageX = (int) event.getX();
            int pageY = (int) event.getY();
            handleTouch(pageX, pageY);
        }
        return true;
    }

    /**
     * 设置绘制Bitmap
     */
    public void setBitmapList(List<DateImageBean> beanList) {
        // Copies the given beans into the view's own list, and null just empties it; then it
        // reloads images for the current month.
        bitmapList.clear();
        if (beanList != null) {
            bitmapList.addAll(beanList);
        }
        loadBitmaps();
    }

    /**
     * Like the other setters here, this does not redraw; the change shows on the next draw.
     */
    public void setDPDecor(DPDecor decor) {
        dpDecor = decor;
    }

    public void setDPMode(DPMode mode) {
        dpMode = mode;
    }

    public void setLunarDayDisplay(boolean display) {
        lunarDayDisplay = display;
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        onDateChangeListener = listener;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        onDatePickedListener = listener;
    }

    public void setShowGanzhi(boolean show) {
        showGanzhi = show;
    }

    public void setShowHuangDao(boolean show) {
        showHuangDao = show;
    }

    public void setShowJianChu(boolean show) {
        showJianChu = show;
    }

    public void setShowNianBa(boolean show) {
        showNianBa = show;
    }

    /**
     * Controls both the today colors and whether today can become the default pick in
     * drawTodayMark.
     */
    public void setTodayDisplay(boolean display) {
        todayDisplay = display;
    }

    /**
     * Gets the month as stored by setDate, and day 1 when no day was given.
     */
    public interface OnDateChangeListener {
        void onDateChanged(int year, int month, int day);
    }
}
