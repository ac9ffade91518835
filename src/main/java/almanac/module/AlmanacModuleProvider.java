package almanac.module;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;

import java.util.Calendar;

/**
 * ARouter provider interface; implementations are looked up at runtime rather than referenced
 * directly.
 */
public interface AlmanacModuleProvider extends IProvider {
    /**
     * @return Activity.class
     */
    Class<?> getAlmanacActivityClass();

    /**
     * 调用到日历页面
     */
    void openCalendar(Context activity);

    /**
     * 设置主页展示状态
     */
    void setHomeShown(Activity activity, boolean show);


    /**
     * 农历详情
     */
    void openDayDetail(Context activity, int dateStamp);

    /**
     * 通用h5页面
     */
    void openUrl(Context context, String url, String title);

    /**
     * 黄历设置页面
     */
    void openAlmanacSettings(Context context);

    /**
     * 台历详情
     */
    void openDetailPage(Activity context, String dateStamp);

    /**
     * 打开今日温馨提示弹框
     */
    void showAlmanacTips(Fragment fragment, int layoutId, Rect rect);

    /**
     * 立即吉凶 dialog
     */
    void showAlmanacDialog(Context activity, int dateStamp, AlmanacData almanacData);

    /**
     * 黄历刷新
     */
    void refreshAlmanac();

    /**
     * 最全黄历详情
     */
    void openAlmanacDetail(Activity activity, int dateStamp);

    /**
     * 打开指定日期黄历详情
     */
    void openAlmanacOfDay(Context activity, AlmanacData almanacData);

    /**
     * The date stamp is a String here, as in openDetailPage, while openDayDetail and
     * openAlmanacDetail take an int.
     */
    void openDateWithTag(Activity activity, Calendar newCal, String dateStamp);

    /**
     * 打开日期页面
     */
    void openDatePage(Activity activity, Calendar newCal);

    /**
     * 打开月视图
     */
    void openMonthView(Activity activity, Calendar newCal);

    /**
     * 获取选中天的日历
     */
    Calendar getSelectedDate(Activity act);

    /**
     * @return Fragment.class
     */
    Class<?> getCalendarFragmentClass();

    /**
     * Like the other Class getters, returns a type for the caller to launch or embed, not an
     * instance.
     */
    Class<?> getSettingsClass();

    /**
     * Fragment 展示隐藏
     */
    void setFragmentVisible(Fragment fragment, boolean isVisible);

    /**
     * 跳转更多项目图标页面
     */
    void openMoreApps(Context context);

    /**
     * 打开日历页面
     */
    void openAlmanacHome(FragmentActivity activity);

    Class<?> getFestivalActivityClass();

    /**
     * Two entry points for festivals: a plain Context here, a Fragment host below.
     */
    void openFestivalList(Context activity);

    void openFestival(Fragment fragment);
}
