/*
 * Supplies reminder and repeat choice lists for note screens, turns a reminder type into the
 * moment the reminder should fire, picks the activity for a note type, and shows a date picker.
 * Each choice list holds BaseSelectionItem entries. An entry's position is the ordinal of a
 * RemindType or RepeatType constant and its title is a string resource, so a selection can be
 * stored as that int.
 */
package com.velviria.almanac.note.util;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.velviria.almanac.modelnterface.constant.CommonData;
import com.velviria.almanac.modelnterface.constant.CommonData.YueLiEnum;
import com.velviria.almanac.modelnterface.constant.CommonData.YueLiEnum.RemindType;
import com.velviria.almanac.note.R;
import com.velviria.almanac.note.activity.RenberaActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import almanac.picker.DatePickerHelper;
import selection.BaseSelectionItem;

public class NoteHelper {

	/**
	 * Moves a time earlier by the chosen lead. The offsets are in seconds, so time is expected in
	 * seconds: 100000 with ONE_DAY gives 100000 - 86400 = 13600.
	 */
	public static long applyRemindOffset(long time, int remindType){
		 YueLiEnum.RemindType type = RemindType.valueOf(remindType);
	     long offset = 0;
        // O_MIN, NULL and any constant not listed keep offset 0, so the time comes back unchanged.
        switch (type) {
        case O_MIN:
            offset = 0;
            break;
        case FIVE_MIN:
            offset = 5 * 60;
            break;
        case TEN_MIN:
            offset = 10 * 60;
            break;
        case THIRTY_MIN:
            offset = 30 * 60;
            break;
        case ONE_DAY:
            offset = 24 * 60 * 60;
            break;
        case THREE_DAY:
            offset = 3 * 24 * 60 * 60;
            break;
        case NULL:
            offset = 0;
            break;
        }
        return time - offset;
	}
	
	
	/**
	 * Day-level choices in display order: at the time, one day before, three days before, or no
	 * reminder.
	 */
	public static List<BaseSelectionItem> getRemindList(Context ctx){
		List<BaseSelectionItem> data = new ArrayList<BaseSelectionItem>();
		BaseSelectionItem s1 = new BaseSelectionItem();
		s1.position = YueLiEnum.RemindType.O_MIN.ordinal();
		s1.title = ctx.getResources().getString(R.string.alc_remind_0_min);
		data.add(s1);
		
		s1 = new BaseSelectionItem();
		s1.position = YueLiEnum.RemindType.ONE_DAY.ordinal();
		s1.title = ctx.getResources().getString(R.string.alc_remind_1_day);
		data.add(s1);
		
		s1 = new BaseSelectionItem();
		s1.position = YueLiEnum.RemindType.THREE_DAY.ordinal();
		s1.title = ctx.getResources().getString(R.string.alc_remind_3_day);
		data.add(s1);
		
		s1 = new BaseSelectionItem();
		s1.position = YueLiEnum.RemindType.NULL.ordinal();
		s1.title = ctx.getResources().getString(R.string.alc_remind_null);
		data.add(s1);
		return data;
	}
	
	/**
	 * Both BIRTH and RENBERA open RenberaActivity; any other type returns an intent with no target
	 * class.
	 */
	public static Intent getNoteIntent(Context ctx, CommonData.YueLiEnum.NoteType noteType) {
        Intent intent = new Intent();
        switch (noteType) {
            case BIRTH:
            	intent.setClass(ctx, RenberaActivity.class);
                break;
            case RENBERA:
            	intent.setClass(ctx, RenberaActivity.class);
                break;
        }
        return intent;
    }
	
	/**
	 * 得到提醒时间列表
	 */
	public static List<BaseSelectionItem> getRemindMinuteList(Context ctx){
		// Minute-level choices. They share the O_MIN and NULL entries with getRemindList but offer
		// 5, 10 and 30 minutes instead of days.
		List<BaseSelectionItem> data = new ArrayList<BaseSelectionItem>();
		BaseSelectionItem s1 = new BaseSelectionItem();
		s1.position = RemindType.O_MIN.ordinal();
		s1.title = ctx.getResources().getString(R.string.alc_remind_0_min);
		data.add(s1);
		
		s1 = new BaseSelectionItem();
		s1.position = RemindType.FIVE_MIN.ordinal();
		s1.title = ctx.getResources().getString(R.string.alc_remind_5_min);
		data.add(s1);
		
		s1 = new BaseSelectionItem();
		s1.position = RemindType.TEN_MIN.ordinal();
		s1.title = ctx.getResources().getString(R.string.alc_remind_10_min);
		data.add(s1);
		
		s1 = new BaseSelectionItem();
		s1.position = RemindType.THIRTY_MIN.ordinal();
		s1.title = ctx.getResources().getString(R.string.alc_remind_30_min);
		data.add(s1);
		
		s1 = new BaseSelectionItem();
		s1.position = RemindType.NULL.ordinal();
		s1.title = ctx.getResources().getString(R.string.alc_remind_null);
		data.add(s1);
		return data;
	}
	
	/**
	 * Repeat choices in display order ONES, YEAR, MONTH, WEEK and DAY, each tagged with its
	 * RepeatType ordinal.
	 */
	public static List<BaseSelectionItem> getRepeatList(Context ctx){
		List<BaseSelectionItem> data = new ArrayList<BaseSelectionItem>();
		BaseSelectionItem s6 = new BaseSelectionItem();
		s6.position = YueLiEnum.RepeatType.ONES.ordinal();
		s6.title = ctx.getResources().getString(R.string.alc_repeat_ones);
		data.add(s6);

		s6 = new BaseSelectionItem();
		s6.position = YueLiEnum.RepeatType.YEAR.ordinal();
		s6.title = ctx.getResources().getString(R.string.alc_repeat_year);
		data.add(s6);

		s6 = new BaseSelectionItem();
		s6.position = YueLiEnum.RepeatType.MONTH.ordinal();
		s6.title = ctx.getResources().getString(R.string.alc_repeat_month);
		data.add(s6);

		s6 = new BaseSelectionItem();
		s6.position = YueLiEnum.RepeatType.WEEK.ordinal();
		s6.title = ctx.getResources().getString(R.string.alc_repeat_week);
		data.add(s6);

		s6 = new BaseSelectionItem();
		s6.position = YueLiEnum.RepeatType.DAY.ordinal();
		s6.title = ctx.getResources().getString(R.string.alc_repeat_day);
		data.add(s6);
		return data;
	}
	
	/**  绑定日期  */
	@Deprecated
	public static void bindDateText(Context context, TextView tv, DatePickerHelper.DatePickedListener list, Calendar oldCalendar){
	// Delegates to DatePickerHelper.showDatePicker with the text view, the listener and the
	// starting calendar, plus a fixed long argument passed as is.
	DatePickerHelper.showDatePicker(context,tv, list, oldCalendar, 1048575L);
	}

}
