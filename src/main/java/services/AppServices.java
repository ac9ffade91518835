package services;

import com.alibaba.android.arouter.launcher.ARouter;

import almanac.weather.WeatherService;
import app.fragment.FragmentVisibilityListener;
import app.noteservice.NoteService;
import app.service.AppService;
import app.service.almanac.CalendarService;
import app.widget2.WidgetProvider;
import calendar.router.ActionDispatcher;
import module.api.HealthModuleApi;
import moduleservice.ProviderX;
import almanac.module.AlmanacModuleProvider;
import service.account.AccountProvider;
import service.provider.AlmanacProvider;
import startup.Initializer;
import welletor.AlmanacService;

/**
 * The module services, each the provider that its module declares with @Route; ARouter creates it
 * on first use and keeps it.
 */
public final class AppServices {

    private static final AppServices INSTANCE = new AppServices();

    private AppServices() {
    }

    public static AppServices getInstance() {
        return INSTANCE;
    }

    private static Object provider(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    public AlmanacModuleProvider getMainService() {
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

    public CalendarService getHealthService() {
        return (CalendarService) provider("/health/service/main");
    }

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
        return (AppService) provider("/base/service/name");
    }
}
