/*
 * Posts one of two reminder notifications, chosen by the action of the incoming intent. The fixed
 * action posts a set title with a two-part summary under id 256. The mechanism action posts under
 * id 257, filling its summary with a level label from the stored YunshiBean when one exists.
 * postNotification chooses what a tap opens: the web browser activity when the stored contacts
 * JSON yields a YunshiContacts, otherwise the main activity.
 */
package com.velviria.almanac.base.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RemoteViews;

import app.notification.NotificationHelper;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.web.act.AlcWebBrowserActivity;
import com.velviria.almanac.modelnterface.module.calendar.YunshiBean;
import com.velviria.almanac.modelnterface.module.calendar.YunshiContacts;
import com.velviria.almanac.util.view.SpanUtil;

import app.route.ActivityProvider;

import app.util4.ContactsStorage;

public class YunshiRemindService extends AlcBaseIntentService {
	
	public YunshiRemindService() {
		super(YunshiRemindService.class.getSimpleName());
	}

	public static final String ACTION_YUNSHI_REMIND_FIXED = "alc_yunshi_remind_fixed";
	public static final String ACTION_YUNSHI_REMIND_MECHANISM = "alc_yunshi_remind_mechanism";

	@Override
	protected void onHandleIntent(Intent intent) {
		// The intent must not be null. Actions other than the two constants post nothing.
		String action = intent.getAction();
		log("server is start. action = " + action);
		
		if (ACTION_YUNSHI_REMIND_FIXED.equals(action)) {
			showFixedRemind();
		} else if (ACTION_YUNSHI_REMIND_MECHANISM.equals(action)) {
			showMechanismRemind();
		}
	}
	
	/**
	 * 定时提醒
	 */
	private void showFixedRemind() {
		log("fixedRemind.");
		String pkgName = getPackageName();
		RemoteViews contentView = new RemoteViews(pkgName, R.layout.alc_ntfy_yunshi);
		
		// The title joins two string resources with nothing between them.
		String title = getString(R.string.alc_yunshi_remind_fixed_title) + getString(R.string.alc_yunshi_remind_fixed_content);
		contentView.setTextViewText(R.id.alc_ntfy_yunshi_title_text, title);
		contentView.setViewVisibility(R.id.alc_ntfy_yunshi_content_text, View.GONE);
		
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		// The first summary part is coloured red, but the notification receives ssb.toString(),
		// which is plain text.
		SpanUtil.append(ssb, getString(R.string.alc_yunshi_remind_fixed_summary1), new ForegroundColorSpan(getResources().getColor(R.color.almanac_red)));
		SpanUtil.append(ssb, getString(R.string.alc_yunshi_remind_fixed_summary2));
		contentView.setCharSequence(R.id.alc_ntfy_yunshi_summary_text, "setText", ssb);
		contentView.setViewVisibility(R.id.alc_ntfy_yunshi_summary_text, View.VISIBLE);
		
		// Distinct ids 256 and 257 keep the fixed and mechanism reminders from replacing each
		// other.
		showNotification(title, ssb.toString(), 256);
	}
	
	/**
	 * 机制提醒
	 */
	private void showMechanismRemind() {
		log("mechanismRemind.");
		
		YunshiBean yb = ContactsStorage.getYunshiBean(getBaseContext());
		String title = getString(R.string.alc_yunshi_remind_mechanism_title);
		String summary = getString(R.string.alc_yunshi_remind_mechanism_summary);
		// Without a stored YunshiBean the generic summary stays. Otherwise getLevelIndex must
		// return an index inside the alc_yunshi_remind_level array.
		if (yb != null) {
			String[] all = getResources().getStringArray(R.array.alc_yunshi_remind_level);
			int index = ContactsStorage.getLevelIndex(yb.complex.index);
			summary = getString(R.string.alc_yunshi_remind_mechanism_content, all[index]);
		}
		
		postNotification(title, summary, 257);
	}
	
	private void postNotification(String title, String summary, int i) {
		Intent mIntent = new Intent();
		
		YunshiContacts loadContacts = loadContacts();
		// A null result from loadContacts sends the tap to the main activity instead of the web
		// page.
		if (loadContacts == null) {
			mIntent.setClass(getBaseContext(), ActivityProvider.getMainActivityClass());
		} else {
			mIntent.setClass(getBaseContext(), AlcWebBrowserActivity.class);
			mIntent.putExtra("ext_data_2", getBaseContext().getString(R.string.alc_card_title_yunshi));
			// Passes the card title and the current time in milliseconds to the browser activity.
			mIntent.putExtra("ext_data_3", System.currentTimeMillis());
		}
		
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		PendingIntent contentIntent = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			// Both reminder kinds use request code 0 for their content PendingIntent.
			contentIntent = PendingIntent.getActivity(getBaseContext(), 0, mIntent, PendingIntent.FLAG_IMMUTABLE);
		} else {
			contentIntent = PendingIntent.getActivity(getBaseContext(), 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		
		Notification notification = NotificationHelper.buildAlarmNotification(getBaseContext(), title, summary, R.drawable.alc_notifi_caledar_day31);
		notification.contentIntent = contentIntent;
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(i, notification);
	}
	
	private YunshiContacts loadContacts() {
		// Parses the stored contacts JSON each time a notification is posted.
		String contactsYunshi = ContactsStorage.getContactsJson(getApplicationContext());
		
		return new YunshiContacts().toBean(contactsYunshi);
	}
	
	/**
	 * 发起通知
	 * @param title
	 * @param summary
	 * @param i
	 */
	private void showNotification(String title, String summary, int i) {
		// Only forwards to postNotification.
		postNotification(title, summary, i);
	}
	
	private void log(String msg) {
		StringBuilder sb = new StringBuilder();
		sb.append("[yunshi] [remind] ").append(msg);
	}
	
	
}
