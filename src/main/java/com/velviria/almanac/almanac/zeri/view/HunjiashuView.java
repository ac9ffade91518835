/*
 * Draws a scaled card: a background image stretched to the view, two names as vertical text, and
 * rows of pre-decoded bitmaps for two ages, the lunar month and day, three cyclical pillars, the
 * solar date and three animal icons. setDateInfo must run first: it works out the ages, decodes
 * every bitmap into the array fields and posts a redraw. onDraw only places those bitmaps, and it
 * returns early while title is empty, so nothing is drawn before data arrives. Every position is
 * an {x, y} pair in a 688×1072 design space, scaled per axis to the view's current size.
 */
package com.velviria.almanac.almanac.zeri.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.CalendarUtils;

public class HunjiashuView extends View {

    private Drawable backgroundDrawable;
    private String title;
    private String subtitle;
    private Lunar lunar;

    /**
     * Design width and height. onDraw divides the view size by these to get scaleX and scaleY,
     * which every offset pair below is multiplied by.
     */
    private static final int[] canvasDesignSize = {688, 1072};
    private static final int[] titleOffset = {615, 200};
    private static final int[] subtitleOffset = {550, 200};

    /**
     * Age columns. drawAgeBitmaps may push their y down by up to 350 extra design units when the
     * names are long.
     */
    private static final int[] startAgeOffset = {618, 350};
    private static final int[] endAgeOffset = {550, 350};

    private static final int[] lunarYearOffset = {453, 157};
    private static final int[] lunarMonthOffset = {453, 380};
    private static final int[] lunarDayOffset = {453, 510};


    /**
     * Only x differs between the three pillars. drawCyclicalPillars places all three at
     * yearPillarOffset's y.
     */
    private static final int[] yearPillarOffset = {326, 53};
    private static final int[] monthPillarOffset = {250, 53};
    private static final int[] dayPillarOffset = {176, 53};


    private static final int[] solarDateOffset = {140, 220};
    private static final int[] animalsOffset = {210, 435};

    /**
     * Filled by setDateInfo. The age and lunar arrays can hold null slots, which their draw loops
     * skip.
     */
    private Bitmap[] startAgeBitmaps;
    private Bitmap[] endAgeBitmaps;
    private Bitmap[] yearPillarBitmaps = new Bitmap[2];
    private Bitmap[] monthPillarBitmaps = new Bitmap[2];
    private Bitmap[] dayPillarBitmaps = new Bitmap[2];

    private Bitmap[] lunarMonthBitmaps;
    private Bitmap[] lunarDayBitmaps;
    private Bitmap[] solarDateBitmaps;
    private Bitmap[] animalBitmaps = new Bitmap[3];

    private Paint paint = new Paint();


    public HunjiashuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The background drawable is loaded once here. In edit mode, sample data goes through
     * setDateInfo so the layout preview has content, since onDraw draws nothing while title is
     * empty.
     */
    public HunjiashuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        backgroundDrawable = getResources().getDrawable(R.drawable.alc_zeri_hunjiashu_image);
        if (isInEditMode()) {
            String name = "伯约";
            String name1 = "一姐";
            long dateTm = 754848000000L;
            setDateInfo(name, name1, dateTm, dateTm/1000, LunarCalendarUtils.fromCalendar(Calendar.getInstance()));
            invalidate();
        }
    }

    /**
     * Maps a design offset to pixels as base plus scale times offset, rounded half-up by adding
     * 0.5 before truncating. For example, scaleX 0.5 and offset 615 give 307.5 + 0.5, which
     * truncates to 308.
     */
    private int toScreenX(int x, float scaleX, int offset) {
        return (int) (x + scaleX * offset + 0.5f);
    }

    private int toScreenY(int y, float scaleY, int offset) {
        return (int) (y + scaleY * offset + 0.5f);
    }


    /**
     * Resolves a drawable by name at runtime. getIdentifier returns 0 when no resource has that
     * name.
     */
    private int getDrawableId(String name) {
        return getResources().getIdentifier(name, "drawable", getContext().getPackageName());
    }

    private int getNumeralResId(int num) {
        return getDrawableId("alc_base_image_num_hans_" + num);
    }

    private int getDigitResId(int num) {
        return getDrawableId("alc_base_image_num_arb_" + num);
    }

    private int getAnimalResId(int index) {
        return getDrawableId("alc_base_image_animal_" + index);
    }

    /**
     * Splits a cyclical index into its two image ids with remainders by 10 and by 12. For example,
     * 13 gives gan 3 and zhi 1, and 0 gives 0 and 0.
     */
    private int[] getCyclicalResIds(int cyclical) {
        int gan = cyclical % 10;
        int zhi = cyclical % 12;
        return new int[]{getDrawableId("alc_base_image_gan_" + gan), getDrawableId("alc_base_image_zhi_" + zhi)};
    }

    private Bitmap decodeBitmap(int resId) {
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    private Bitmap[] buildAgeBitmaps(int age) {
        return buildNumberBitmaps(age, false);
    }

    /**
     * Builds numeral images for a value. A separate 10 image stands between tens and units, and an
     * optional leading "chu" image is added. Examples: 5 gives [5]; 5 with needChu gives [chu, 5];
     * 15 gives [10, 5, null]; 20 gives [2, 10, null]; 23 gives [2, 10, 3]. Callers keep values
     * within 1..99 or lunar days, so s has at most two digits.
     */
    private Bitmap[] buildNumberBitmaps(int age, boolean needChu) {
        String s = String.valueOf(age);
        Bitmap[] bitmaps = null;
        // tag is 0 only for exactly 10, or below 10 without chu; otherwise it is 1. For 10, the
        // array has length 2 but only slot 0 is filled, so slot 1 stays null.
        int tag = (age <= 10 && (age >= 10 || !needChu)) ? 0 : 1;
        bitmaps = new Bitmap[s.length() + tag];
        // For 11..19 the tens digit is not drawn; only the 10 image and the units digit are.
        if (age > 10 && age < 20) {
            bitmaps[0] = decodeBitmap(getNumeralResId(10));
            bitmaps[1] = decodeBitmap(getNumeralResId(Integer.parseInt("" + s.charAt(1))));
        } else if (age >= 20) {
            bitmaps[0] = decodeBitmap(getNumeralResId(Integer.valueOf("" + s.charAt(0))));
            bitmaps[1] = decodeBitmap(getNumeralResId(10));
            // A zero units digit (20, 30, …) leaves the third slot null, so the value reads as
            // tens plus the 10 image.
            if (s.charAt(1) != '0') {
                bitmaps[2] = decodeBitmap(getNumeralResId(Integer.valueOf("" + s.charAt(1))));
            }
        } else {
            if (needChu) {
                bitmaps[0] = decodeBitmap(R.drawable.alc_base_image_date_chu);
                bitmaps[1] = decodeBitmap(getNumeralResId(age));
            } else {
                bitmaps[0] = decodeBitmap(getNumeralResId(age));
            }
        }
        return bitmaps;
    }


    /**
     * Builds the month images: a numeral-0 image is prepended for leap months, then 11 and 12 are
     * split into the 10 image plus the units digit. Examples: 3 gives [3]; leap 3 gives [0, 3]; 10
     * gives [10, null]; 12 gives [10, 2, null]; leap 11 gives [0, 10, 1].
     */
    private Bitmap[] buildLunarMonthBitmaps(int month, boolean isLeap) {
        List<Bitmap> temp = new ArrayList<>();
        String s = String.valueOf(month);
        Bitmap[] bitmaps = null;
        int tag = (month <= 10 && (month >= 10 || !isLeap)) ? (month > 10 && isLeap ? 2 : 0) : 1;
        bitmaps = new Bitmap[s.length() + tag];
        if (isLeap) {
            temp.add(decodeBitmap(getNumeralResId(0)));
        }
        if (month > 10 && month < 20) {
            temp.add(decodeBitmap(getNumeralResId(10)));
            temp.add(decodeBitmap(getNumeralResId(Integer.parseInt("" + s.charAt(1)))));
        } else {
            temp.add(decodeBitmap(getNumeralResId(month)));
        }
        // toArray reuses bitmaps when temp fits, nulling the slot after the last element; if it
        // doesn't fit, a new array of exactly temp's size is returned.
        Bitmap[] result = temp.toArray(bitmaps);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(title)) {
            return;
        }

        int width = getWidth();
        int height = getHeight();
        float scaleX = width / (float) canvasDesignSize[0];
        float scaleY = height / (float) canvasDesignSize[1];
        // Gaps between stacked or adjacent images are 5 design units, scaled per axis.
        int offsetX = (int) (5 * scaleX + 0.5f);
        int offsetY = (int) (5 * scaleY + 0.5f);

        // The text size is 40 design units. drawAgeBitmaps divides by scaleX to turn name lengths
        // back into design units.
        paint.setTextSize(40 * scaleX);
        backgroundDrawable.setBounds(0, 0, width, height);
        backgroundDrawable.draw(canvas);

        paint.setColor(Color.parseColor("#D4AF58"));
        // Both names share one x column step, each drawn one character per line.
        drawVerticalText(canvas, title, toScreenX(0, scaleX, titleOffset[0]), toScreenY(0, scaleY, titleOffset[1]), offsetY, paint);
        drawVerticalText(canvas, subtitle, toScreenX(0, scaleX, subtitleOffset[0]), toScreenY(0, scaleY, subtitleOffset[1]), offsetY, paint);

        paint.setColor(Color.BLACK);
        // The lunar columns reuse the year pillar images that drawCyclicalPillars draws again at
        // their own place.
        drawAgeBitmaps(canvas, paint, 0, 0, scaleX, scaleY, offsetY);
        drawLunarColumns(canvas, paint, 0, 0, scaleX, scaleY, offsetY);
        drawCyclicalPillars(canvas, paint, 0, 0, scaleX, scaleY, offsetY);
        drawSolarDate(canvas, paint, 0, 0, scaleX, scaleY, offsetX);
        drawAnimals(canvas, paint, 0, 0, scaleX, scaleY, offsetX);
    }

    /**
     * Draws each character on its own line, stepping down by text size plus gap. For example, size
     * 20 and gap 3 place characters 23 px apart.
     */
    private void drawVerticalText(Canvas canvas, String text, int x, int y, int gap, Paint paint) {
        for (int i = 0; i < text.toCharArray().length; i++) {
            canvas.drawText(text.toCharArray()[i] + "", x, y + (paint.getTextSize() + gap) * i, paint);
        }
    }


    /**
     * Moves both age columns down when the longer name would run into them. maxVisibleWidth is 350
     * − 200 − 40 = 110 design units.
     */
    private void drawAgeBitmaps(Canvas canvas, Paint paint, int x, int y, float scaleX, float scaleY, int gap) {
        int ageOffset = 0;
        int maxVisibleWidth = endAgeOffset[1] - titleOffset[1] - 40;
        // Since text size is 40 × scaleX, this gives characters × 40. For example, a 4-character
        // name is 160, exceeding 110 by 50, so the ages shift down 50 units, capped at 350.
        int startWidth = (int) (title.length() * this.paint.getTextSize() / scaleX + 0.5f);
        int endWidth = (int) (subtitle.length() * this.paint.getTextSize() / scaleX + 0.5f);
        startWidth = startWidth > endWidth ? startWidth : endWidth;

        if (maxVisibleWidth < startWidth) {
            ageOffset = startWidth - maxVisibleWidth;
            if (ageOffset > 350) {
                ageOffset = 350;
            }
        }

        for (int i = 0; i < startAgeBitmaps.length; i++) {
            final Bitmap bitmap = startAgeBitmaps[i];
            if (bitmap != null) {
                // Each age image stacks below the previous one by its own height plus gap, and the
                // "sui" image is last.
                int drawY = toScreenY(y, scaleY, startAgeOffset[1] + ageOffset) + (bitmap.getHeight() + gap) * i;
                canvas.drawBitmap(bitmap, toScreenX(x, scaleX, startAgeOffset[0]), drawY, paint);
            }
        }
        for (int i = 0; i < endAgeBitmaps.length; i++) {
            final Bitmap bitmap = endAgeBitmaps[i];
            if (bitmap != null) {
                int drawY = toScreenY(y, scaleY, endAgeOffset[1] + ageOffset) + (bitmap.getHeight() + gap) * i;
                canvas.drawBitmap(bitmap, toScreenX(x, scaleX, endAgeOffset[0]), drawY, paint);
            }
        }
    }

    /**
     * Each pillar is a gan image with its zhi image directly below, offset by the gan image's
     * height plus the gap.
     */
    private void drawCyclicalPillars(Canvas canvas, Paint paint, int x, int y, float scaleX, float scaleY, int offsetY) {
        int drawY;
        int drawX;
        drawX = toScreenX(x, scaleX, yearPillarOffset[0]);
        drawY = toScreenY(y, scaleY, yearPillarOffset[1]);
        canvas.drawBitmap(yearPillarBitmaps[0], drawX, drawY, paint);
        canvas.drawBitmap(yearPillarBitmaps[1], drawX, drawY + yearPillarBitmaps[0].getHeight() + offsetY, paint);

        drawX = toScreenX(x, scaleX, monthPillarOffset[0]);
        // The month and day pillars take their y from yearPillarOffset, so all three tops align.
        drawY = toScreenY(y, scaleY, yearPillarOffset[1]);
        canvas.drawBitmap(monthPillarBitmaps[0], drawX, drawY, paint);
        canvas.drawBitmap(monthPillarBitmaps[1], drawX, drawY + monthPillarBitmaps[0].getHeight() + offsetY, paint);

        drawX = toScreenX(x, scaleX, dayPillarOffset[0]);
        drawY = toScreenY(y, scaleY, yearPillarOffset[1]);
        canvas.drawBitmap(dayPillarBitmaps[0], drawX, drawY, paint);
        canvas.drawBitmap(dayPillarBitmaps[1], drawX, drawY + dayPillarBitmaps[0].getHeight() + offsetY, paint);
    }

    /**
     * Draws three vertical columns that share the lunar year's x: the year gan/zhi pair, the month
     * images and the day images with the day pillar appended.
     */
    private void drawLunarColumns(Canvas canvas, Paint paint, int x, int y, float scaleX, float scaleY, int offsetY) {
        int drawY;
        int drawX;
        drawX = toScreenX(x, scaleX, lunarYearOffset[0]);
        drawY = toScreenY(y, scaleY, lunarYearOffset[1]);
        canvas.drawBitmap(yearPillarBitmaps[0], drawX, drawY, paint);
        canvas.drawBitmap(yearPillarBitmaps[1], drawX, drawY + yearPillarBitmaps[0].getHeight() + offsetY, paint);

        drawY = toScreenY(y, scaleY, lunarMonthOffset[1]);
        int offset = lunarMonthBitmaps.length;
        for (int i = 0; i < lunarMonthBitmaps.length; i++) {
            final Bitmap bitmap = lunarMonthBitmaps[i];
            if (bitmap != null) {
                // Only a single-image month array, a one-digit non-leap month, is shifted down
                // half an image height, so it sits centered in the space of two.
                if (offset == 1) {
                    drawY += (bitmap.getHeight() / 2);
                }
                canvas.drawBitmap(bitmap, drawX, drawY + (bitmap.getHeight() + offsetY) * i, paint);
            }
        }
        drawY = toScreenY(y, scaleY, lunarDayOffset[1]);
        for (int i = 0; i < lunarDayBitmaps.length; i++) {
            final Bitmap bitmap = lunarDayBitmaps[i];
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, drawX, drawY + (bitmap.getHeight() + offsetY) * i, paint);
            }
        }
    }

    /**
     * Lays the three animal icons left to right, each step being the icon's width plus the scaled
     * gap.
     */
    private void drawAnimals(Canvas canvas, Paint paint, int x, int y, float scaleX, float scaleY, int offsetX) {
        final int drawY = toScreenY(y, scaleY, animalsOffset[1]);
        final int drawX = toScreenX(x, scaleX, animalsOffset[0]);
        for (int i = 0; i < animalBitmaps.length; i++) {
            final Bitmap bitmap = animalBitmaps[i];
            canvas.drawBitmap(bitmap, drawX + (bitmap.getWidth() + offsetX) * i, drawY, paint);
        }
    }

    /**
     * Uses the first image's width as a fixed pitch for every slot, so all date images are spaced
     * evenly.
     */
    private void drawSolarDate(Canvas canvas, Paint paint, int x, int y, float scaleX, float scaleY, int offset) {
        final int drawY = toScreenY(y, scaleY, solarDateOffset[1]);
        int drawX = toScreenX(x, scaleX, solarDateOffset[0]);
        final int bw = solarDateBitmaps[0].getWidth();
        for (int i = 0; i < solarDateBitmaps.length; i++) {
            final Bitmap bitmap = solarDateBitmaps[i];
            canvas.drawBitmap(bitmap, drawX + (bw + offset) * i, drawY, paint);
        }
    }

    /**
     * 设置日期相关信息
     *
     * @param name  命主信息
     * @param other 另一半信息
     * @param startTime  起始时间
     * @param endTime 结束时间
     */
    public void setDateInfo(String name, String other, long startTime, long endTime, Lunar lunar) {
        // Ages are whole-year differences from now, made positive and then clamped to 1..99, so
        // each age needs at most three numeral images plus the "sui" marker.
        Calendar now = Calendar.getInstance();
        final Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startTime);

        final Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endTime);

        int startAge = Math.abs(CalendarUtils.getYearDiff(now, start));
        int endAge = Math.abs(CalendarUtils.getYearDiff(now, end));

        startAge = clampAge(startAge);
        endAge = clampAge(endAge);

        title = name;
        subtitle = other;
        this.lunar = lunar;
        final Resources resources = getResources();

        // One "sui" bitmap object is placed as the last slot of both age arrays.
        Bitmap sui = decodeBitmap(R.drawable.alc_base_image_date_sui);
        Bitmap[] ageBitmaps;
        ageBitmaps = buildAgeBitmaps(startAge);
        startAgeBitmaps = new Bitmap[ageBitmaps.length + 1];
        System.arraycopy(ageBitmaps, 0, startAgeBitmaps, 0, ageBitmaps.length);
        startAgeBitmaps[startAgeBitmaps.length - 1] = sui;

        ageBitmaps = buildAgeBitmaps(endAge);
        endAgeBitmaps = new Bitmap[ageBitmaps.length + 1];
        System.arraycopy(ageBitmaps, 0, endAgeBitmaps, 0, ageBitmaps.length);
        endAgeBitmaps[endAgeBitmaps.length - 1] = sui;


        // Pillars are decoded here; drawLunarColumns and the lunar-day array reuse the same bitmap
        // objects.
        final int[] yearCyclicalIds = getCyclicalResIds(lunar.getCyclicalYear());
        yearPillarBitmaps[0] = BitmapFactory.decodeResource(resources, yearCyclicalIds[0]);
        yearPillarBitmaps[1] = BitmapFactory.decodeResource(resources, yearCyclicalIds[1]);

        final int[] monthCyclicalIds = getCyclicalResIds(lunar.getCyclicalMonth());
        monthPillarBitmaps[0] = BitmapFactory.decodeResource(resources, monthCyclicalIds[0]);
        monthPillarBitmaps[1] = BitmapFactory.decodeResource(resources, monthCyclicalIds[1]);

        final int[] dayCyclicalIds = getCyclicalResIds(lunar.getCyclicalDay());
        dayPillarBitmaps[0] = BitmapFactory.decodeResource(resources, dayCyclicalIds[0]);
        dayPillarBitmaps[1] = BitmapFactory.decodeResource(resources, dayCyclicalIds[1]);

        final Calendar calendar = Calendar.getInstance();
        // Rebuilds the solar moment from the Lunar object to look up cached almanac data for the
        // leap flag. getSolarMonth is passed straight to Calendar, whose months count from 0.
        calendar.set(this.lunar.getSolarYear(), this.lunar.getSolarMonth(), this.lunar.getSolarDay(), this.lunar.getSolarHour(), this.lunar.getSolarMinute());

        int month = lunar.getLunarMonth();
        int day = lunar.getLunarDay();
        String lunarMonthStr = AlmanacDataManager.getCachedAlmanacData(getContext(), calendar).lunarMonthStr;
        // A month counts as leap when the almanac's month text contains either of the two
        // leap-month characters.
        boolean isLeap = lunarMonthStr.contains("闰") || lunarMonthStr.contains("閏");
        // Values above 12 are folded back by 12; for example, 14 becomes 2.
        month = month > 12 ? month - 12 : month;
        lunarMonthBitmaps = buildLunarMonthBitmaps(month, isLeap);
        // Day numerals use the chu prefix for 1..10. For example, day 5 gives [chu, 5, gan, zhi],
        // and day 10 gives [10, null, gan, zhi].
        ageBitmaps = buildNumberBitmaps(day, true);
        lunarDayBitmaps = new Bitmap[ageBitmaps.length + 2];
        System.arraycopy(ageBitmaps, 0, lunarDayBitmaps, 0, ageBitmaps.length);
        lunarDayBitmaps[lunarDayBitmaps.length - 2] = dayPillarBitmaps[0];
        lunarDayBitmaps[lunarDayBitmaps.length - 1] = dayPillarBitmaps[1];


        final String year = String.valueOf(lunar.getSolarYear());
        final String smonth = String.valueOf(lunar.getSolarMonth() + 1);
        final String sday = String.valueOf(lunar.getSolarDay());
        // Size is the year digits, month digits and day digits plus three marker images. For
        // example, 2024-3-15 gives 4 + 1 + 2 + 3 = 10 slots: 2, 0, 2, 4, nian, 3, yue, 1, 5, ri.
        solarDateBitmaps = new Bitmap[year.length() + smonth.length() + sday.length() + 3];
        for (int i = 0; i < year.length(); i++) {
            solarDateBitmaps[i] = BitmapFactory.decodeResource(resources, getDigitResId(Integer.parseInt("" + year.charAt(i))));
        }
        // The fixed slot 4 follows the year digits, so this layout requires a four-digit year.
        solarDateBitmaps[4] = BitmapFactory.decodeResource(resources, R.drawable.alc_base_image_date_nian);
        for (int i = 0; i < smonth.length(); i++) {
            solarDateBitmaps[i + 4 + 1] = BitmapFactory.decodeResource(resources, getDigitResId(Integer.parseInt("" + smonth.charAt(i))));
        }
        solarDateBitmaps[4 + 1 + smonth.length()] = BitmapFactory.decodeResource(resources, R.drawable.alc_base_image_date_yue);
        for (int i = 0; i < sday.length(); i++) {
            solarDateBitmaps[i + (4 + 1 + smonth.length()) + 1] = BitmapFactory.decodeResource(resources, getDigitResId(Integer.parseInt("" + sday.charAt(i))));
        }
        solarDateBitmaps[solarDateBitmaps.length - 1] = BitmapFactory.decodeResource(resources, R.drawable.alc_base_image_date_ri);

        // The three animals are the end year's index plus 1, 5 and 9, modulo 12: three indices
        // four apart. For example, index 11 gives 0, 4 and 8.
        int animalIndex = Lunar.getAnimalIndex(end.get(Calendar.YEAR));
        animalBitmaps[0] = BitmapFactory.decodeResource(resources, getAnimalResId((animalIndex + 1) % 12));
        animalBitmaps[1] = BitmapFactory.decodeResource(resources, getAnimalResId((animalIndex + 5) % 12));
        animalBitmaps[2] = BitmapFactory.decodeResource(resources, getAnimalResId((animalIndex + 9) % 12));
        // The redraw is posted to the view's message queue so it runs on the UI thread after the
        // fields are set.
        post(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
    }


    /**
     * Age 0 is shown as 1, and anything over 99 as 99, so the numerals never exceed two digits.
     */
    private int clampAge(int age) {
        if (age == 0) {
            age = 1;
        } else if (age > 99) {  //最大显示 （0-99岁）
            age = 99;
        }
        return age;
    }
}
