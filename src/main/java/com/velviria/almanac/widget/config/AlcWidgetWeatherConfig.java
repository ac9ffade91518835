/*
 * Configures the 4x2 weather widget on the shared configuration screen. A WeatherWidgetView
 * presenter is created before the base onCreate so initViews can bind it. The activity then
 * registers as a location listener and requests a location. A valid location with a city name
 * triggers a weather request, and success refreshes the preview. Save stores the alpha, rebuilds
 * and pushes the widget's RemoteViews and returns RESULT_OK. Cancel returns RESULT_CANCELED with
 * the widget id, and both finish the activity.
 */
package com.velviria.almanac.widget.config;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.ILocation;
import com.velviria.almanac.modelnterface.module.weather.bean.ILocationClient;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherHourly;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.widget.AlcWidgetWeather4x2;
import com.velviria.almanac.widget.R;

import java.util.List;

import app.widget.empty.WeatherWidgetView;
import app.widget.empty.WidgetRefresher;

import callback.HourlyCallback;
import callback.LocationListener;

import net.sydalor.WeatherError;

import app.router.WeatherService;

/**
 * 万年历widget配置页
 */
public class AlcWidgetWeatherConfig extends AlcWidgetBaseConfigActivity implements LocationListener {
    /**
     * 天气预报
     */
    private WeatherWidgetView weatherPresenter;

    @Override
    public void onLocationResult(ILocation location, ILocationClient.RESULT result) {
        // Null or invalid locations are ignored, and the result code is not consulted.
        if (location != null && location.isValid()) {
            CityInfo cityInfo = new CityInfo(location);
            // A location that yields no city name ends here without a weather request.
            if (TextUtils.isEmpty(cityInfo.city)) {
                return;
            }
            // Requests weather for the city using the service's alias. On success the preview is
            // refreshed; on error the preview is left unchanged.
            WeatherService.requestCityInfo(
                cityInfo.city,
                WeatherService.getCityAlias(),
                new HourlyCallback() {
                    @Override
                    public void onSuccess(List<WeatherHourly> hourlies) {
                        weatherPresenter.refresh();
                    }

                    @Override
                    public void onError(WeatherError error) {

                    }
                });
        }
    }

    @Override
    public WidgetRefresher createPresenter() {
        // weatherPresenter must already exist here; onCreate builds it before calling super, because
        // initViews calls this method.
        return weatherPresenter;
    }

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(R.layout.alc_wdt_weth_4x2, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        weatherPresenter = new WeatherWidgetView(this);
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so results arrive once the preview is bound; the
        // listener is removed again in onDestroy.
        WeatherService.addLocationListener(this);
        requestLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WeatherService.removeLocationListener(this);
    }

    @Override
    public void cancel() {
        // Unlike save, the alpha is not stored and the widget is not updated.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Defaults to -1 when the extras lack the id.
            int id = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            Intent result = new Intent();
            result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            setResult(RESULT_CANCELED, result);
        }
        finish();
    }

    @Override
    public void save() {
        AlmanacPreferences.setIntPreference(
            this,
            getAlphaKey(),
            alpha);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            AppWidgetManager wm = AppWidgetManager.getInstance(this);
            // Uses appWidgetId set by the base onCreate; the returned id is read separately from
            // the extras below.
            RemoteViews view = new AlcWidgetWeather4x2().buildRemoteViews(this, appWidgetId);
            wm.updateAppWidget(appWidgetId, view);
            int id = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            Intent result = new Intent();
            result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            setResult(RESULT_OK, result);
        }
        // Finishes in every case; without extras no widget is updated and no result is set.
        finish();
    }

    @Override
    public String getAlphaKey() {
        return "alpha_weather_key";
    }

    /**
     * 请求定位
     */
    public void requestLocation() {
        // With cached weather data only getLocation is called. Otherwise a fresh location request
        // is made, gated on coarse location permission from Android 6.0 on.
        if (!WeatherService.isCached()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//android 6.0以下
                WeatherService.requestLocation(getApplicationContext());
                return;
            }
            int hasPremission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

            if (hasPremission == PackageManager.PERMISSION_GRANTED) {
                WeatherService.requestLocation(getApplicationContext());
            } else {
                // Asks for coarse location with request code 100, the same code the base class
                // uses for storage permission.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
            }
        } else {
            WeatherService.getLocation();
        }
    }
}
