/*
 * Keeps a per-instance list of location listeners and caches a location as JSON under one key in
 * private shared preferences. Subclasses report results through notifyListeners, which first sends
 * an app-local broadcast carrying the result and optional location, then calls each listener
 * registered at that moment. cacheLocation serialises through toJson and saveToPrefs, and isCached
 * and getCachedJson read the same key back. Adding and removing listeners is guarded by a static
 * lock shared across instances.
 */
package app.location;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velviria.almanac.modelnterface.module.weather.bean.ILocation;
import com.velviria.almanac.modelnterface.module.weather.bean.ILocationClient;

import java.util.ArrayList;
import java.util.List;

import app.tracking2.Logger;
import oms.mmc.util.FragmentHost;
import pay.core.ContextHolder;
import callback.LocationListener;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CachedLocationClient extends ContextHolder implements ILocationClient, FragmentHost {

    /**
     * Zero-length array used only as a monitor; because it is static, listener changes on every
     * instance serialise on it.
     */
    private static final int[] lock = new int[0];
    private String cacheKey = null;
    private List<LocationListener> listeners = new ArrayList<LocationListener>();

    @Override
    public void addLocationListener(LocationListener listener) {
        synchronized (lock) {
            // Nulls and listeners already present are ignored, so one listener is not called twice
            // for one result.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void removeLocationListener(LocationListener listener) {
        synchronized (lock) {
            if (listener != null && listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    public static void broadcastLocation(Context context, ILocation l, ILocationClient.RESULT result) {
        Intent intent = new Intent("oms.mmc.almanac.ACTION_LOCATION_UPDATE");
        // Limiting the intent to this app's package keeps the broadcast from reaching other apps.
        intent.setPackage(context.getPackageName());
        intent.putExtra("alc_location_rsult", result);
        // The result extra is always sent; the location extra only when a location is given.
        if (l != null) {
            intent.putExtra("alc_location_extra", l);
            new StringBuilder().append("Weather.LBSbroadcast location changed, location=>> ").append(l.toString());
        }
        context.sendBroadcast(intent);
    }

    public void cacheLocation(ILocation location) {
        final JSONObject obj = location.toJson();
        // When toJson returns null nothing is written and any earlier cached value stays.
        if (obj != null) {
            String json = obj.toString();
            Logger.log("Weather.LBScache location, json=>> " + json);
            saveToPrefs(json);
        }
    }

    protected void saveToPrefs(String json) {
        // commit writes synchronously, blocking the calling thread until the value is stored.
        getPrefs(getContext()).edit().putString("alc_location_cached", json).commit();
        Logger.log("Weather.LBScache location, success!");
    }

    protected SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("location_cached", Context.MODE_PRIVATE);
    }

    protected List<LocationListener> getListeners() {
        return listeners;
    }

    @Override
    public boolean isCached() {
        // A missing key and an empty string both count as not cached.
        final boolean cached = !TextUtils.isEmpty(getPrefs(getContext()).getString("alc_location_cached", null));
        new StringBuilder().append("Weather.LBScache location, isCached=>> ").append(cached);
        return cached;
    }

    protected final String getCachedJson() {
        return getPrefs(getContext()).getString("alc_location_cached", null);
    }

    protected final void notifyListeners(Context context, ILocation location, ILocationClient.RESULT result) {
        broadcastLocation(context, location, result);
        // Iterate over a copy so listeners may unregister while being notified
        for (LocationListener listener : new ArrayList<LocationListener>(getListeners())) {
            listener.onLocationResult(location, result);
        }
    }

    /**
     * Returns null instead of throwing when the text is not valid JSON.
     */
    protected JSONObject parseJson(String json) {
        JSONObject jo = null;
        try {
            jo = new JSONObject(json);
        } catch (JSONException e) {
        }
        return jo;
    }

}
