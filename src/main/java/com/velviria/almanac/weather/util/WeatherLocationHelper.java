/*
 * Connects the device location client to the saved-city list and the current-weather header.
 * startListening must run first: it obtains the location client and weather repository and
 * registers this object as a location listener; stopListening unregisters it. requestLocation uses
 * a cached location or, after a permission step, asks for a location update. Each result reaches
 * onLocationResult, which builds a CityInfo through CityCacheManager, posts it to CityManager's
 * city-change data, calls refreshFromSavedCity and forwards the result. loadCity fetches current
 * weather and alarms for a city and fills the header views when they are set.
 */
package com.velviria.almanac.weather.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.location.LocationManager2;

import com.velviria.almanac.manager.CityManager;
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.ILocation;
import com.velviria.almanac.modelnterface.module.weather.bean.ILocationClient;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherAlarm;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNow;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData;
import com.velviria.almanac.system.MultiplePermissionsCheck;
import com.velviria.almanac.system.MultiplePermissionsLauncher;
import com.velviria.almanac.utils.Utils;
import com.velviria.almanac.weather.R;

import app.notification.NotificationHelper;
import app.weather2.WethUtils;
import app.weather.WeatherDataManager;
import weather.CityCacheManager;

import callback.LocationListener;
import callback.WeatherAlarmCallback;
import callback.WeatherCallback2;

import net.sydalor.WeatherError;

import java.util.ArrayList;
import java.util.List;

public class WeatherLocationHelper implements View.OnClickListener, LocationListener {
    /**
     * Name of the last city passed to loadCity. While it is still null, the permission dialog's
     * cancel button falls back to a location request.
     */
    private String currentCity = null;
    private LocationManager2 locationClient;
    private WeatherDataManager weatherRepository;
    private TextView weatherView;
    private ImageView iconView;
    private TextView cityView;
    private Context context;
    private boolean loading;
    /**
     * Listener given to requestLocation. Each non-null location result is forwarded to it after
     * this class has handled the result.
     */
    private LocationListener realListener;
    public WeatherLocationHelper(Context context) {
        this.context=context;
    }

    /**
     * Location is requested only when every permission in the request was granted; a partial grant
     * does nothing.
     */
    private void onPermissionResult(MultiplePermissionsCheck.PermissionResult result) {
        if (result.isAllGranted()) {
            this.locationClient.requestLocationUpdate(Utils.getApp().getApplicationContext());
        }
    }

    private void requestPermissionsWithCallback(MultiplePermissionsLauncher launcher, String[] perms) {
        launcher.launch(perms, result -> onPermissionResult(result));
    }
    /**
     * The context must be an Activity, since it is cast here. Request code 100 reports its result
     * to that Activity, not to this class, so nothing here asks for a location after the grant.
     */
    private void requestPermissionsOnUi(String[] perms) {
        ((Activity) this.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActivityCompat.requestPermissions((Activity)context, perms, 100);
            }
        });
    }
    private void showLocationFailure() {
        if (this.cityView != null) {
            this.cityView.setText(R.string.alc_weather_location_fail);
        }
        WeatherUtils.showLocationFailedDialog(this.context);
    }
    @Override
    public void onLocationResult(ILocation location, ILocationClient.RESULT result) {
        // A null location sets the failure text and shows a dialog that offers city choice. The
        // forwarded listener is not called.
        if (location == null) {
            showLocationFailure();
            return;
        }
        CityInfo cityInfo = CityCacheManager.addLocationCity(this.context, location);
        // postValue hands the city to the main thread later, so observers may receive it after the
        // reload below.
        CityManager.Companion.getCityChangeData().postValue(cityInfo);
        refreshFromSavedCity();
        if (this.realListener != null) {
            this.realListener.onLocationResult(location, result);
        }
    }


    public void loadCity(CityInfo model) {
        if (!model.isValid()) {
            return;
        }
        this.currentCity = model.city;
        // The weather query uses the name with every "市" removed, while the alarm request below
        // passes model.city unchanged.
        String city = this.currentCity.replace("市", "");
        // The header views are never assigned in this class, so without them only the weather is
        // loaded, as showLocationFailure and refreshFromSavedCity also skip the missing views.
        if (this.cityView != null) {
            this.cityView.setText(city);
        }
        this.weatherRepository.getWeatherNowData(city, WeatherUtils.WeatherSourceKeys.sourceKey3, new WeatherCallback2() {
            @Override
            public void onSuccess(WeatherNowData.Results result) {
                // A null result returns without touching the views or the notifications.
                if (result == null) {
                    return;
                }
                updateWeatherView(result.location.name, result.now);
                loading = false;
            }

            @Override
            public void onError(WeatherError errorInfo) {
                loading = false;
            }
        });
        // Both alarm callbacks ignore their outcome.
        weatherRepository.getWeatherAlarms(model.city, WeatherUtils.WeatherSourceKeys.sourceKey3, new WeatherAlarmCallback() {
            @Override
            public void onSuccess(List<WeatherAlarm> results) {
            }

            @Override
            public void onError(WeatherError errorInfo) {
            }
        });
    }

    public void requestLocation(final MultiplePermissionsLauncher launcher, LocationListener originListener) {
        this.realListener = originListener;
        // With a cached location, only getCachedLocation is called, and its return value is not
        // used here.
        if (!this.locationClient.isCached()) {
            // Below API 23 (M) there are no runtime permissions, so the update is requested
            // directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                this.locationClient.requestLocationUpdate(this.context);
            } else {
                final String[] perms = {
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"};
                List<String> denied = new ArrayList<>();

                // Counts the two permissions in perms that are not yet granted.
                for (int i = 0; i < 2; i++) {
                    if (ContextCompat.checkSelfPermission(this.context,
                            perms[i]) != PackageManager.PERMISSION_GRANTED) {
                        denied.add(perms[i]);
                    }
                }
                // When neither permission is missing, both are requested again through the
                // launcher or the Activity. When any is missing, an explanation dialog comes
                // first.
                if (denied.isEmpty()) {
                    if (launcher != null) {
                        requestPermissionsWithCallback(launcher, perms);
                    } else {
                        requestPermissionsOnUi(perms);
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.context, R.style.Theme_AppCompat_Light_Dialog);
                    builder.setTitle(R.string.alc_city_dialog_title);
                    builder.setMessage(R.string.alc_permissions_tips);
                    builder.setPositiveButton(R.string.alc_city_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // With a launcher, both permissions are requested; without one, only
                            // the missing ones are.
                            if (launcher != null) {
                                requestPermissionsWithCallback(launcher, perms);
                            } else {
                                requestPermissionsOnUi(denied.toArray(new String[denied.size()]));
                            }
                        }
                    });
                    builder.setNegativeButton(R.string.alc_city_dialog_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Cancel still asks for a location update, but only while no city has
                            // been loaded.
                            if (TextUtils.isEmpty(currentCity)) {
                                locationClient.requestLocationUpdate(context);
                            }
                        }
                    });
                    builder.create().setCanceledOnTouchOutside(false);
                    builder.show();
                }
            }
        } else {
            this.locationClient.getCachedLocation();
        }
    }

    /**
     * Must run before requestLocation, loadCity or refreshFromSavedCity, which use locationClient
     * and weatherRepository without null checks.
     */
    public void startListening() {
        this.locationClient = LocationManager2.getInstance(this.context.getApplicationContext());
        this.locationClient.addLocationListener(this);
        this.weatherRepository = WeatherDataManager.getInstance(this.context.getApplicationContext());
    }

    public void stopListening() {
        // The null check allows stopListening before startListening.
        if (this.locationClient != null) {
            this.locationClient.removeLocationListener(this);
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void refreshFromSavedCity() {
        // The icon is reset to the placeholder before loading. With no icon view, no city is
        // loaded at all.
        if (this.iconView != null) {
            this.iconView.setImageResource(R.mipmap.wel_code_99);
            List<CityInfo> savedCities = CityCacheManager.getCityList(this.context);
            if (savedCities.isEmpty()) {
                return;
            }
            loadCity(savedCities.get(0));
        }
    }
    public void updateWeatherView(String cityName, WeatherNow weatherNow) {
        // Notifications are refreshed even when weatherNow is null or there is no header to fill.
        NotificationHelper.refreshAllNotifications(this.context);
        if (weatherNow == null || this.weatherView == null) {
            return;
        }
        this.weatherView.setVisibility(View.VISIBLE);
        this.cityView.setText(cityName);

        String weatherText = weatherNow.text;
        String temperatureText;
        // Example: a 10-character text such as "Light rain" shows the formatted temperature, one
        // space and "L...". A text of two characters or fewer is shown whole after two spaces.
        if (weatherText.length() > 2) {
            temperatureText = WethUtils.formatTemperature(weatherNow.temperature) + " " + weatherText.charAt(0) + "...";
        } else {
            temperatureText = WethUtils.formatTemperature(weatherNow.temperature) + "  " + weatherText;
        }
        this.weatherView.setText(temperatureText);

        int iconResId = R.mipmap.wel_code_99;
        // An empty condition code keeps the placeholder icon.
        if (!TextUtils.isEmpty(weatherNow.code)) {
            iconResId = WethUtils.getWeatherIconResFromString(this.context, weatherNow.code);
        }
        this.iconView.setImageResource(iconResId);
        // An "alc_city_sort" broadcast is sent only after the header has been filled.
        Intent refreshIntent = new Intent("alc_city_sort");
        this.context.sendBroadcast(refreshIntent);
    }
}
