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
 * ARouter provider of the main module, its screens and the home screen; implementations are looked
 * up at runtime rather than referenced directly.
 */
public interface AlmanacModuleProvider extends IProvider {
    /**
     * @return Activity.class
     */
    Class<?> getSplashClass();

    /**
     * 应用启动时调用
     */
    void onAppStart(Context context);

    /**
     * 设置主页底栏隐藏
     */
    void setBottomBarHidden(Activity activity, boolean hidden);


    /**
     * 通知设置页面
     */
    void openNotifySetting(Context context, int type);

    /**
     * 资源图片页面
     */
    void openResourceImg(Context context, String pageId, String title);

    /**
     * 黄历提醒页面
     */
    void openHuangLiRemind(Context context);

    /**
     * 主页切换到 key 对应的页面
     */
    void selectTabByKey(Activity activity, String key);

    /**
     * 日历引导
     */
    void showCalendarGuide(Fragment fragment, int type, Rect rect);

    /**
     * 节日提醒页面
     */
    void openFestivalRemind(Context context, int type, AlmanacData data);

    /**
     * 主页广告
     */
    void showHomeAd();

    /**
     * 准备页面
     */
    void prepareActivity(Activity activity, int value);

    /**
     * 节气提醒页面
     */
    void openJieQiRemind(Context activity, AlmanacData data);

    /**
     * Like selectTabByKey, and the page shows the given date.
     */
    void selectHomeTab(Activity activity, Calendar selectedDate, String key);

    /**
     * 设置主页当前日期
     */
    void setCurrentTime(Activity activity, Calendar currentTime);

    /**
     * 设置顶栏日期
     */
    void setTopbarDate(Activity activity, Calendar time);

    /**
     * 获取选中天的日历
     */
    Calendar getCurrentTime(Activity activity);

    /**
     * @return Activity.class
     */
    Class<?> getJieQiRemindClass();

    /**
     * Like the other Class getters, returns a type for the caller to launch or embed, not an
     * instance.
     */
    Class<?> getFestivalRemindClass();

    /**
     * 悬浮广告展示隐藏
     */
    void showFloatAd(Fragment fragment, boolean show);

    /**
     * 悬浮窗引导页面
     */
    void openFloatGuide(Context context);

    /**
     * 天气详情页面
     */
    void openDetail(FragmentActivity activity);

    Class<?> getHomeClass();

    /**
     * 显示悬浮窗
     */
    void showFloatWindow(Context context);

    void showHuangLiGuide(Fragment fragment);
}
