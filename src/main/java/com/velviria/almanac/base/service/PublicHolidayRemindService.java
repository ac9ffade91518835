/*
 * Posts same-day reminders for solar terms and flagged public holidays, and books a one-shot alarm
 * that restarts this service at HOUR on the next such day. When the "notify_jeiri_jieqi"
 * preference is off, it removes both notifications and the alarm instead. scheduleRemind works out
 * the two solar terms of the current month and reads a holiday list from the assets. It then picks
 * whichever reminder date comes first. PublicRemindPrefs holds the state shared between runs: the
 * holiday name, the last holiday notified and the scheduled remind time. sendNotify compares
 * against that remind time, and it does so before scheduleRemind stores the new one.
 */
package com.velviria.almanac.base.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.notification.NotificationHelper;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.R;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.util.res.PublicRemindPrefs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;

import app.calendar.CalendarUtils;

import splash.SplashClassProvider;

import app.util4.AppConfig;

/**
 * 公共节日前提醒类
 * 
 */
public class PublicHolidayRemindService extends AlcBaseIntentService {
	/**
	 * Hour of day that every reminder time is moved to, and from which a same-day term or holiday
	 * counts as due.
	 */
	private static final int HOUR = 9; // 提醒刷新时间
	/**
	 * Holidays and solar terms use separate ids, so both can show at once, and cancelRemind clears
	 * both.
	 */
	private static final int NID_NOTIFY_PUBLIC_HOLIDAY = 1201; // 假期提醒通知栏id
	private static final int NID_NOTIFY_JIEQI = 1202; // 节气提醒通知栏id
	
	/**
	 * Shared by setAlarm and cancelRemind so that their PendingIntents match.
	 */
	private static final int REQUEST_NOTIFY = 1101; // 通知栏启动的id
	public static final String ACTION_PUBLIC_HOLIDAY_REMIND = "oms.mmc.almanac.ACTION_PUBLIC_HOLIDAY_REMIND"; // 调用的action
	
	
	public PublicHolidayRemindService() {
		super(PublicHolidayRemindService.class.getSimpleName());
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		log("server is start.");
		
		// From Android O on, the service runs in the foreground with a blank notification on
		// channel "channel1", and any exception from startForeground is ignored.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String CHANNEL_ID = "channel1";
			String CHANNEL_NAME = "Service";
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
			NotificationManager mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
			mNotificationManager.createNotificationChannel(channel);
			Notification notification = new NotificationCompat.Builder(PublicHolidayRemindService.this, CHANNEL_ID).setContentTitle("").setContentText("").build();
			try {
				startForeground(1, notification);// 开始前台服务
			} catch (Exception e) {
			    e.getLocalizedMessage();
			}
		}
		
		// When this reminder switch is off, nothing is scheduled and the earlier reminders are
		// withdrawn.
		boolean requestRemind = AlmanacPreferences.getBooleanWithXmlDefault(getBaseContext(), "notify_jeiri_jieqi");
		
		if (!requestRemind) {
			cancelRemind();
		} else {
			String action = intent.getAction();
			log("action = " + action);
			
			// The current time, including its hour, drives every check in scheduleRemind.
			scheduleRemind(Calendar.getInstance());
		}
	}
	
	/**
	 * 提醒
	 * @param today
	 */
	private void scheduleRemind(Calendar today) {
		int month = today.get(Calendar.MONTH);
		
		// Each month maps to two solar terms, month*2 and month*2+1. For example, March (MONTH 2)
		// gives 4 and 5, and December gives 22 and 23.
		int index = month * 2;
		Calendar st1 = Lunar.getSolarTermCalendar(today.get(Calendar.YEAR), index);
		st1.set(st1.get(Calendar.YEAR), st1.get(Calendar.MONTH), st1.get(Calendar.DAY_OF_MONTH), HOUR, 00, 00);
		
		Calendar st3 = Lunar.getSolarTermCalendar(today.get(Calendar.YEAR), index + 1);
		st3.set(st3.get(Calendar.YEAR), st3.get(Calendar.MONTH), st3.get(Calendar.DAY_OF_MONTH), HOUR, 00, 00);
		
		Calendar next = Calendar.getInstance();
		next.clear();
		
		// This branch runs when today is the first term's day and HOUR has passed: notify, then
		// aim at the month's second term. At 08:30 the check fails, and the else branch schedules
		// st1 for HOUR today.
		if (CalendarUtils.isSameDay(today, st1) && !today.before(st1)) {
			notifyJieqi(today);
			next.setTimeInMillis(st3.getTimeInMillis()); // 下次的时间即为节气的时间
		} else if (CalendarUtils.isSameDay(today, st3) && !today.before(st3)) {
			notifyJieqi(today);
			if (index + 1 == 23) { // 要在第23个节气上提示，则需要第二年的第一个节气的时间
				next = Lunar.getSolarTermCalendar(today.get(Calendar.YEAR) + 1, 0);
			} else {
				next = Lunar.getSolarTermCalendar(today.get(Calendar.YEAR), index + 1 + 1);
			}
		} else {
			// Neither term is today. Between the two terms the target is st3, before st1 it is
			// st1, and past both it is the first term of the next month.
			if (today.before(st3) && st1.before(today)) {
				next.setTimeInMillis(st3.getTimeInMillis()); // 下次的时间即为节气的时间
			} else if (today.before(st1)) {
				next.setTimeInMillis(st1.getTimeInMillis()); // 下次的时间即为节气的时间
			} else {
				if (index + 1 == 23) { // 要在第23个节气上提示，则需要第二年的第一个节气的时间
					next = Lunar.getSolarTermCalendar(today.get(Calendar.YEAR) + 1, 0);
				} else {
					next = Lunar.getSolarTermCalendar(today.get(Calendar.YEAR), index + 1 + 1);
				}
			}
		}
		// Terms from Lunar carry their exact time; every reminder is moved to HOUR:00:00 on that
		// day so the checks above match when the alarm fires.
		next.set(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH), HOUR, 00, 00);
		
		
		// 节日的部分
		int calendar = AppConfig.getSavedLanguageType(this) > 6 ? 0 : AppConfig.getSavedLanguageType(this);
		String filename = calendar + "" + AppConfig.getDataSuffix(PublicHolidayRemindService.this);
		filename = "public_holiday_" + filename + ".txt";
		
		BufferedReader reader = null;
		InputStream inputStream = null;
		String line = "";
		try {
			inputStream = getAssets().open(filename);
			reader = new BufferedReader(new InputStreamReader(inputStream));
			
			Calendar nowBean = Calendar.getInstance();
			String textOfHoliday = "";
			boolean foundHoliday = false;
			
			// Each line is yyyyMMdd, then a one-character flag, then the holiday name. A short or
			// non-numeric line throws, and the catch below then skips scheduling for this run.
			while((line = reader.readLine()) != null) {
				int y = Integer.valueOf(line.substring(0, 4));
				int m = Integer.valueOf(line.substring(4, 6));
				int d = Integer.valueOf(line.substring(6, 8));
				
				nowBean.clear();
				nowBean.set(y, m - 1, d, HOUR, 00, 00);
				
				String isReminding = line.substring(8, 9);
				// Only lines flagged "1" take part in the date checks.
				if (!isReminding.equals("1")) {
					continue;
				}
				
				// A holiday whose date is today posts its notification once HOUR has come; the loop
				// keeps going to find the next future holiday.
				if (CalendarUtils.isSameDay(today, nowBean) && !today.before(nowBean)) {
					textOfHoliday = line.substring(9, line.length());
					// The name is saved first because notifyJieri reads it back from preferences.
					PublicRemindPrefs.setPublicHolidayName(getBaseContext(), textOfHoliday);
					notifyJieri(today);
				}
				
				// Assumes the lines are sorted by date: the first flagged entry after today is the
				// next holiday. If none exists, the solar term wins.
				if (nowBean.after(today)) {
					textOfHoliday = line.substring(9, line.length());
					foundHoliday = true;
					break;
				}
			}
			
			long nextTimes = 0;
			
			// Without a future holiday, nowBean only holds the last parsed line, so the solar term
			// is used. The term also wins when it comes earlier. On the same day the holiday wins,
			// and the later run checks both anyway.
			if (!foundHoliday || next.before(nowBean)) {
				nextTimes = next.getTimeInMillis();
				// Clearing the name means the next run notifies a holiday only if a list line
				// matches that day.
				PublicRemindPrefs.setPublicHolidayName(getBaseContext(), "");
			} else {
				nextTimes = nowBean.getTimeInMillis();
				PublicRemindPrefs.setPublicHolidayName(getBaseContext(), textOfHoliday);
			}
			
			
			Calendar now2 = Calendar.getInstance();
			now2.setTimeInMillis(nextTimes);
			
			// year month day
			now2.set(now2.get(Calendar.YEAR), now2.get(Calendar.MONTH), now2.get(Calendar.DAY_OF_MONTH), HOUR, 00, 00);
			
			nextTimes = now2.getTimeInMillis();
			
			setAlarm(nextTimes);
			// sendNotify compares against this value on the next run. The notify calls above
			// already checked the previous value.
			PublicRemindPrefs.setPublicRemindTime(getBaseContext(), nextTimes);
			
		} catch (Exception e) {
			log("read " + filename + " is error at line = " + line);
			e.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
			}
		}
	}
	
	
	
	/**
	 * 节气通知
	 * 
	 * @param curCal
	 */
	private void notifyJieqi(Calendar curCal) {
		Context context = getBaseContext();
		
		// The term index and its exact moment come from the cached almanac data for curCal.
		HuangLi hl = AlmanacDataManager.getCachedAlmanacData(context, curCal);
		
		int jieqiIndex = hl.jieqi;
		
		// An index of -1 means no solar term falls on this day, so nothing is posted.
		if (jieqiIndex != -1) {
			String jieqiName = Lunar.getJieQiString(jieqiIndex); // 节气名
			
			Calendar jieqiDateTime; // 节气时间
			
			// Even indexes are 节 and take their time from jieInMonth; odd indexes are 气 and take
			// it from qiInMonth.
			if (jieqiIndex % 2 == 0) { // 节
				jieqiDateTime = hl.jieInMonth;
			} else { // 气
				jieqiDateTime = hl.qiInMonth;
			}
			
			int hour = jieqiDateTime.get(Calendar.HOUR_OF_DAY);
			// Hour and minute go into the string without zero-padding, for example "9" and "5".
			String hourStr = "" + hour;
			
			int minute = jieqiDateTime.get(Calendar.MINUTE);
			String minuteStr = "" + minute;
			
			String holidayny = getString(R.string.alc_holiday_jieqi, jieqiName, hourStr, minuteStr);
			String title = getString(R.string.alc_holiday_jieqi_remind_title);
			
			sendNotify(NID_NOTIFY_JIEQI, title, holidayny, curCal);
		}
	}

	/**
	 * 假日节日通知
	 * 
	 * @param curCal
	 */
	private void notifyJieri(Calendar curCal) {
		Context context = getBaseContext();
		String jieri = PublicRemindPrefs.getPublicHolidayName(context);
		String tempHoliday = PublicRemindPrefs.getTempHoliday(context);
		// A name equal to the last one notified is skipped, so repeat runs on one day post a
		// holiday once. An empty name is still stored, and the check below then stops it.
		if (jieri.equals(tempHoliday)) {
			return;
		}
		PublicRemindPrefs.setTempHoliday(context, jieri);
		
		if (!TextUtils.isEmpty(jieri)) {
			// Calendar months are 0-based, so 1 is added before display.
			int month = curCal.get(Calendar.MONTH) + 1;
			String monthStr = month + "";
			
			int date = curCal.get(Calendar.DATE);
			String dateStr = date + "";
			
			String holidayny = getString(R.string.alc_holiday_jieri, monthStr, dateStr, jieri);
			String title = getString(R.string.alc_holiday_jieri_remind_title);
			
			sendNotify(NID_NOTIFY_PUBLIC_HOLIDAY, title, holidayny, curCal);
		}
	}
	
	private void cancelRemind() {
		log("cancle public holiday remind.");
		
		Context context = getBaseContext();
		NotificationManager notifymanage = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notifymanage.cancel(NID_NOTIFY_PUBLIC_HOLIDAY);
		notifymanage.cancel(NID_NOTIFY_JIEQI);
		
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Same component, action and request code as in setAlarm, which is what lets
		// AlarmManager.cancel find that alarm.
		Intent i = new Intent(context, PublicHolidayRemindService.class);
		i.setAction(ACTION_PUBLIC_HOLIDAY_REMIND);
		
		PendingIntent pendingIntent = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pendingIntent = PendingIntent.getService(context, REQUEST_NOTIFY, i, PendingIntent.FLAG_IMMUTABLE);
		} else {
			pendingIntent = PendingIntent.getService(context, REQUEST_NOTIFY, i, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		am.cancel(pendingIntent);
	}
	
	/**
	 * 开启闹钟
	 * @param nextTimes
	 */
	private void setAlarm(long nextTimes) {
		log("next remind time = " + (nextTimes / 1000));
		
		Context context = getBaseContext();
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(context, PublicHolidayRemindService.class);
		i.setAction(ACTION_PUBLIC_HOLIDAY_REMIND);
		
		PendingIntent pendingIntent = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pendingIntent = PendingIntent.getService(context, REQUEST_NOTIFY, i, PendingIntent.FLAG_IMMUTABLE);
		} else {
			pendingIntent = PendingIntent.getService(context, REQUEST_NOTIFY, i, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		// set() lets the system delay the alarm, so the checks accept any time from HOUR:00 on
		// the alarm's day.
		am.set(AlarmManager.RTC_WAKEUP, nextTimes, pendingIntent);
	}
	
	private void log(String msg) {
		StringBuilder sb = new StringBuilder();
		sb.append("[PublicHolidayRemindService] ").append(msg);
	}
	
	/**
	 * 发起通知
	 * @param curCal 
	 */
	@SuppressWarnings("deprecation")
	private void sendNotify(int id, String title, String msg, Calendar curCal) {
		long settingTime = PublicRemindPrefs.getPublicRemindTime(getBaseContext());
		log("settingTime = " + settingTime);
		
		// A stored time of 0, meaning nothing has been scheduled yet, counts as today, so the
		// first run can still notify.
		if (0 == settingTime) {
			settingTime = curCal.getTimeInMillis();
		}
		
		// Only notifies on the day of the alarm that was scheduled, so starting the service on
		// another day does not send a reminder.
		if (!CalendarUtils.isSameDayMillis(curCal.getTimeInMillis(), settingTime)) {
			return;
		}
		
		Context context = getBaseContext();
		
		log("[setNotify] id = " + id + ", title = " + title);
		
		Intent intent = new Intent();
		// Tapping the notification opens the splash activity in a new task.
		intent.setClass(context, SplashClassProvider.getSplashClass());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		PendingIntent contentIntent = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			contentIntent = PendingIntent.getActivity(getBaseContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
		} else {
			contentIntent = PendingIntent.getActivity(getBaseContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		
		Notification notifitcation = NotificationHelper.buildAlarmNotification(context, title, msg, R.drawable.alc_notifi_caledar_day31);
		notifitcation.icon = R.drawable.almanac_ic_launcher;
		notifitcation.contentIntent = contentIntent;
		
		NotificationManagerCompat fromCompat = NotificationManagerCompat.from(context);
		// Posting under a fixed id replaces any earlier reminder of the same kind.
		fromCompat.cancel(id);
		fromCompat.notify(id, notifitcation);
	}
}
