/*
 * Draws a horizontally swipeable calendar month grid of almanac days. onSizeChanged lays out a 6x7
 * grid of square cell regions in page-local coordinates. onDraw paints the previous, current and
 * next month side by side, each offset by pageIndex times the view width, then outlines the
 * selected cells on top. Touches either drag the pages through the Scroller and switch months when
 * released past a fifth of the width, or act as taps that hit-test the cells and update selection
 * according to the DPMode. Per-date images from setBitmapList load asynchronously, as bitmaps or
 * as a still SVGA frame, and trigger a redraw when ready. Because adjacent pages are derived from
 * year and month, updateAdjacentMonths has to run after those change and before the next draw.
 */
package com.velviria.almanac.widget.monthview;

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
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.NonNull;

import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.algorithmic.modul.AlmanacDay;
import com.velviria.almanac.base.bean.DateImageBean;
import com.velviria.almanac.base.bean.DateJumpAction;
import com.velviria.almanac.util.GlideUtil;
import com.velviria.almanac.util.res.AlmanacTextUtils;
import com.velviria.almanac.widget.monthview.cons.DPMode;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.urls.EventTracker;
import decor.DPDecor;
import app.imageload.ImageLoadCallback;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import almanac.weeklabel.HorseImageState;
import ui.text.SpanUtils;
import app.theme.ColorPalette;
import app.calendar.CalendarUtils;

public class MonthView extends View {

    /**
     * Drives both the finger-following drag and the snap animations. animateScroll adds deltas to
     * its final position, not to the current scroll.
     */
    private Scroller scroller;

    /**
     * Starts in toggle mode, where each tap adds or removes a cell, until setDPMode changes it.
     */
    private DPMode selectMode = DPMode.MULTIPLE;

    //顶部偏移量，当前页面
    private int yOffset = 0;

    /**
     * Number of month pages moved from the start; negative after swiping back. The current month
     * is drawn at x = pageIndex * viewWidth, and snapping scrolls the view to that x.
     */
    private int pageIndex = 0;

    /**
     * Scratch calendar reused by findDateImage and loadDateImages to turn each image's time
     * (seconds) into a date; each call overwrites it.
     */
    private Calendar calendar = Calendar.getInstance();

    /**选择列表**/
    private final Map<String , List<Region>> selectedRegions = new HashMap<>();

    /**选定天**/
    private int selectedDay = -1;

    /**当前年份**/
    private int year;

    /**当前月份**/
    private int month;

    /**上一年**/
    private int prevYear;

    /**上一月**/
    private int prevMonth;

    /**下一年**/
    private int nextYear;

    /**下一月**/
    private int nextMonth;

    /**月份天数**/
    private final Region[][] cellRegions =  new Region[6][7];

    /**
     * Rebuilt on every onDraw with the bounds of the displayed month's days only.
     */
    private final List<DateBounds> dayCells = new ArrayList<>();

    private final AlmanacDay[][] dayModels = new AlmanacDay[6][7];

    /**日期文本大小**/
    private float dateTextSize;

    /**农历文本大小**/
    private float lunarTextSize;

    /**干支文本大小**/
    private float ganzhiTextSize;

    /**小字体大小**/
    private float smallTextSize;

    private final float defaultRatio = 0.4f;

    /**
     * Shared by every text and fill step in this view, so each step sets its own size and color
     * first. setColor also resets alpha, which is why the dimming setAlpha calls come after it.
     */
    protected Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
    /**
     * Outline paint for selections; the constructor gives it a 1dp stroke.
     */
    protected Paint strokePaint = new Paint(Paint.DITHER_FLAG);
    private ColorPalette colorScheme = ColorPalette.getInstance();

    /**
     * Outer margins in pixels, e.g. 2.5dp at density 3 gives 2.5*3+0.5 = 8px.
     */
    private int leftPadding = dpToPx(2.5f);
    private int topPadding = dpToPx(2.5f);
    private int rowSpacing = dpToPx(1); // 周与周之间间隔
    private int cellPadding = dpToPx(1); // 日期间间隔
    private final int cornerRadius = dpToPx(2);
    private final int bottomMargin = dpToPx(3);
    private List<DateImageBean> dateImages = new ArrayList<>();
    /**
     * These four flags each fill one quarter-width column in drawDay: ganzhi first, jianChu
     * second, nianBa third and huangDao last.
     */
    private boolean showNianBa;
    private boolean showJianChu;
    private boolean showHuangDao;
    private boolean showGanzhi;
    private boolean showLunarDay = true;


    /**
     * Width and height of one page; also the scroll stride between months.
     */
    private int viewWidth;

    private int viewHeight;

    /**
     * Truncated third of a cell; the two- and three-third values multiply this truncated value.
     * For example, a cell of 149.43px gives 49, 98 and 147.
     */
    private int cellThirdWidth;

    private int cellTwoThirdsWidth;

    private int cellThreeThirdsWidth;

    private boolean showToday = true;

    /**
     * Selected cell bounds keyed "year-month-day", in page-local coordinates. While this is empty,
     * drawTodayMark selects a default day during drawing.
     */
    private Map<String , Rect> selectedRects = new HashMap<>();
    private Map<String , Rect> tempRects = new HashMap<>();

    /**
     * Keys toggled by taps in MULTIPLE and NONE modes. In MULTIPLE, selectedRects mirrors it.
     */
    private List<String> selectedKeys = new ArrayList<>();

    private RectF tempRectF = new RectF();

    /**
     * Side of one square cell in pixels, kept fractional; every text size is a fraction of it.
     */
    private float cellSize = 0;

    /**
     * Set while the finger moves. SVGA onStep callbacks return early while it is set, so cell
     * images are not swapped in during a drag.
     */
    private boolean touching = false;
    Bitmap cacheBitmap = null;
    Canvas cacheCanvas = null;

    /**
     * Optional drawing delegate. When null, drawDay draws only the white background, today mark,
     * date number and text columns.
     */
    private DPDecor decor;
    /**
     * Players keyed by image time. The presence of a key stops renderSvga from building a second
     * player for the same date.
     */
    private Map<String , HorseImageState> svgaPlayers = new HashMap<>();

    private Rect tempRect = new Rect();

    private Rect tempBounds = new Rect();
    /**
     * Scroll x of the current page when the drag began; move deltas are added to it.
     */
    private int scrollBaseX;
    /**
     * True from ACTION_DOWN until a move passes 50px, which fixes slideMode for the rest of the
     * gesture.
     */
    private boolean awaitingDirection;
    private int downX;
    private int downY;
    private float textLineHeight;
    /**
     * Minimum horizontal travel to change month: 20% of the width, e.g. 216px on a 1080px view.
     */
    private int swipeThreshold;
    private float textCenterOffset;

    // 内部滑动模式枚举
    private enum SlideMode {
        /**垂直**/
        VER,
        /**水平**/
        HOR
    }

    /**
     * Null until the direction is decided. Null or VER on release means the gesture is handled as
     * a tap.
     */
    private SlideMode slideMode;
    private OnDatePickedListener datePickedListener;

    public MonthView(Context context) {
        super(context);
        scroller = new Scroller(context);
        // Centered alignment makes every x passed to drawText the text's horizontal center.
        textPaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dpToPx(1));
        strokePaint.setColor(Color.parseColor("#b0230f"));
    }

    /**
     * Sets size and color for decor overlay text. Later checks override earlier ones, so today
     * beats transfer, which beats holiday; a holiday that is today gets white. Days outside the
     * month get alpha 102 of 255, about 40%.
     */
    private Paint applyDayTextPaint(AlmanacDay day) {
        boolean isHoliday = day.isHoliday || day.isSpecialDay || day.isHighlighted;
        boolean isToday = day.isToday && showToday;
        boolean isCurMonth = day.monthOffset == 0;
        boolean isTransfer = day.isTransfer;

        textPaint.setTextSize(lunarTextSize);

        if (isHoliday) {
            textPaint.setColor(colorScheme.getHighlightColor());
        } else {
            textPaint.setColor(colorScheme.getHintColor());
        }

        if (isTransfer) {
            textPaint.setColor(colorScheme.getSubTextColor());
        }

        if (isToday) {
            textPaint.setColor(colorScheme.getWhiteColor());
        }
        textPaint.setAlpha(isCurMonth ? 255 : 102);
        return textPaint;
    }

    /**
     * Used after a tap on a neighbouring month's day, once goPrevMonth or goNextMonth has moved
     * the page. Those cleared selectedDay, so setting it here lets drawTodayMark record the tapped
     * day on the next draw. The scroll then animates the new page into place.
     */
    private void selectCell(AlmanacDay day) {
        month = day.month;
        selectedDay = day.dayOfMonth;
        ensureSelectionList();
        updateAdjacentMonths();
        scrollToOffset(viewWidth * pageIndex, yOffset * viewHeight);
        updateAdjacentMonths();
        scrollBaseX = viewWidth * pageIndex;
    }

    /**
     * Stores the rendered SVGA frame on the first bean whose time string matches.
     */
    private void assignBitmap(DateImageBean image , Bitmap bitmap){
        for(int i=0;i<dateImages.size();i++){
            DateImageBean item = dateImages.get(i);
            if(image.getTime().equals(item.getTime())){
                item.setBgBitmap(bitmap);
                dateImages.set(i,item);
                break;
            }
        }
    }

    /**
     * Starts from the scroller's final position, not the current one. Repeated calls during a drag
     * therefore retarget from the last target instead of restarting from a mid-animation point.
     * Each leg lasts 100ms.
     */
    private void animateScroll(int deltaX, int deltaY) {
        scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), deltaX,
                deltaY, 100);
        postInvalidate();
    }

    /**
     * Turns an absolute target into a delta from the final position, e.g. final x 1080 and target
     * 2160 give a delta of 1080.
     */
    private void scrollToOffset(int newX, int newY) {
        animateScroll(newX - scroller.getFinalX(), newY - scroller.getFinalY());
    }

    /**
     * Month 11 becomes 12 % 12 = 0 and the year advances. Clearing selection and selectedDay makes
     * the new month fall back to its default day on draw. Prev/next months are not recomputed
     * here; callers run updateAdjacentMonths afterwards.
     */
    private void goNextMonth() {
        pageIndex++;
        month++;
        month = (month) % 12;
        if(month==0){
            month = 0;
            year++;
        }
        clearSelectedRects();
        clearTempRects();
        selectedDay = -1;
    }

    /**
     * Month 0 becomes -1, and Java's % keeps the sign (-1 % 12 = -1), so the check maps it to 11
     * of the previous year. Month 5 simply becomes 4.
     */
    private void goPrevMonth() {
        pageIndex--;
        month = Math.abs(month);
        month--;
        month = (month) % 12;
        if(month==-1){
            month = 11;
            year--;
        }
        clearSelectedRects();
        clearTempRects();
        selectedDay = -1;
    }

    // 确保当前 key 的选择列表存在
    private void ensureSelectionList() {
        String key = yOffset + ":" + pageIndex;
        if (!selectedRegions.containsKey(key)) {
            selectedRegions.put(key, new ArrayList<>());
        }
    }

    private void clearTempRects(){
        tempRects.clear();
    }

    private void clearSelectedRects(){
        selectedRects.clear();
    }

    // 根据当前年月更新上一个月与下一个月
    private void updateAdjacentMonths() {
        // Month 0 gives prevMonth -1, which becomes 11 of the previous year. Month 11 gives next 0
        // of the next year.
        prevYear = year;
        nextYear = year;
        prevMonth = Math.abs(month) - 1;
        nextMonth = month + 1;
        if (month == 11){
            nextYear = nextYear + 1;
            nextMonth = 0;
        }
        if(prevMonth==-1 ){
            prevYear = prevYear - 1;
            prevMonth = 11;
        }
    }

    /**
     * 处理点击事件，根据点击坐标判断是否点击了某个日期格子，
     */
    private void handleTap(int x, int y) {
        // Event x/y are view-relative and unaffected by scrolling, so they can be tested directly
        // against the page-local cellRegions of the current page.
        for (int row = 0; row < cellRegions.length; row++) {
            for (int col = 0; col < cellRegions[row].length; col++) {
                Region cellRegion = cellRegions[row][col];
                // Grid of the displayed month; a null entry means that cell shows no day.
                AlmanacDay[][] dayModels = AlmanacDataManager.getMonthGrid(getContext(),year,month);
                if (dayModels[row][col] != null && cellRegion.contains(x, y)) {
                    // The list for this page is expected to exist already, created by
                    // ensureSelectionList in setDate or after a swipe.
                    String key = yOffset + ":" + pageIndex;
                    List<Region> regions = selectedRegions.get(key);
                    if(dayModels[row] != null){
                        AlmanacDay day = dayModels[row][col];
                        if(day!=null){
                            // Single mode replaces the whole selection with this cell, keyed e.g.
                            // "2023-4-7". A day from a neighbouring month also moves the page to
                            // that month.
                            if(selectMode == DPMode.SINGLE){
                                regions.add(cellRegion);
                                String selectKey = year+"-"+month+"-"+day.dayOfMonth;
                                clearTempRects();
                                clearSelectedRects();
                                selectedRects.put(selectKey, cellRegion.getBounds());
                                if(day.monthOffset == -1){
                                    goPrevMonth();
                                    selectCell(day);
                                }else if(day.monthOffset == 1){
                                    goNextMonth();
                                    selectCell(day);
                                }else{
                                    invalidate();
                                }
                                // The listener gets the day, false for the default flag, true for
                                // a tap, and the jump data of the matching date image, if one
                                // exists.
                                if(datePickedListener != null){
                                    DateImageBean dateImageBean = findDateImage(day);
                                    EventTracker.onEvent(getContext(),"V566_wnl_day_jump");
                                    DateJumpAction jumpData = null;
                                    if(dateImageBean!=null){
                                        jumpData = dateImageBean.getJump_data();
                                    }
                                    datePickedListener.onDatePicked(day,false,true,jumpData);
                                }
                            }else if(selectMode == DPMode.MULTIPLE){
                                if(regions.contains(cellRegion)){
                                    regions.remove(cellRegion);
                                }else{
                                    regions.add(cellRegion);
                                }
                                String selectKey = year+"-"+month+"-"+day.dayOfMonth;
                                if(selectedKeys.contains(selectKey)){
                                    selectedKeys.remove(selectKey);
                                    selectedRects.remove(selectKey);
                                    invalidate();
                                }else{
                                    selectedKeys.add(selectKey);
                                    clearTempRects();
                                    selectedRects.put(selectKey, cellRegion.getBounds());
                                    invalidate();
                                }
                            }else if(selectMode == DPMode.NONE){
                                if(regions.contains(cellRegion)){
                                    regions.remove(cellRegion);
                                }else{
                                    regions.add(cellRegion);
                                }
                                String selectKey = year+"-"+month+"-"+day.dayOfMonth;
                                if(selectedKeys.contains(selectKey)){
                                    selectedKeys.remove(selectKey);
                                }else{
                                    selectedKeys.add(selectKey);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds 0.5 before truncating, so the result rounds to the nearest pixel, e.g. 2.5dp at density
     * 3 gives 8. If reading the density throws, the dp value is just truncated.
     */
    private int dpToPx(float dp) {
        try {
            final float scale = getContext().getResources().getDisplayMetrics().density;
            dp = (dp * scale + 0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) dp;
    }

    /**
     * 绘制某个月份日历，并记录每个有效日期的矩形区域，供后续选中绘制时使用
     */
    private void drawMonth(Canvas canvas, int offsetX, int offsetY, int year, int month) {
        // Shifts the page-local cell rectangles onto this month's page at offsetX.
        canvas.save();
        canvas.translate(offsetX, offsetY);
        Calendar now = Calendar.getInstance();
        // Year 0 means setDate has not run, so the current year and month are drawn.
        if(year == 0){
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH);
        }
        AlmanacDay[][] almanacDayss = AlmanacDataManager.getMonthGrid(getContext(),year,month);
        Region[][] cells = cellRegions;
        for (int row = 0; row < almanacDayss.length; row++) {
            for (int col = 0; col < almanacDayss[row].length; col++) {
                AlmanacDay day = almanacDayss[row][col];
                if (day != null) {
                    // Only the displayed month's days go into dayCells; the neighbouring pages are
                    // drawn but not recorded.
                    if(month == this.month){
                        dayCells.add(new DateBounds(day,cells[row][col].getBounds()));
                    }
                    drawDay(canvas, cells[row][col].getBounds(), day);
                }
            }
        }
        canvas.restore();
    }

    /**
     * Steps run in this order: clip to the cell, paint the background (decor or white), add the
     * today fill and default selection, then either a full cover image and stop, or the date
     * number, corner marks and up to four vertical text columns. Image holiday/transfer flags are
     * copied onto the day before drawDayDecor so its corner mark sees them.
     */
    private void drawDay(Canvas canvas, Rect bounds, AlmanacDay day) {
        canvas.save();
        canvas.clipRect(bounds);
        boolean isCurMonth = day.monthOffset == 0;
        boolean decorDrawn = false;
        if (isCurMonth && decor!=null){
            decorDrawn = decor.drawBackground(canvas, bounds, cornerRadius, textPaint, day);
        }
        if (!decorDrawn) {
            drawDayBackground(canvas, bounds);
        }

        // 绘制当前天或指定天
        drawTodayMark(canvas, bounds, day);

        //查找日期背景图片
        DateImageBean image = findDateImage(day);
        // A full-cover background image ends the cell early. Restoring here keeps save/restore
        // balanced, and the number, marks and columns are skipped.
        boolean available = decor != null && image != null && image.getBgBitmap() != null && decor.isDrawDefault(day);
        if (available) {
            textPaint.setAlpha(isCurMonth ? 255 : 102);
            decor.drawCover(canvas, bounds, cornerRadius, textPaint, day, image.getBgBitmap());
            canvas.restore();
            return;
        }

        boolean imageBitmap = decor!=null && decor.isDrawDefault(day) && image!= null && image.getBitmap() != null;
        if(imageBitmap){
            // Smaller text leaves room for a small image, e.g. a 100px cell gives 25.5/14.9px
            // instead of 38.3/23.4px. applyDayTextPaint and drawDayNumber read these fields for
            // this cell.
            dateTextSize = cellSize * 0.25531915f;
            lunarTextSize = cellSize * 0.14893617f;
        }else{
            dateTextSize = cellSize * 0.38297874f;
            lunarTextSize = cellSize * 0.23404256f;
        }
        if (decor != null) {
            applyDayTextPaint(day);
            float x = bounds.centerX();
            // Overlay text sits 3dp above the cell bottom. With an image it starts at the left,
            // just inside the cell gap.
            float y = bounds.bottom - bottomMargin;
            if(imageBitmap){
                x = bounds.left + cellPadding;
                decor.drawImage(canvas, bounds, bounds.centerX(),bounds.centerY(), textPaint, image.getBitmap(), false);
            }
            decor.drawOverlayText(canvas, bounds, x, y, textPaint, day, imageBitmap);
        }

        drawDayNumber(canvas, bounds, String.valueOf(day.dayOfMonth), day ,imageBitmap);
        // Image flags are written onto the day model before drawDayDecor, which draws the corner
        // mark when hasHolidayDecor is set.
        if (image != null) {
            boolean holiday = image.is_holiday() == 1;
            boolean transfer = image.is_transfer() == 1;
            if (holiday) {
                day.isHoliday = true;
                day.hasHolidayDecor = true;
            }
            if (transfer) {
                day.isTransfer = true;
                day.hasHolidayDecor = true;
            }
        }
        drawDayDecor(canvas,bounds,day);

        boolean isToday = day.isToday && showToday;
        // Quarter-width columns, e.g. a 100px cell gives columns starting at 0, 25, 50 and 75.
        float unitWidth = bounds.width() / 4.0f;
        if (showGanzhi) {
            textPaint.setTextSize(smallTextSize);
            int textColor = isToday ? colorScheme.getWhiteColor() : colorScheme.getSecondaryTextColor();
            textPaint.setColor(textColor);
            textPaint.setAlpha(isCurMonth ? 255 : 102);
            canvas.save();
            canvas.clipRect(bounds.left, bounds.top, bounds.left + unitWidth, bounds.bottom);
            String ganzhi = AlmanacTextUtils.removeSpaces(day.ganzhi);
            // The clip bounds are the column intersected with the cell, so the text stacks inside
            // that column.
            drawVerticalText(canvas, canvas.getClipBounds(), textPaint, ganzhi);
            canvas.restore();
        }

        if (showJianChu) {
            textPaint.setTextSize(smallTextSize);
            int textColor = isToday ? colorScheme.getWhiteColor() : colorScheme.getTitleColor();
            textPaint.setColor(textColor);
            textPaint.setAlpha(isCurMonth ? 255 : 102);
            canvas.save();
            canvas.clipRect(bounds.left + unitWidth, bounds.top, bounds.left + (unitWidth * 2.0f), bounds.bottom);
            String jianChu = AlmanacTextUtils.removeSpaces(day.jianChu);
            drawVerticalText(canvas, canvas.getClipBounds(), textPaint, jianChu);
            canvas.restore();
        }

        if (showNianBa) {
            textPaint.setTextSize(smallTextSize);
            int textColor = isToday ? colorScheme.getWhiteColor() : colorScheme.getBorderColor();
            textPaint.setColor(textColor);
            textPaint.setAlpha(isCurMonth ? 255 : 102);
            canvas.save();
            canvas.clipRect(bounds.left + (unitWidth * 2.0f), bounds.top, bounds.left + (unitWidth * 3.0f), bounds.bottom);
            String nianBa = AlmanacTextUtils.removeSpaces(day.nianBa);
            drawVerticalText(canvas, canvas.getClipBounds(), textPaint, nianBa);
            canvas.restore();
        }

        if(showHuangDao){
            textPaint.setTextSize(smallTextSize);
            int textColor;
            if (isToday) {
                textColor = colorScheme.getWhiteColor();
            } else {
                textColor = day.isHuangDaoDay ?
                        colorScheme.getDividerColor() :
                        colorScheme.getPrimaryTextColor();
            }

            textPaint.setColor(textColor);
            textPaint.setAlpha(isCurMonth ? 255 : 102);

            // On holiday or transfer days this column starts 10dp lower, leaving the top of the
            // column empty.
            float top = bounds.top;
            boolean isFestival = day.isHoliday || day.isTransfer;
            if(isFestival){
                top = top+dpToPx(10);
            }
            canvas.save();
            canvas.clipRect(bounds.left + (unitWidth * 3.0f), top, bounds.right, bounds.bottom);
            //黄历
            String huangli = AlmanacTextUtils.removeSpaces(day.huangDao);
            //绘制黄历
            drawVerticalText(canvas, canvas.getClipBounds(), textPaint, huangli);
            canvas.restore();
        }
        canvas.restore();
    }

    /**
     * 绘制所有选中矩形区域，根据当前选中矩形集合 selectedRects 绘制圆角矩形边框
     */
    private void drawSelections(Canvas canvas) {
        // Rects are page-local; drawSelectionRect shifts each one onto the current page.
        for(String key : selectedRects.keySet()){
            Rect rect = selectedRects.get(key);
            drawSelectionRect(canvas, rect ,true);
        }
    }

    /**
     * 绘制单个选中区域
     */
    private void drawSelectionRect(Canvas canvas, Rect region, boolean selecated) {
        canvas.save();
        // After snapping, the scroll x equals pageIndex * viewWidth, so this translation puts the
        // outline on the visible page.
        canvas.translate(pageIndex * viewWidth, 0);
        // The outline grows by cellPadding on every side so it sits in the gap between cells, e.g.
        // a cell spanning 10..110 becomes 7..113 with 3px padding.
        RectF rect = new RectF(region);
            rect.top = rect.top - cellPadding;
            rect.bottom = rect.bottom + cellPadding;
            rect.left = rect.left - cellPadding;
            rect.right = rect.right + cellPadding;
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);
        canvas.restore();
    }

    /**
     * 绘制日期背景
     */
    private void drawDayBackground(Canvas canvas, Rect bounds) {
        canvas.save(); // 保存当前画布状态
        canvas.clipRect(bounds);
        // Leaves the shared paint white; later steps set their own colors.
        textPaint.setColor(Color.WHITE);
        RectF rect = new RectF(bounds);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, textPaint); // 使用 cornerRadius 绘制圆角
        canvas.restore(); // 恢复画布状态
    }

    /**
     * 绘制日期标记
     */
    private void drawDayDecor(Canvas canvas, Rect bounds, AlmanacDay day) {
        // Corner regions are measured in cell thirds. With a 33px third: top-left spans x 0..33, y
        // 0..66; top spans x 33..66, y 0..33; right spans x 66..99, y 33..66. The holiday mark
        // gets the whole cell.
        RectF rect = new RectF(bounds);
        if(day!=null){
            if(decor != null && day.hasTopLeftDecor){
                canvas.save();
                textPaint.setTextSize(lunarTextSize);
                float left = rect.left;
                float top = rect.top;
                canvas.clipRect(left , top , left + cellThirdWidth, top + cellTwoThirdsWidth);
                decor.drawDecorTopLeft(canvas, canvas.getClipBounds(), textPaint, day);
                canvas.restore();
            }

            if (decor != null && day.hasTopDecor){
                canvas.save();
                float left = rect.left;
                float top = rect.top;
                canvas.clipRect(cellThirdWidth + left, top , left + cellTwoThirdsWidth, cellThirdWidth + top);
                decor.drawDecorTop(canvas, canvas.getClipBounds(), textPaint, day);
                canvas.restore();
            }

            // 绘制节日
            if(decor != null && day.hasHolidayDecor){
                canvas.save();
                canvas.clipRect(rect.left , rect.top , rect.right, rect.bottom);
                decor.drawCornerMark(canvas, bounds, textPaint, day);
                canvas.restore();
            }
            if (decor != null && day.hasRightDecor){
                canvas.save();
                float left = rect.left;
                float top = rect.top;
                canvas.clipRect(left + cellTwoThirdsWidth, top + cellThirdWidth, left + cellThreeThirdsWidth, top + cellTwoThirdsWidth);
                decor.drawDecorRight(canvas, canvas.getClipBounds(), textPaint, day);
                canvas.restore();
            }
        }
    }

    /**
     * 绘制日期的公历
     */
    private void drawDayNumber(Canvas canvas, Rect bounds, String dayStr, AlmanacDay day,boolean isImage) {
        if (TextUtils.isEmpty(dayStr)) {
            return;
        }
        // 判断日期为节日或休班时，也用主题色绘制
        boolean isHoliday = day.isHoliday || day.isSpecialDay || day.isHighlighted;
        // 是否为当前天
        boolean isToday = day.isToday && showToday;
        // 判断是否为当月
        boolean isCurMonth = day.monthOffset == 0;
        boolean isTransfer = day.isTransfer;
        textPaint.setTextSize(dateTextSize);
        textPaint.setFakeBoldText(true);

        // Colors are chosen in the same precedence as applyDayTextPaint (today over transfer over
        // holiday), using the accent and normal text colors.
        if (isHoliday) {
            textPaint.setColor(colorScheme.getAccentColor());
        } else {
            textPaint.setColor(colorScheme.getTextColor());
        }

        if (isTransfer) {
            textPaint.setColor(colorScheme.getSubTextColor());
        }

        if (isToday) {
            textPaint.setColor(colorScheme.getWhiteColor());
        }

        float textX = bounds.centerX();
        // Adding |ascent| minus half the glyph height centers the text box on the cell, then lifts
        // it 2dp. For example, ascent -30 and descent 8 give centerY + 30 - 19 = centerY + 11,
        // minus 2dp.
        float textY = bounds.centerY() + Math.abs(textPaint.ascent()) - (textPaint.descent() - textPaint.ascent()) / 2 - dpToPx(2);
        if(isImage){
            // Alignment is CENTER, so subtracting half the text width makes the number end
            // leftPadding short of the right edge.
            textX = bounds.right - (textPaint.measureText(dayStr)) / 2 - leftPadding;
            textY = bounds.bottom - bottomMargin;
        }
        textPaint.setAlpha(isCurMonth ? 255 : 102);
        canvas.drawText(dayStr, textX, textY, textPaint);
        // Bold is reset so later text drawn with the shared paint is not bold.
        textPaint.setFakeBoldText(false);
    }

    /**
     * Builds one player per date key, drawing into a square bitmap one cell wide through the
     * Canvas given to the player. Returns without a player when the view has no width yet.
     */
    private void renderSvga(DateImageBean image, SVGAVideoEntity videoEntity) {
        String dateKey = image.getTime();
        if (!svgaPlayers.containsKey(dateKey)) {
            int width = (int) ((getWidth() - cellPadding * 6 - leftPadding * 2) / 7.0f);
            int mWidth=width;
            int mHeight=width;
            if(mWidth<=0){
                return;
            }
            final Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            HorseImageState player = new HorseImageState(canvas, mWidth, mHeight);
            player.setVideoItem(videoEntity);
            player.stepToFrame(0, true);
            player.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onStep(int i, double v) {
                    // While dragging, the frame is not stored and the player is not stopped, so a
                    // later step tries again.
                    if(touching){
                        return;
                    }
                    // The first step outside a drag publishes the bitmap and stops the player, so
                    // the cell shows a still frame.
                    assignBitmap(image,bitmap);
                    postInvalidate();
                    player.stop();
                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onRepeat() {

                }
            });
            svgaPlayers.put(dateKey, player);
        }
    }

    // 文本竖向绘制。
    private void drawVerticalText(Canvas canvas, Rect rect, Paint paint, String text) {
        float baseLineStart = rect.top;
        IntRange onIntegers = StringsKt.getIndices(text);
        for (Integer i : onIntegers) {

            String word = SpanUtils.charAtOrEmpty(text, i);
            float textWidth = paint.measureText(text, i, i + 1);
            baseLineStart += textWidth;
            canvas.drawText(word, rect.centerX(), baseLineStart, paint);
        }
    }

    /**
     * 绘制当前日期或选中日期的标记（填充圆角矩形）
     */
    private void drawTodayMark(Canvas canvas, Rect region, AlmanacDay day) {
        if(day.isToday && showToday){
            textPaint.setColor(colorScheme.getHighlightBgColor());
            RectF rect = new RectF(region);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, textPaint);
        }

        // The default selection happens during drawing, and only while nothing is selected and the
        // day is in the displayed month. recordDaySelection fills selectedRects, so once one cell
        // matches, later cells skip this block.
        if(day.month == month && selectedRects.isEmpty()){
            // 默认天添加
            if(selectedDay != -1){
                if(selectedDay == day.dayOfMonth){
                    String msg = "\u6307\u5b9a\u5929\uff1a"+day.dayOfMonth;
                    recordDaySelection(region, day, false);
                }
            }else{
                if(day.isDefault || day.isToday){
                    String msg = "\u9ed8\u8ba4\u5929\uff1a"+day.dayOfMonth;
                    recordDaySelection(region, day, true);
                }
            }
        }
    }

    private DateImageBean findDateImage(AlmanacDay day){
        for(DateImageBean dateImageBean : dateImages){
            // Image time is seconds since the epoch; an empty time maps to 0. The first image on
            // the same calendar day is returned, or null if none.
            calendar.setTimeInMillis(TextUtils.isEmpty(dateImageBean.getTime()) ? 0: (Long.parseLong(dateImageBean.getTime()) *1000L));
            if(CalendarUtils.isSameDay(day.calendar,calendar)){
                return dateImageBean;
            }
        }
        return null;
    }

    /**
     * Fetches images for the displayed year and month only. Beans with no URL, or with a bitmap
     * already loaded, are skipped. background_img takes priority over image_url. An ".svga" URL
     * goes to the SVGA path; any other URL loads a bitmap, stored as bgBitmap for backgrounds and
     * as bitmap otherwise.
     */
    private void loadDateImages(){
        if (dateImages == null) {
            return;
        }
        for (int i = 0; i < dateImages.size(); i++) {
            DateImageBean dateImageBean = dateImages.get(i);
            if (TextUtils.isEmpty(dateImageBean.getImage_url()) && TextUtils.isEmpty(dateImageBean.getBackground_img())) {
                continue;
            }
            if (dateImageBean.getBgBitmap() != null || dateImageBean.getBitmap() != null) {
                continue;
            }
            calendar.setTimeInMillis(TextUtils.isEmpty(dateImageBean.getTime()) ? 0: (Long.parseLong(dateImageBean.getTime()) *1000L));
            if (year != calendar.get(Calendar.YEAR) || (month != calendar.get(Calendar.MONTH))) {
                continue;
            }

            String imageUrl;
            boolean bgEmpty = TextUtils.isEmpty(dateImageBean.getBackground_img());
            if (bgEmpty) {
                imageUrl = dateImageBean.getImage_url();
            } else {
                imageUrl = dateImageBean.getBackground_img();
            }
            if (imageUrl != null && imageUrl.endsWith(".svga")) {
                loadSvgaImage(dateImageBean);
            } else {
                final boolean finalBgEmpty = bgEmpty;
                GlideUtil glideUtil = GlideUtil.INSTANCE;
                final int pos = i;
                glideUtil.loadImg(getContext(), imageUrl, false, new ImageLoadCallback() {

                    @Override
                    public void onBitmapLoaded(Bitmap resource) {
                        if (finalBgEmpty) {
                            dateImageBean.setBitmap(resource);
                        } else {
                            dateImageBean.setBgBitmap(resource);
                        }
                        // The list may have been replaced by setBitmapList while loading; writing
                        // back only when the same bean is still at that index keeps a new list
                        // unchanged.
                        if (pos < dateImages.size() && dateImages.get(pos) == dateImageBean) {
                            dateImages.set(pos, dateImageBean);
                        }
                        postInvalidate();
                    }

                    // Failures leave the bitmap null, so a later loadDateImages call tries again.
                    @Override
                    public void onFail() {
                    }
                });
            }
        }
    }

    /**
     * Starts a URL decode for every list item whose time matches, and each completion renders a
     * frame for that item. Any exception, such as a malformed URL, ends the loop with nothing
     * rendered.
     */
    private void loadSvgaImage(final DateImageBean image){
        try {
            for(int i=0;i<dateImages.size();i++){
                DateImageBean item = dateImages.get(i);
                if(image.getTime().equals(item.getTime())){
                    SVGAParser parser = SVGAParser.Companion.shareParser();
                    parser.init(getContext());
                    final URL url = new URL(TextUtils.isEmpty(image.getBackground_img()) ? image.getImage_url() : image.getBackground_img());
                    parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onError() {
                        }

                        @Override
                        public void onComplete( @NonNull SVGAVideoEntity videoEntity) {
                            renderSvga(item,videoEntity);
                        }
                    });
                }
            }
        }catch (Exception e){
        }
    }

    /**
     * Only days in the displayed month are recorded. The listener is told the day, whether it was
     * a default pick, false for a tap and no jump data; the outline is stored afterwards.
     */
    private void recordDaySelection(Rect region, AlmanacDay day, boolean defaultDay) {
        if (day.monthOffset != 0) {
            return;
        }
        String currentKey = year+"-"+month+"-"+day.dayOfMonth;
        selectedDay = day.dayOfMonth;
        if (datePickedListener != null){
            EventTracker.onEvent(getContext(),"V566_wnl_day_click");
            datePickedListener.onDatePicked(day,defaultDay,false,null);
        }
        selectedRects.put(currentKey, region);
    }

    /**
     * 设置显示的月份和选中某日
     */
    public void setDate(int year, int month, int day) {
        if(year == 0 && month == 0 && day == 0){
            return;
        }
        clearSelectedRects();
        this.year = year;
        this.month = month;
        this.selectedDay = day;
        ensureSelectionList();
        updateAdjacentMonths();
        loadDateImages();
        invalidate();
    }

    /**
     * Copies into this view's own list. Clearing the players lets renderSvga build fresh ones for
     * the new beans. The redraw comes from the load callbacks.
     */
    public void setBitmapList(List<DateImageBean> imageBeans){
        this.dateImages.clear();
        if(imageBeans != null){
            this.dateImages.addAll(imageBeans);
        }
        this.svgaPlayers.clear();
        loadDateImages();
    }

    public void setDPDecor(DPDecor decor){
        this.decor = decor;
    }

    @Override
    public void computeScroll() {
        // Advances the scroller animation and keeps redrawing until it finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    public DPMode getDPMode() {
        return selectMode;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases each SVGA player before dropping the map.
        for(Map.Entry<String, HorseImageState> entry : svgaPlayers.entrySet()){
            HorseImageState player = entry.getValue();
            player.release();
        }
        svgaPlayers.clear();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // dayCells is cleared first because drawMonth refills it on each draw. Selections are
        // drawn last so the outlines sit above the cells.
        dayCells.clear();
        drawMonth(canvas, viewWidth * (pageIndex - 1), yOffset * viewHeight, prevYear, prevMonth);
        drawMonth(canvas, viewWidth * (pageIndex), yOffset * viewHeight, year, month);
        drawMonth(canvas, viewWidth * (pageIndex + 1), yOffset * viewHeight, nextYear, nextMonth);
        drawSelections(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is six square rows plus five row gaps and two outer pads. For example, width 1080
        // at density 3: (1080 - 18 - 16) * 6 / 7 = 896, plus 15 + 16 gives 927. The width is taken
        // from the spec in every mode.
        int mHeight = (int) ((width - cellPadding * 6 - leftPadding * 2) * 6  / 7.0f);
        mHeight =mHeight + rowSpacing * 5 + topPadding * 2;
        setMeasuredDimension(width, mHeight);
    }

    /**
     * 恢复视图状态
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    /**
     * 保存视图状态
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        this.viewWidth = width;
        this.viewHeight = height;
        // All text sizes scale with cellSize; the example width 1080 gives a cell of 1046 / 7 =
        // 149.43px.
        swipeThreshold = (int) (viewWidth * 0.2f);
        int totalWidth = width - cellPadding * 6 - leftPadding * 2;
        float cellSizeFl = totalWidth / 7.0f;
        this.cellSize = cellSizeFl;
        this.cellThirdWidth = (int) (cellSizeFl / 3.0f);
        this.cellTwoThirdsWidth = cellThirdWidth * 2;
        this.cellThreeThirdsWidth = cellThirdWidth * 3;
        dateTextSize = cellSizeFl * 0.38297874f;
        lunarTextSize = cellSizeFl * 0.23404256f;
        ganzhiTextSize = cellSizeFl * 0.19148937f;
        smallTextSize = cellSizeFl * 0.21276596f;
        textPaint.setTextSize(dateTextSize);
        float dateTextHeight = textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top;
        textPaint.setTextSize(lunarTextSize);
        float lunarTextHeight = textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top;
        float textOff = Math.abs(textPaint.ascent() + textPaint.descent()) / 2.0f;
        textCenterOffset = lunarTextHeight / 2 + dateTextHeight / 2 + textOff;
        textCenterOffset = textCenterOffset / 2;
        textLineHeight = textCenterOffset * 2;

        for (int row = 0; row < cellRegions.length; row++) {
            for (int col = 0; col < cellRegions[row].length; col++) {
                // 计算每个格子的 Region（左上角与右下角）
                int cellX = col * cellPadding + leftPadding;
                int cellY = row * rowSpacing + topPadding;

                int left = (int) (cellX + col * cellSizeFl);
                int top = (int) (cellY + row * cellSizeFl);
                int right = (int) (left + cellSizeFl);
                int bottom = (int) (top + cellSizeFl);
                Region region = new Region();
                region.set(left, top, right, bottom);
                cellRegions[row][col] = region;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps every event of the gesture coming to this view.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = false;
                // Stopping the scroller leaves its final position at the current scroll, so drag
                // deltas build on where the page actually is.
                scroller.forceFinished(true);
                slideMode = null;
                awaitingDirection = true;
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                touching = true;
                if(awaitingDirection){
                    // The horizontal test runs first. Vertical mode needs an upward drag of more
                    // than 50px; a downward drag leaves the direction undecided.
                    if(Math.abs(downX - event.getX()) > 50){
                        slideMode = SlideMode.HOR;
                        awaitingDirection = false;
                    }else{
                        if(downY - event.getY() > 50){
                            slideMode = SlideMode.VER;
                            awaitingDirection = false;
                        }
                    }
                }
                if(slideMode == SlideMode.HOR){
                    float deltaX = downX - event.getX();
                    int distance = (int) deltaX;
                    scrollToOffset(scrollBaseX + distance, yOffset * viewHeight);
                }
                break;

            case MotionEvent.ACTION_UP:
                touching = false;
                if (slideMode == SlideMode.HOR) {
                    // A release more than 25px from the start switches month only past
                    // swipeThreshold; shorter drags snap back to the current page. For example,
                    // with a 216px threshold a 300px leftward drag goes to the next month and a
                    // 100px drag snaps back.
                    if (Math.abs(downX - event.getX()) > 25) {
                        if (downX > event.getX()
                                && Math.abs(downX - event.getX()) >= swipeThreshold) {
                            goNextMonth();
                        } else if (downX < event.getX()
                                && Math.abs(downX - event.getX()) >= swipeThreshold) {
                            // goto previous month
                            goPrevMonth();
                        }
                        // After the month changes, create the new page's selection list, animate
                        // to its x, recompute neighbours and reset the drag base.
                        ensureSelectionList();
                        scrollToOffset(viewWidth * pageIndex, yOffset * viewHeight);
                        updateAdjacentMonths();
                        scrollBaseX = viewWidth * pageIndex;
                    }else {
                        // A horizontal gesture that ends within 25px of its start counts as a tap.
                        handleTap((int) event.getX(),(int) event.getY());
                    }
                }else {
                    handleTap((int) event.getX(),(int) event.getY());
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (slideMode == SlideMode.HOR) {
                    // A cancelled drag snaps back to the current page without changing month.
                    scrollToOffset(viewWidth * pageIndex, yOffset * viewHeight);
                }
                break;
        }
        return true;
    }

    /**
     * 设置选择模式
     */
    public void setDPMode(DPMode mode){
        // No redraw; the mode applies from the next tap.
        this.selectMode =  mode;
    }

    /**
     * 设置是否显示农历日期
     */
    public void setLunarDayDisplay(boolean display){
        showLunarDay = display;
    }

    /**
     * 设置是否显示今天标记
     */
    public void setTodayDisplay(boolean display){
        // No redraw here; the change shows on the next draw.
        this.showToday = display;
    }

    /**
     * 设置是否显示年把
     */
    public void setShowNianBa(boolean display){
        this.showNianBa = display;
        // Redraws so the column appears or disappears at once.
        this.invalidate();
    }

    /**
     * 设置是否显示建除
     */
    public void setShowJianChu(boolean display){
        this.showJianChu = display;
        this.invalidate();
    }

    /**
     * 设置是否显示黄道
     */
    public void setShowHuangDao(boolean display){
        this.showHuangDao = display;
        this.invalidate();
    }

    /**
     * 设置日期切换监听事件
     */
    public void setOnDateChangeListener(OnDateChangeListener listener){
    }

    public void setOnDatePickedListener(OnDatePickedListener listener){
        this.datePickedListener = listener;
    }

    /**
     * 设置是否显示干支
     */
    public void setShowGanzhi(boolean display){
        this.showGanzhi = display;
        this.invalidate();
    }

    public interface OnDateChangeListener{
    }
}
