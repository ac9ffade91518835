/*
 * Base for the back/rate dialog, whose Dialog a subclass builds in createDialog. Its state lives
 * in the "alc_back_file" preferences: "isshow" and "nomore" suppress tryShow, recordVisit resets
 * "isshow" by day rules, and a rate click followed by a late dismissal sets "nomore". setActivity
 * must run before any preference access.
 */
package app.rate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import app.base.BaseLocationBridge;
import app.navigation.AppNavigator;
import app.calendar.CalendarUtils;
import com.velviria.almanac.base.R;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.util.BrowserUtil;

public abstract class BaseRateDialog extends BaseLocationBridge implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    protected Dialog dialog;
    /**
     * -1 means no rate click is pending; it is set on a rate click and cleared in
     * onDialogDismissed.
     */
    private long clickTime = -1;

    protected void finishActivity() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    protected Activity getActivity() {
        return activity;
    }

    /**
     * Reads through the activity field, so it throws NullPointerException until setActivity has
     * run.
     */
    protected SharedPreferences getPrefs() {
        return activity.getSharedPreferences("alc_back_file", Context.MODE_PRIVATE);
    }

    protected void openMarket() {
        BrowserUtil.openMarket(activity);
    }

    public boolean tryShow() {
        if (shouldShow()) {
            show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Suppressed when either flag is set.
     */
    protected boolean isSuppressed() {
        SharedPreferences sp = getPrefs();
        boolean noMore = sp.getBoolean("alc_back_nomore", false);
        boolean isShow = sp.getBoolean("alc_back_isshow", false);
        return noMore || isShow;
    }

    protected boolean shouldShow() {
        return !isSuppressed();
    }

    public String getNoTipText() {
        return "好评不再提示_CN";
    }

    /**
     * 记录访问数.
     *
     * @param context 上下文对象
     */
    public void recordVisit(Context context) {
        // Example. First launch on Monday: "isshow" becomes true and the dialog is suppressed. A
        // later Monday launch with a stored count of 0: "isshow" becomes false and the count
        // written is the incremented field sameDayCount. The next Monday launch with count 1:
        // "isshow" stays true. The first Tuesday launch, with the last visit on Monday: "isshow"
        // becomes false. Later Tuesday launches leave it unchanged.
        SharedPreferences preferences = getPrefs();
        SharedPreferences.Editor editor = preferences.edit();
        long firstTime = preferences.getLong("alc_back_first", 0); // 获取第一次访问APP的时间
        long lastTime = preferences.getLong("alc_back_last", 0);
        long thisTime = System.currentTimeMillis();// 这次访问的时间

        int dayCount = preferences.getInt("alc_back_same_day_count", 0);
        if (firstTime == 0) { // 第一次使用
            editor.putLong("alc_back_first", (thisTime));
            editor.putBoolean("alc_back_isshow", true);
        } else if (firstTime != 0 && CalendarUtils.isSameDayMillis(firstTime, thisTime)) {
            editor.putBoolean("alc_back_isshow", true);
            if (dayCount < 1) {
                editor.putBoolean("alc_back_isshow", false);
                editor.putInt("alc_back_same_day_count", ++sameDayCount);
            }
            long diffTime = System.currentTimeMillis() - preferences.getLong("alc_back_last", 0);
            // 1000*60*60*24 = 86,400,000 ms, one day since the last stored visit.
            if (diffTime > 1000 * 60 * 60 * 24) {
                editor.putBoolean("alc_back_isshow", false);
            }
        } else if (!CalendarUtils.isSameDayMillis(lastTime, thisTime)) {
            editor.putBoolean("alc_back_isshow", false);
        }
        // The last visit time is always updated, whichever branch ran.
        editor.putLong("alc_back_last", thisTime);
        editor.commit();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // The no-more checkbox stores its state directly and logs a MobclickAgent event named by
        // getNoTipText.
        if (R.id.alc_pingfen_notips == id) {
            getPrefs().edit().putBoolean("alc_back_nomore", isChecked).commit();
            MobclickAgent.onEvent(getActivity(), getNoTipText());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.alc_pingfen_advice == id) {
            // 有问必答
            dialog.dismiss();
            AppNavigator.openWebPageWithTitle(getActivity(), "https://m.help.example/Index/answerList", getActivity().getString(R.string.umeng_fb_title));
        } else if (R.id.alc_pingfen_rate == id) {
            // 去评分！~
            dialog.dismiss();
            openMarket();
            // Stores the time so that onDialogDismissed can measure how long the user was away.
            clickTime = System.currentTimeMillis();
            clickTime = System.currentTimeMillis();
        } else if (R.id.alc_pingfen_close == id) { // 关闭对话框
            dialog.dismiss();
        } else if (R.id.alc_pingfen_exit == id) { // 退出应用
            dialog.dismiss();
            finishActivity();
        }
    }

    /**
     * If 8000 ms or more have passed since the rate click, "nomore" is set. For example, a
     * dismissal 10 s after the click sets it, while one after 5 s does not. Either way the pending
     * click is cleared.
     */
    public void onDialogDismissed(Context mContext) {
        if (clickTime != -1) {
            long gap = System.currentTimeMillis() - clickTime;
            if (gap >= 8000) {
                getPrefs().edit().putBoolean("alc_back_nomore", true).commit();
            }
            clickTime = -1;
        }
    }

    protected abstract Dialog createDialog();

    private Activity activity;
    public int sameDayCount = 0;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void markShown() {
        getPrefs().edit().putBoolean("alc_back_isshow", true).commit();
    }

    /**
     * Creates the dialog once and reuses it, and marks it shown on every call. tryShow goes
     * through shouldShow, but direct callers bypass it.
     */
    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        markShown();
        dialog.show();
    }
}
