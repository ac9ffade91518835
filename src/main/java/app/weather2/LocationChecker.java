/*
 * Checks whether the device can obtain a location and guides the user when it cannot.
 * checkLocationState returns a code, and handleLocationState turns it into a toast when there is
 * no network, or into a dialog offering the system location settings when both providers are off.
 * The class also holds helpers that convert a search result to CityInfo, serialize a CityInfo with
 * a timestamp in seconds and offer manual city choice through WeatherRouter. All of these work on
 * the Context given to the constructor.
 */
package app.weather2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherSearchCity;
import com.velviria.almanac.weather.R;

import java.util.List;

import app.router.WeatherRouter;
import oms.mmc.util.JsonUtils;
import oms.mmc.util.StringUtils;
import oms.mmc.widget.BaseDialog;
import weather.ui.BaseCloseDialog;

import org.json.JSONObject;

public class LocationChecker {
    private Context context;
    private boolean hasPrompted = false;

    public LocationChecker(Context context) {
        this.context = context;
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        // The intent counts as resolvable when at least one activity matches it, which keeps the
        // settings dialog from offering an intent nothing can handle.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        return list.size() > 0;

    }

    public static CityInfo toCityInfo(WeatherSearchCity city) {
        CityInfo cityInfo = new CityInfo();
        cityInfo.city = city.name;
        cityInfo.cityId = city.id;
        cityInfo.path = city.path;
        return cityInfo;
    }


    /**
     * Returns 0 when the network and a location provider are both available, 1 when there is no
     * network, and 2 when there is network but neither GPS nor network location is enabled. The
     * network test runs first, so a device with no network and location off reports 1.
     */
    public int checkLocationState() {
        if (!isNetworkAvailable()) {
            return 1;
        }
        if (!isGpsOrNetworkEnabled()) {
            return 2;
        }
        return 0;
    }


    /**
     * Returns true only when location can be used. For codes 1 and 2 it returns false and shows
     * the toast or dialog unless isNoShowDialog is true. Unknown codes count as usable.
     */
    public boolean handleLocationState(boolean isNoShowDialog) {
        int state = checkLocationState();
        switch (state) {
            case 0:
                return true;
            case 1:
                if (!isNoShowDialog) {
                    showNetErrorToast();
                }
                break;
            case 2:
                if (!isNoShowDialog) {
                    showLocationSettingsDialog();
                }
                break;
            default:
                return true;
        }
        return false;
    }


    public boolean isGpsOrNetworkEnabled() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The non-short-circuit | queries both providers; either one being enabled gives true.
        boolean isEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                | manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isEnabled;
    }


    public boolean isNetworkAvailable() {
        return StringUtils.isNetworkAvailable(context);
    }

    public String toJsonString(CityInfo city){
        JSONObject jsonObject = new JSONObject();
        // update_at is stored in seconds, not milliseconds.
        JsonUtils.put(jsonObject, "update_at", System.currentTimeMillis() / 1000);
        JsonUtils.put(jsonObject, "city", city.city);
        JsonUtils.put(jsonObject, "city_id", city.cityId);
        return jsonObject.toString();
    }

    public void showLocationCityDialog() {
        // Shows the network-error toast and then a dialog whose confirm button opens city choice;
        // cancel and other only dismiss it.
        Toast.makeText(context, R.string.alc_lbs_status_net_err, Toast.LENGTH_SHORT).show();
        final BaseCloseDialog dialog = new BaseCloseDialog(context, true);
        dialog.setMessage(R.string.alc_lbs_status_lbs_city);
        dialog.setButtons(R.string.alc_lbs_status_lbs_city_ok, R.string.alc_lbs_status_lbs_city_cancel, new BaseDialog.ButtonListener() {
            @Override
            public void onCancel(View v) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(View v) {
                dialog.dismiss();
                WeatherRouter.openCityChoice(getContext(LocationChecker.this));
            }

            @Override
            public void onOther(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showNetErrorToast() {
        Toast.makeText(context, R.string.alc_lbs_status_net_err, Toast.LENGTH_SHORT).show();
    }

    public void showLocationSettingsDialog() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // When no activity handles the location settings intent, a long toast is shown instead of
        // the dialog.
        if (isIntentResolvable(context, intent)) {
            final BaseCloseDialog dialog = new BaseCloseDialog(context, true);
            dialog.setMessage(R.string.alc_lbs_status_lbs_noti);
            dialog.setButtons(R.string.alc_lbs_status_lbs_noti_ok, R.string.alc_lbs_status_lbs_noti_cancel, new BaseDialog.ButtonListener() {
                @Override
                public void onCancel(View v) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(View v) {
                    dialog.dismiss();
                    // Confirm dismisses the dialog first and then starts the settings intent on
                    // the checker's context.
                    getContext(LocationChecker.this).startActivity(intent);
                }

                @Override
                public void onOther(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        } else {
            Toast.makeText(context, R.string.alc_lbs_status_lbs_err, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Static accessor for the context, used by the anonymous button listeners.
     */
    static Context getContext(LocationChecker mLocationChecker) {
        return mLocationChecker.context;
    }
}
