/*
 * A central lookup for cross-module services. Each getter asks ARouter for the object registered
 * at a fixed path and casts it to the interface its callers expect, so a module depends on these
 * interfaces instead of on another module's classes. The singleton holds no state of its own. The
 * nested interfaces declare the methods that callers may use on providers implemented elsewhere.
 */
package services;

import com.alibaba.android.arouter.launcher.ARouter;

import almanac.weather.WeatherService;
import app.fragment.FragmentVisibilityListener;
import app.provider.FragmentProvider;
import app.noteservice.NoteService;
import app.service.AppService;
import app.service.almanac.CalendarService;
import app.widget2.WidgetProvider;
import calendar.router.ActionDispatcher;
import module.api.HealthModuleApi;
import moduleservice.ProviderX;
import navigation.ActivityRouter;
import navigation.service.ModuleServiceProvider;
import almanac.module.AlmanacModuleProvider;
import service.account.AccountProvider;
import service.provider.AlmanacProvider;
import startup.Initializer;
import welletor.AlmanacService;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The module services, each the provider that its module declares with @Route; ARouter creates it
 * on first use and keeps it.
 */
public final class AppServices {

    /**
     * Created eagerly; AppServices has no fields, so getInstance only gives a handle for the
     * getters.
     */
    private static final AppServices INSTANCE = new AppServices();

    private AppServices() {
    }

    public static AppServices getInstance() {
        return INSTANCE;
    }

    /**
     * Every getter goes through this lookup and casts the result. The cast throws
     * ClassCastException if the path is bound to an object of another type, while a null result
     * passes the cast and reaches the caller as null.
     */
    private static Object provider(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    /**
     * Pure (ad-free) mode; nothing in the app turns it on.
     */
    public boolean isPureMode() {
        return false;
    }

    public AlmanacModuleProvider getMainService() {
        // The path and the cast must both match what the providing module registers; changing only
        // one of them here breaks the lookup.
        return (AlmanacModuleProvider) provider("/main/service/main");
    }

    public ActionDispatcher getActionDispatcher() {
        return (ActionDispatcher) provider("/almanac/service/main");
    }

    public NoteService getNoteService() {
        return (NoteService) provider("/note/service/main");
    }

    public WeatherService getWeatherService() {
        return (WeatherService) provider("/weather/service/main");
    }

    public AccountProvider getAccountProvider() {
        return (AccountProvider) provider("/setting/service/main");
    }

    /**
     * The health path is read as a CalendarService.
     */
    public CalendarService getHealthService() {
        return (CalendarService) provider("/health/service/main");
    }

    /**
     * The gm path is read as an Initializer.
     */
    public Initializer getGmService() {
        return (Initializer) provider("/gm/app/service/main");
    }

    public FragmentVisibilityListener getDailyService() {
        return (FragmentVisibilityListener) provider("/daily/service/main");
    }

    public AlmanacService getFeatureProvider() {
        return (AlmanacService) provider("/feature_module/service/main");
    }

    public ProviderX getBaZiService() {
        return (ProviderX) provider("/bazi/main");
    }

    public AlmanacProvider getUserService() {
        return (AlmanacProvider) provider("/user/service/main");
    }

    public WidgetProvider getWidgetProvider() {
        return (WidgetProvider) provider("/widget/module/main");
    }

    public HealthModuleApi getDiscoveryService() {
        return (HealthModuleApi) provider("/discover/service/main");
    }

    public AppService getAppService() {
        // This path ends in "name" rather than "main", and it must still match the provider's
        // registration exactly.
        return (AppService) provider("/base/service/name");
    }

    /** The calendar module's service: its tab, the TongSheng page and the calendar mode picker. */
    public ActivityRouter getActivityRouter() {
        return (ActivityRouter) provider("/calendar/service/main");
    }

    public ModuleServiceProvider getNavigationProvider() {
        return (ModuleServiceProvider) provider("/fate/service/main");
    }

    /**
     * GarraTixProvider and GarraTixService are separate routes with separate interfaces, looked up
     * independently.
     */
    public GarraTixProvider getGarraTixProvider() {
        return (GarraTixProvider) provider("/garratix/module/main");
    }

    public FuBiProvider getFuBiProvider() {
        return (FuBiProvider) provider("/fubi/service/main");
    }

    public XingGeProvider getXingGeProvider() {
        return (XingGeProvider) provider("/xingge/service/main");
    }

    public FortuneProvider getFortuneProvider() {
        return (FortuneProvider) provider("/fortune/service/main");
    }

    public YunShiProvider getYunShiProvider() {
        return (YunShiProvider) provider("/yunshi/service/main");
    }

    public VipProvider getVipProvider() {
        return (VipProvider) provider("/vip/service/main");
    }

    public RemindProvider getRemindProvider() {
        return (RemindProvider) provider("/remind/service/main");
    }

    public QifuProvider getQifuProvider() {
        return (QifuProvider) provider("/qifu/service/main");
    }

    /** The news module's service; this app holds no news module, so there is none. */
    public IProvider getNewsProvider() {
        // Cast only to the base IProvider, so callers must cast further to reach any
        // module-specific method.
        return (IProvider) provider("/news/service/main");
    }

    public HabitProvider getHabitService() {
        return (HabitProvider) provider("/habit/service/main");
    }

    public ShengXiaoProvider getShengXiaoService() {
        return (ShengXiaoProvider) provider("/shengxiao/service/main");
    }

    public QfkyProvider getQfkyService() {
        return (QfkyProvider) provider("/qfky/service/main");
    }

    public GarraTixService getGarraTixService() {
        return (GarraTixService) provider("/garratix/service/main");
    }

    public ZiWeiProvider getZiWeiService() {
        return (ZiWeiProvider) provider("/ziwei/service/main");
    }

    /** The services of modules that this app does not hold; their pages open only where one is installed. */
    public interface HabitProvider extends FragmentProvider {
        /**
         * HabitProvider and ZiWeiProvider extend FragmentProvider, while the other interfaces here
         * extend IProvider directly.
         */
        void openPage(Context context, String ext);

        void openHabitDetail(Context context);

        void openHabitHome(Context context);

        void openHabitList(Context context);

        Object getObjectData(Context context);

        <T extends Serializable> T getSerializableData(Context context);

        Class<?> getTargetClass();

        void openWithFlag(Context context, String ext, boolean flag);

        void openWithData(Context context, Serializable data);
    }

    public interface ShengXiaoProvider extends IProvider {
        Fragment createShengXiaoFragment();

        void updateWidget(Context context, int id, int appWidgetId);

        Class<?> getActivityClass();
    }

    public interface QfkyProvider extends IProvider {
        /**
         * One update method per widget size and kind, each paired with one of the activity class
         * getters below.
         */
        void updateQfmdMediumWidget(Context context, int id, int appWidgetId);

        void updateQfmdSmallWidget(Context context, int id, int appWidgetId);

        void updateDdfyMediumWidget(Context context, int id, int appWidgetId);

        void updateDdfySWidget(Context context, int id, int appWidgetId);

        void updateQftWidget(Context context, int id, int appWidgetId);

        Class<?> getQfmdMvActivity();

        Class<?> getQfmdSActivity();

        Class<?> getDdfyMvActivity();

        Class<?> getDdfySActivity();

        Class<?> getQftActivity();
    }

    public interface ZiWeiProvider extends FragmentProvider {
        void updateWidget(Context context, int id, int appWidgetId);

        Class<?> getActivityClass();
    }

    public interface GarraTixProvider extends IProvider {
        void openAiGarraTix(Context context);
    }

    public interface GarraTixService extends IProvider {
        void updateWidget(Context context, int id, int appWidgetId);

        Class<?> getActivityClass();

        void openGarraTix(Context context, int index, String type);

        void openMzGarraTix(Context context, int index);
    }

    public interface FuBiProvider extends IProvider {
        /**
         * navigateTo takes a page number and a Bundle of extras, while the other open methods each
         * open a fixed entry point.
         */
        void navigateTo(Context context, int page, Bundle bundle);

        /**
         * A boxed Integer, so null is a legal argument here, unlike the int parameters of the
         * other methods.
         */
        void openCalleRel(Context context, Integer data);

        void openMyFuBi(Context context);

        void openFuBiRecord(Context context);

        void openFuDeRecord(Context context);

        void openDaDeDalroZa(Context context, int data);
    }

    public interface XingGeProvider extends IProvider {
        void openXingGeUIWithRect(Context context, int animal, int tab, int year, int month);

        void openXingGeUI(Context context, int animal);

        void openMainUI(Context context, int animal, int itsAnimal);

        void openDetailUI(Context context, int animal);

        void openFortuneUI(Context context, int animal, int blood);

        void openPaiPanUI(Context context, int animal, int star);

        /**
         * year and month are boxed Integers in these two methods, so callers may pass null, unlike
         * the int parameters beside them.
         */
        void openAlmanacUI(Context context, int animal, Integer year);

        void openSettingsUI(Context context, int animal, Integer year, Integer month);
    }

    public interface FortuneProvider extends IProvider {
        void openYingCaiShen(Context context);

        void openDaPaiWei(Context context, int data);

        void openZhuangZhong(Context context);

        void openFangSheng(Context context);

        void openShunLiGong(Context context);

        void openJieFu(Context context, int data);
    }

    public interface YunShiProvider extends IProvider {
        void openYunShi(Context context);
    }

    public interface VipProvider extends IProvider {
        /**
         * Takes an Activity rather than a Context, unlike the other open methods in this file.
         */
        void openVipPay(Activity activity);
    }

    public interface RemindProvider extends IProvider {
        void openRemind(Context context, int data);
    }

    public interface QifuProvider extends IProvider {
        Class<?> getGongfengActivityClass();

        /**
         * This method only answers yes or no; showing the reminder is the separate
         * showBuddhaRemind call.
         */
        boolean shouldShowBuddhaOffer(Context context);

        void showBuddhaRemind(Context context);
    }
}
