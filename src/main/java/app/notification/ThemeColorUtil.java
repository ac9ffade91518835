/*
 * Finds the text colour the system uses for notification titles by building a throwaway
 * notification on a low-importance channel and reading the colour from its views, then caches it
 * in a static field. getTextColor is the entry point: on API 24 and above it returns -2 at once.
 * Below that it resolves the colour once and reuses it, and a stored -2 means unresolved, so the
 * next call tries again. One path inflates the notification's layout id and the other applies its
 * RemoteViews. Each has a fallback: the first takes the largest text's colour, and the second, on
 * failure, switches to the first path.
 */
package app.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;

public class ThemeColorUtil {

	private static int textColor = -2;

	/**
	 * Called from the visitor in getTextColorFromNotification, which writes the found colour
	 * straight into the cache.
	 */
	static void setTextColor(int color) {
		ThemeColorUtil.textColor = color;
	}

	/**
	 * On API 26 and above it registers the channel and returns its id; below that it returns null
	 * and the builders get a null channel id.
	 */
	public static String createChannel(Context context) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String name = "com.oms.almanac";
			String desc = "八字算命";
			int importance = NotificationManager.IMPORTANCE_LOW;

			NotificationChannel mChannel = new NotificationChannel(name, desc, importance);
			mChannel.canBypassDnd();
			mChannel.canShowBadge();
			mChannel.enableLights(false);
			mChannel.setBypassDnd(false);
			mChannel.setDescription(desc);
			mChannel.enableVibration(false);
			mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

			NotificationManager mNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// Re-creating a channel with an existing id does not add a second channel, so this can
			// run on every lookup.
			mNotificationManager.createNotificationChannel(mChannel);
			return name;
		} else {
			return null;
		}
	}

	/**
	 * Returns the position of the first view with the strictly largest text size, e.g. sizes 12,
	 * 16, 16 give 1; an empty list leaves the result at Integer.MIN_VALUE, which callers treat as
	 * nothing found.
	 */
	private static int indexOfMaxTextSize(List<TextView> textViews) {
		float maxSize = Integer.MIN_VALUE;
		int index = Integer.MIN_VALUE;
		int count = 0;
		for (TextView tv : textViews) {
			if (maxSize < tv.getTextSize()) {
				maxSize = tv.getTextSize();
				index = count;
			}
			count++;
		}
		return index;
	}

	/**
	 * Collects the root and every descendant that is a TextView, in depth-first order with parents
	 * before children.
	 */
	private static List<TextView> collectTextViews(View contentView) {
		final List<TextView> textViews = new ArrayList<>();
		forEachView(contentView, new TextViewVisitor() {
			@Override
            		public void visit(View child) {
               			if (child instanceof TextView) {
                    			textViews.add((TextView) child);
                		}
            		}
        	});
		return textViews;
	}

	public static int getTextColor(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return -2;
		} else {
			try {
				// Exceptions from either path are swallowed and leave the cache unchanged, so a
				// failed attempt is retried on the next call.
				if (textColor == -2) {
					// Activity contexts use the inflate path; every other context uses the
					// RemoteViews path.
					if (context instanceof AppCompatActivity) {
						textColor = getTextColorFromLayout(context);
					} else {
						textColor = getTextColorFromNotification(context);
					}
				}
			} catch (Exception e) {
				// nothing
			}
		}
		return textColor;
	}

	@SuppressLint("RestrictedApi")
	private static int getTextColorFromLayout(Context context) {
		try {
			String channelId = createChannel(context);

			Notification no = new NotificationCompat.Builder(context, channelId).build();

			// Inflates the default content layout by id rather than through RemoteViews.apply, so
			// the raw layout's views and styles are read.
			int mLayoutId = no.contentView.getLayoutId();
			ViewGroup mView = (ViewGroup) LayoutInflater.from(context).inflate(mLayoutId, null);
			TextView mTitle = mView.findViewById(android.R.id.title);
			// Without a view carrying android.R.id.title, the largest text in the layout is taken
			// as the title.
			if (mTitle == null) {
				return getTextColorFromViews(mView);
			}
			return mTitle.getCurrentTextColor();
		} catch (Exception e) {
			// nothing
		}
		return -2;
	}

	private static int getTextColorFromNotification(Context context) {
		// Channel and notification are built outside the try, so an exception here reaches
		// getTextColor's catch instead of the fallback below.
		String channelId = createChannel(context);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
		// The fixed title text lets the visitor find the title view by its text when it lacks the
		// standard id.
		builder.setContentTitle("notification_title");
		Notification notification = builder.build();
		try {
			ViewGroup mView = (ViewGroup) notification.contentView.apply(context, new FrameLayout(context));
			TextView mTitle = mView.findViewById(android.R.id.title);
			if (mTitle == null) {
				forEachView(mView, new TextViewVisitor() {
		                    	@Override
		                    	public void visit(View child) {
		                        	if (child instanceof TextView) {
		                            		TextView tv = (TextView) child;
		                            		if ("notification_title".equals(tv.getText().toString())) {
		                                		setTextColor(tv.getCurrentTextColor());
		                            		}
		                        	}
		                    	}
		                });
				// If no view shows the marker text, this returns whatever is cached, possibly
				// still -2.
				return textColor;

			}
			return mTitle.getCurrentTextColor();
		} catch (Exception e) {
			// Any failure while applying or scanning the RemoteViews falls back to the inflate
			// path.
			return getTextColorFromLayout(context);
		}


	}

	private static int getTextColorFromViews(View mView) {
		if (mView == null) {
			return -2;
		}

		List<TextView> textViews = collectTextViews(mView);
		int index = indexOfMaxTextSize(textViews);
		if (index != Integer.MIN_VALUE) {
			return textViews.get(index).getCurrentTextColor();
		}

		return -2;
	}

	/**
	 * Visits a node before its children and recurses once per tree level; a null root or visitor
	 * does nothing.
	 */
	private static void forEachView(View contentView, TextViewVisitor visitor) {
		if (contentView == null || visitor == null) {
            		return;
        	}
		visitor.visit(contentView);

		if (contentView instanceof ViewGroup) {
            		ViewGroup group = (ViewGroup) contentView;
            		for (int i = 0; i < group.getChildCount(); i++) {
                		forEachView(group.getChildAt(i), visitor);
            		}
        	}
	}

	/**
	 * Allows arbitrary functionality to be executed for each {@link View} in the Notification's custom {@link RemoteViews}.
	 */
	private interface TextViewVisitor {

	    /**
	     * Called for each {@link View} in the Notification's custom {@link RemoteViews}.
	     */
	    void visit(View view);
	}
}
