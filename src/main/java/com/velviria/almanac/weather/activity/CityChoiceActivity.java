/*
 * Lets the user pick a weather city and returns it to the calling screen. A grid of preset
 * hot-city names comes from a string array. Its first cell starts device location, and the other
 * cells resolve the tapped name through WeatherDataManager.searchCity. A search dialog and a
 * result list give other ways to choose. Every choice ends in setResult(CityInfo), which saves the
 * city, publishes it as the current city, returns it under KEY_DATA and finishes the activity.
 */
package com.velviria.almanac.weather.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.manager.CityManager;
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.ILocation;
import com.velviria.almanac.modelnterface.module.weather.bean.ILocationClient;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherSearchCity;
import com.velviria.almanac.utils.Utils;
import com.velviria.almanac.weather.R;

import app.weather2.LocationChecker;

import app.weather.WeatherDataManager;

import app.location.LocationManager2;

import app.router.WeatherRouter;

import weather.CityCacheManager;

import weather.ui.CitySearchDialog;

import java.util.ArrayList;
import java.util.List;

import callback.CitySearchCallback;
import callback.LocationListener;

import u9.AccountUtils;
import app.util4.AppConfig;

import ui.adapter.BaseViewHolder2;
import ui.adapter.ItemAdapter;

import net.sydalor.WeatherError;

/**
 * 选择城市
 */
@Route(path = "/weather/act/citychoice")
public class CityChoiceActivity extends AlcLBSActivity {

    /**
     * Both location permissions are requested together, but location() and
     * onRequestPermissionsResult inspect only index 0, the coarse permission.
     */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest
            .permission.ACCESS_FINE_LOCATION
    };

    private ListView choiceList;
    private SearchView searchView;

    private ProgressDialog dialog;
    private ItemAdapter<CityInfo> hotAdapter;
    private ItemAdapter<CityInfo> searchAdapter;

    /**
     * Created lazily in location(), which always runs before a permission request, so
     * onRequestPermissionsResult can use it afterwards.
     */
    private LocationManager2 locationManager;
    /**
     * 定位结果回调
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationResult(ILocation location, ILocationClient.RESULT result) {
            new StringBuilder().append("定位回调 result=").append(result);
            dismissDialog();
            if (location != null) {
                showLocationDialog(location.getCity(), getString(R.string.alc_city_location) + location.getCity());
                new StringBuilder().append("定位回调 location=").append(location.toJson());
            } else {
                showLocationDialog(null, getString(R.string.alc_city_local_fail));
            }
        }
    };

    /**
     * Intent extra key under which the chosen CityInfo is returned to the caller.
     */
    public static final String KEY_DATA = "cityinfo";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupTitle(R.string.alc_title_citychoice);
        onEvent("weathear", "选择城市");
        // This private helper calls setContentView itself, so the layout exists only once it has
        // run.
        findViewById();
    }


    /**
     * Inflates the layout and wires all three choice paths: the hot grid, the search layout that
     * opens the search dialog, and the result list.
     */
    private void findViewById() {
        setContentView(R.layout.alc_activity_city_choice);

        GridView hotGrid = (GridView) findViewById(R.id.alc_city_hot_grid);
        hotAdapter = new ItemAdapter(getLayoutInflater(), new HotCityItem());
        hotGrid.setAdapter(hotAdapter);
        hotGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // loadHots puts the first array entry at index 0, and HotCityItem draws that cell
                // with a location icon, so tapping it locates the device instead of searching.
                if (i == 0) { // 当前城市
                    location();
                } else {
                    CityInfo cityInfo = (CityInfo) view.getTag();
                    // Hot-city entries carry only a name and blank code and coordinates, so
                    // searchOne resolves the name into a full CityInfo before returning it.
                    searchOne(cityInfo.city);
                }
            }
        });

        View searchView = findViewById(R.id.alc_city_search_layout);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expand();
            }
        });

        hotAdapter.setData(loadHots());
        hotAdapter.notifyDataSetChanged();


        choiceList = findViewById(R.id.alc_city_choice_list);
        choiceList.setOnItemClickListener((parent, view, position, id) -> {
            // The tag is the CityInfo that ChoiceListItem.onUpdateView attached to the row.
            CityInfo cityInfo = (CityInfo) view.getTag();
            setResult(cityInfo);
        });
        // Filled by search(); it stays empty until a search succeeds.
        searchAdapter = new ItemAdapter<>(getLayoutInflater(),new ChoiceListItem());
        choiceList.setAdapter(searchAdapter);


    }

    /**
     * Builds placeholder CityInfo objects whose id is the array index and whose other text fields
     * are empty strings rather than null; for example, a three-name array yields ids 0, 1 and 2.
     */
    private List<CityInfo> loadHots() {
        List<CityInfo> cityInfos = new ArrayList<>();
        String[] hots = CityChoiceActivity.this.getStringArray(this, R.array.alc_weather_hots);
        for (int i = 0; i < hots.length; i++) {
            CityInfo ci = new CityInfo();
            ci.id = i;
            ci.city = hots[i];
            ci.code = "";
            ci.lon = "";
            ci.lat = "";
            ci.district = "";
            ci.province = "";
            ci.country = "";

            cityInfos.add(ci);
        }
        return cityInfos;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog = null;
        }
    }

    /**
     * The clicked row's tag holds the CityInfo. The dialog is dismissed before setResult, because
     * setResult finishes the activity.
     */
    private void expand() {

        CitySearchDialog searchDialog = new CitySearchDialog(this.getActivity());
        searchDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                searchDialog.dismiss();
                CityInfo cityInfo = (CityInfo) view.getTag();
                setResult(cityInfo);
            }
        });
        searchDialog.show();
    }

    private void expand2() {
        searchView.onActionViewExpanded();
    }

    private void collapsed() {
        searchView.onActionViewCollapsed();
    }


    /**
     * Below API 23 (M) there are no runtime permissions, so locating starts at once; otherwise it
     * starts only when coarse location is already granted. If it is not granted, both permissions
     * are requested with code 100 and locating resumes in onRequestPermissionsResult.
     */
    private void location() {
        if (locationManager == null) {
            locationManager = LocationManager2.getInstance(getApplicationContext());
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showDialog();
            locationManager.requestLocation(getApplicationContext(), locationListener);
        } else {
            int permission = ContextCompat.checkSelfPermission(getActivity(), PERMISSIONS[0]);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, 100);
            } else {
                showDialog();
                locationManager.requestLocation(getApplicationContext(), locationListener);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked; locating continues only when the first result is coarse
        // location and it was granted, and a denial does nothing.
        if (permissions.length > 0 && PERMISSIONS[0].equals(permissions[0])) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showDialog();
                locationManager.requestLocation(getApplicationContext(), locationListener);
            }
        }
    }

    /**
     * Fills the result list only with a non-empty result, so an empty or null reply keeps the
     * previous list, and errors are ignored.
     */
    private void search(String keyCode) {
        WeatherDataManager.getInstance(getActivity()).searchCity(keyCode, new CitySearchCallback() {
            @Override
            public void onSuccess(List<WeatherSearchCity> weatherSearchCities) {
                if (weatherSearchCities != null && weatherSearchCities.size() > 0) {
                    List<CityInfo> cityInfos = new ArrayList<>();
                    for (WeatherSearchCity city : weatherSearchCities) {
                        cityInfos.add(LocationChecker.toCityInfo(city));
                    }
                    searchAdapter.setData(cityInfos);
                    searchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(WeatherError weatherError) {
            }
        });
    }


    /**
     * Shows the progress dialog and takes only the first match. With no match, or on error, the
     * dialog closes and the activity stays open.
     */
    private void searchOne(String cityName) {
        showDialog();
        WeatherDataManager.getInstance(getActivity()).searchCity(cityName, new CitySearchCallback() {
            @Override
            public void onSuccess(List<WeatherSearchCity> weatherSearchCities) {
                if (weatherSearchCities != null && weatherSearchCities.size() > 0) {
                    setResult(LocationChecker.toCityInfo(weatherSearchCities.get(0)));
                }
                dismissDialog();
            }

            @Override
            public void onError(WeatherError weatherError) {
                dismissDialog();
            }
        });

    }

    /**
     * Overloads the framework setResult. The order is save to the city cache, set CityManager's
     * current city value, then return the Intent and finish.
     */
    private void setResult(CityInfo cityInfo) {

        // 保存
        CityCacheManager.saveCity(Utils.getContext(), cityInfo);
        // 更新
        CityManager.Companion.getCurrentCity().setValue(cityInfo);

        Intent intent = new Intent();
        intent.putExtra(KEY_DATA, cityInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * Reuses a single ProgressDialog kept in the field and creates it only on first use.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
        }
        dialog.show();
    }

    private void showLocationDialog(final String city, String msg) {
        // Skipped while the activity is finishing, so no dialog window is opened for a closing
        // screen.
        if (!isFinishing()) {
            // This local dialog shadows the progress-dialog field, which stays untouched.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setNegativeButton(getString(R.string.alc_city_dialog_cancel), null)
                    .setPositiveButton(getString(R.string.alc_city_dialog_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // A null city marks a failed location, so OK then only closes the
                            // dialog; otherwise the name is resolved through searchOne.
                            if (city != null) {
                                searchOne(city);
                            }
                        }
                    }).setTitle(getString(R.string.alc_city_dialog_title))
                    .setMessage(msg).create();
            dialog.show();
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // When the user is not logged in, the weather detail screen is opened before this one
            // finishes; the event still goes on to super.
            if (!AccountUtils.isLogin()) {
                WeatherRouter.openDetail(getActivity());
            }
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Draws a hot-city cell and tags it with its CityInfo, which the grid click listener reads
     * back.
     */
    private class HotCityItem extends BaseViewHolder2<CityInfo> {

        @Override
        public View onCreateView(LayoutInflater inflater, int position, CityInfo item) {
            return inflater.inflate(R.layout.alc_item_city_choice_hot, null);
        }

        @Override
        public void onUpdateView(View view, int position, CityInfo item) {
            super.onUpdateView(view, position, item);
            view.setTag(item);

            TextView name = (TextView) view.findViewById(R.id.alc_hot_item_name);
            // The name is shown as stored when languageSetting is 1, or when it is 0 and
            // getSystemLanguage returns 0; otherwise ChineseConverter converts it first.
            if (1 == AppConfig.languageSetting || (0 == AppConfig.languageSetting && 0 == AppConfig.getSystemLanguage(getActivity()))) {
                name.setText(item.getCity());
            } else {
                name.setText(oms.mmc.util.ChineseConverter.convert(item.getCity()));
            }
            if (position == 0) {
                Drawable iconLocation = getResources().getDrawable(R.drawable.alc_weather_location_icon);
                if (iconLocation != null) {
                    // setCompoundDrawables draws nothing without bounds, so they are set from the
                    // drawable's minimum size.
                    iconLocation.setBounds(0, 0, iconLocation.getMinimumWidth(), iconLocation.getMinimumHeight());
                }
                name.setCompoundDrawables(iconLocation, null, null, null);
            } else {
                // Clears any icon a view might carry from position 0, so only the first cell shows
                // it.
                name.setCompoundDrawables(null, null, null, null);
            }
        }
    }


    /**
     * Draws a search-result row and tags it with its CityInfo for the list click listener.
     */
    private class ChoiceListItem extends BaseViewHolder2<CityInfo> {

        @Override
        public View onCreateView(LayoutInflater inflater, int position, CityInfo item) {
            return inflater.inflate(R.layout.alc_setting_list_item, null);
        }

        @Override
        public void onUpdateView(View view, int position, CityInfo item) {
            super.onUpdateView(view, position, item);
            view.setTag(item);
            TextView name = (TextView) view.findViewById(R.id.list_item_select_textview);
            StringBuilder sb = new StringBuilder();
            // Prefers the full path; when path is empty it falls back to the city, and when both
            // are empty the row shows empty text.
            if (!TextUtils.isEmpty(item.path)) {
                sb.append(item.path);
            } else if (!TextUtils.isEmpty(item.city)) {
                sb.append(item.city);
            }

            name.setText(sb);
        }
    }
}
