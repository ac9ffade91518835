/*
 * Lists the saved cities in a three-column grid built in code, whose last cell opens city choice.
 * Edits from the adapter arrive through CityChangeListener. Each one is written to
 * CityCacheManager at once and sets RESULT_OK with an empty Intent, so the caller learns only that
 * something changed. A successful return from city choice reloads the grid from the cache.
 */
package com.velviria.almanac.weather.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.weather.bean.CityItem;

import java.util.ArrayList;

import app.router.WeatherRouter;
import weather.CityCacheManager;
import weather2.CityManagerAdapter;

/**
 * 城市管理：已存的城市，设默认、删除，末格添加城市；有改动时把结果交回
 */
public class CityManagerActivity extends AlcLBSActivity implements CityManagerAdapter.CityChangeListener {

    private GridView grid;
    private CityManagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        grid = new GridView(this);
        grid.setNumColumns(3);
        setContentView(grid);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // Only the last cell is handled here; other positions do nothing in this listener.
            if (position == adapter.getCount() - 1) {
                WeatherRouter.openCityChoice(this);
            }
        });
        loadCities();
    }

    private void loadCities() {
        // A new adapter on every load, so a reload replaces all cells and attaches the listener
        // again.
        adapter = new CityManagerAdapter(this);
        adapter.setListener(this);
        ArrayList<CityItem> items = new ArrayList<>();
        for (CityInfo cityInfo : CityCacheManager.getCityList(this)) {
            CityItem item = new CityItem();
            item.setCityInfo(cityInfo);
            items.add(item);
        }
        adapter.addCities(items);
        grid.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a cancelled choice, leave the grid as it is.
        if (requestCode == 596 && resultCode == Activity.RESULT_OK) {
            loadCities();
            setResult(Activity.RESULT_OK, new Intent());
        }
    }

    @Override
    public void onChanged() {
        // Saves the adapter's whole current list in place of the stored one.
        CityCacheManager.saveCityList(this, adapter.getCityInfos());
        setResult(Activity.RESULT_OK, new Intent());
    }

    @Override
    public void onCityRemoved(CityInfo cityInfo) {
        CityCacheManager.removeCity(this, cityInfo);
        setResult(Activity.RESULT_OK, new Intent());
    }
}
