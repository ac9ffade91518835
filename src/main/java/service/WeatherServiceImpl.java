package service;

import android.app.Activity;

import calravio.talvavan.com.lib.R;

import calravio.talvavan.com.lib.model.CalraVioEntity;
import calravio.ui.CalraVioCallback;
import calravio.ui.MaterialAction;
import calravio.ui.MaterialToastAction;

/**
 * The 测算 list's source for CalraVioFragment and CalraVioView. No file names the server that gives
 * the list of a location, so a load finds nothing: it reports 暂无数据 and there is no floating
 * entry. A tapped entry shows its title.
 */
public final class WeatherServiceImpl {

    private static final WeatherServiceImpl INSTANCE = new WeatherServiceImpl();

    private final MaterialAction clickItemInterface = new MaterialToastAction();

    public static WeatherServiceImpl getInstance() {
        return INSTANCE;
    }

    public void loadData(Activity activity, String location, CalraVioCallback callback) {
        callback.onFail(activity.getString(R.string.base_status_empty));
    }

    public CalraVioEntity getXuanFuEntity() {
        return null;
    }

    public MaterialAction getClickItemInterface() {
        return clickItemInterface;
    }
}
