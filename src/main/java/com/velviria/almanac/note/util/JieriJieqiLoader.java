/*
 * Builds the list of upcoming public holidays and solar terms, and finds the one that falls on
 * today. getJieriJieqiList reads a holiday text asset chosen by language type and region through
 * openHolidayAsset and keeps entries from today on. It then adds the 24 yearly solar terms from
 * Lunar, up to the year of the last holiday read, and sorts everything by timestamp. getTodayJieri
 * checks today's solar term first, then the same holiday asset, then a sanfu string array, and
 * returns the first match or null. Each asset line holds a yyyyMMdd date, one separator character
 * and a name, optionally followed by '#' and a description.
 */
package com.velviria.almanac.note.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.bean.JieriJieqi;
import com.velviria.almanac.note.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import oms.mmc.util.ChineseConverter;
import app.util4.AppConfig;
import app.calendar.CalendarUtils;
import com.velviria.almanac.util.res.ResourceUtils;

public class JieriJieqiLoader {

	public static List<JieriJieqi> getJieriJieqiList(Context ctx) {

		Calendar currentDay = Calendar.getInstance();
		// Moving the calendar one millisecond before the start of today lets the after() checks
		// below keep entries that fall on today itself.
		long today = CalendarUtils.getDayStartSeconds(currentDay.getTimeInMillis() / 1000) * 1000;
		currentDay.setTimeInMillis(today - 1);

		List<JieriJieqi> result = new ArrayList<JieriJieqi>();
		List<JieriJieqi> temp = new ArrayList<JieriJieqi>();
		int type = AppConfig.getSavedLanguageType(ctx);
		int region = AppConfig.getRegion(ctx);
		// Language types above 6 fall back to type 0, which also changes the asset file name that
		// is opened.
		if (type > 6) {
			type = 0;
		}

		InputStream is = null;
		BufferedReader br = null;

		try {
			is = openHolidayAsset(ctx, type, region);
			br = new BufferedReader(new InputStreamReader(is));
			String line = null;
			int year;
			int month;
			int day;

			Calendar cholidayDay = Calendar.getInstance();
			String holiday = null;
			while ((line = br.readLine()) != null) {
				// Each line must start with an eight-digit date. A shorter or non-numeric line
				// throws, so result gets no holidays, but the entries already in temp still set
				// the solar-term range below.
				year = Integer.valueOf(line.substring(0, 4));
				month = Integer.valueOf(line.substring(4, 6));
				day = Integer.valueOf(line.substring(6, 8));

				cholidayDay.clear();
				cholidayDay.set(year, month - 1, day, 0, 0, 0);

				// The name starts at index 9, skipping the character after the date, and anything
				// from the first '#' on is dropped.
				holiday = line.substring(9, line.length());
				
				if (holiday.contains("#")) {
					String[] split = holiday.split("#");
					holiday = split[0];
				}

				if (cholidayDay.after(currentDay)) {
					JieriJieqi jieqi = new JieriJieqi();
					jieqi.setTimestamp(cholidayDay.getTimeInMillis() / 1000);
					// The name is passed through ChineseConverter only for region 2 with language
					// type 0.
					if (region == 2 && type == 0) {
						holiday = ChineseConverter.convert(holiday);
					}
					jieqi.setName(holiday);
					temp.add(jieqi);
				}

			}
			result.addAll(temp);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// If the asset failed to open, br and is are null here and are skipped.
				if (br != null) br.close();
				if (is != null) is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		List<JieriJieqi> jieq = new ArrayList<JieriJieqi>();
		// Solar terms are added only when at least one upcoming holiday was read, and only up to
		// the year of the last holiday in file order.
		if (temp.size() > 0) {
			Calendar end = Calendar.getInstance();
			end.setTimeInMillis(temp.get(temp.size() - 1).getTimestamp() * 1000L);
			for (int i = currentDay.get(Calendar.YEAR); i <= end.get(Calendar.YEAR); i++) {
				int startIndex = 0;
				if (i == currentDay.get(Calendar.YEAR)) {
					// There are two terms per month, so in the current year the loop starts at
					// this month's first term. In May (MONTH 4) it starts at index 8, and the
					// after() check drops any terms already past.
					startIndex = currentDay.get(Calendar.MONTH) * 2;
				}
				for (int j = startIndex; j < 24; j++) {
					Calendar jieqicalendar = Lunar.getSolarTermCalendar(i, j);

					if (jieqicalendar.after(currentDay)) {

						JieriJieqi jieqi = new JieriJieqi();

						Calendar jiqiStartTime = Calendar.getInstance();
						jiqiStartTime.setTimeInMillis(jieqicalendar.getTimeInMillis());
						// The timestamp is cut to local midnight of the term's day, which matches
						// the holiday timestamps set at midnight above.
						jiqiStartTime.set(Calendar.HOUR_OF_DAY, 0);
						jiqiStartTime.set(Calendar.SECOND, 0);
						jiqiStartTime.set(Calendar.MINUTE, 0);
						jiqiStartTime.set(Calendar.MILLISECOND, 0);

						jieqi.setTimestamp(jiqiStartTime.getTimeInMillis() / 1000);
						jieqi.setName(Lunar.getJieQiString(j));
						// Type 5 marks solar-term entries; holiday entries never have a type set
						// here.
						jieqi.setType(5);
						jieq.add(jieqi);
					}
				}
			}
		}

		if (jieq.size() > 0) {
			result.addAll(jieq);
			// 按时间升序排列
			Collections.sort(result, new Comparator<JieriJieqi>() {
				@Override
				public int compare(JieriJieqi lhs, JieriJieqi rhs) {
					// Timestamps are in seconds, and their difference is cast to int to give the
					// sort order.
					return (int) (lhs.getTimestamp() - rhs.getTimestamp());
				}
			});
		}

		return result;
	}

	/**
	 * Opens the asset public_holiday_<type><region>.txt, so type 3 with region 1 gives
	 * public_holiday_31.txt. On failure it logs the error and returns null.
	 */
	public static InputStream openHolidayAsset(Context ctx, int type, int region){
		InputStream is = null;

		String key = String.valueOf(type) + region;
		String assetname = "public_holiday_" + key + ".txt";
		AssetManager as = ctx.getResources().getAssets();
		try {
			is = as.open(assetname);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return is;
	}

	public static JieriJieqi getTodayJieri(Context ctx) {
		int type = AppConfig.getSavedLanguageType(ctx);
		int region = AppConfig.getRegion(ctx);
		if (type > 6) {
			type = 0;
		}
		String result = "";

		Calendar currentDay = Calendar.getInstance();
		int year = currentDay.get(Calendar.YEAR);
		String todayStr = CalendarUtils.formatNow("yyyyMMdd");
		// Solar terms take precedence. If today is one of this year's 24 terms, the method returns
		// its name, the description at the same index, and the term's own timestamp.
		for (int i = 0; i < 24; i++) {
			Calendar jieqi = Lunar.getSolarTermCalendar(year, i);
			boolean sameDay = CalendarUtils.isSameDay(currentDay, jieqi);
			if (sameDay) {
				result = Lunar.getJieQiString(i);
				String jieqiDesc = ResourceUtils.getStringArray4(R.array.alc_jieqi_desc)[i];


				JieriJieqi jieqiEntry = new JieriJieqi();
				jieqiEntry.setName(result);
				jieqiEntry.setDesc(jieqiDesc);
				jieqiEntry.setTimestamp(jieqi.getTimeInMillis() / 1000);
				return jieqiEntry;
			}
		}

		InputStream is = null;
		BufferedReader br = null;

		is = openHolidayAsset(ctx, type, region);
		// A missing asset leaves br null, so the loop is skipped and the sanfu check still runs.
		br = is == null ? null : new BufferedReader(new InputStreamReader(is));
		String line = null;
		String holiday = "";
		String desc = null;
		String date = "";
		try {
			while (br != null && (line = br.readLine()) != null) {
				date = line.substring(0, 8);
				holiday = line.substring(9, line.length());

				String[] split = holiday.split("#");
				holiday = split[0];
				holiday = holiday.replace("#", "");
				// The text after the first '#' is the description; a line without '#' gives null.
				desc = split.length > 1 ? split[1] : null;
				if (todayStr.equals(date)) {
					JieriJieqi holidayEntry = new JieriJieqi();
					holidayEntry.setName(holiday);
					// Holiday and sanfu entries are stamped with the current time, not the start
					// of the day.
					holidayEntry.setTimestamp(System.currentTimeMillis() / 1000);
					holidayEntry.setDesc(desc);
					return holidayEntry;
				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		String[] shanfu = ResourceUtils.getStringArray4(R.array.alc_sanfu_data);
		for (int i = 0; i < shanfu.length; i++) {
			// Sanfu entries are date#name with an optional #description; a missing description
			// becomes an empty string.
			String[] split = shanfu[i].split("#");
			if (todayStr.equals(split[0])) {
				result = split[1];
				desc = split.length > 2 ? split[2] : "";
				JieriJieqi sanfuEntry = new JieriJieqi();
				sanfuEntry.setName(result);
				sanfuEntry.setDesc(desc);
				sanfuEntry.setTimestamp(System.currentTimeMillis() / 1000);
				return sanfuEntry;
			}
		}
		// null means today has no solar term, holiday or sanfu entry.
		return null;
	}
}
