/*
 * Full-screen dialog for looking up cities. Each non-empty change of the search text calls
 * WeatherDataManager.searchCity, converts every returned WeatherSearchCity with
 * LocationChecker.toCityInfo, and shows the list through an ItemAdapter. Rows are drawn by the
 * inner CityItemRenderer, which tags each row with its CityInfo. A caller's item-click listener,
 * set with setItemClickListener, can therefore read the chosen city from the clicked view. The
 * back image dismisses the dialog.
 */
package weather.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherSearchCity;
import com.velviria.almanac.weather.R;

import app.weather.WeatherDataManager;
import app.weather2.LocationChecker;

import java.util.ArrayList;
import java.util.List;

import net.sydalor.WeatherError;
import callback.CitySearchCallback;
import ui.adapter.BaseViewHolder2;
import ui.adapter.ItemAdapter;

/**
 * <p/>
 * 描述：添加城市对话框
 * <p/>
 */
public class CitySearchDialog extends Dialog {
    View root;

    SearchView searchView;
    ListView cityList;
    ImageView backImage;

    private ItemAdapter<CityInfo> adapter;
    /**
     * Assigned last in the constructor. searchCities reads it, and that is only reached after
     * construction, when the user types.
     */
    Context context;

    public CitySearchDialog(Context context) {
        super(context, R.style.WeatherSearchDialog);
        // createView runs before this.context is set, so it takes the context as a parameter.
        View rootView = createView(context);
        //默认setContentView
        setContentView(rootView);
        //设置宽度等
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width and height are set to the full display size in pixels.
        int width = displayMetrics.widthPixels;
        layoutParams.height = displayMetrics.heightPixels;
        layoutParams.width = width;
        window.setAttributes(layoutParams);
        this.context = context;
    }

    private View createView(Context context) {

        root = View.inflate(context, R.layout.alc_dialog_weather_search, null);
        backImage = root.findViewById(R.id.backImage);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        searchView = root.findViewById(R.id.searchView);
        searchView.setQueryHint(context.getString(R.string.alc_city_hint_search));
        // The search view is expanded before the listener is attached, so this expansion cannot
        // trigger a search.
        searchView.onActionViewExpanded();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; searches are driven
                // only by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text triggers no search, so the last results stay visible.
                if (!TextUtils.isEmpty(newText)) {
                    searchCities(newText);
                }
                return false;
            }
        });

        cityList = root.findViewById(R.id.alc_city_choice_list);
        adapter = new ItemAdapter<CityInfo>(getLayoutInflater(), new CityItemRenderer());
        cityList.setAdapter(adapter);
        return root;
    }

    /**
     * 搜索城市
     */
    private void searchCities(String newText) {
        WeatherDataManager.getInstance(context).searchCity(newText, new CitySearchCallback() {
            @Override
            public void onSuccess(List<WeatherSearchCity> list) {

                // A null or empty result, like an error, leaves the current list unchanged; only a
                // non-empty result replaces it.
                if (list != null && list.size() > 0) {
                    List<CityInfo> citySearchList = new ArrayList<>();
                    for (WeatherSearchCity city : list) {
                        citySearchList.add(LocationChecker.toCityInfo(city));
                    }
                    adapter.setData(citySearchList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(WeatherError error) {

            }
        });
    }

    /**
     * A listener can call getTag() on the clicked row to get the CityInfo stored in onUpdateView.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        cityList.setOnItemClickListener(listener);
    }

    private class CityItemRenderer extends BaseViewHolder2<CityInfo> {

        @Override
        public View onCreateView(LayoutInflater inflater, int index, CityInfo cityInfo) {
            View holderView = inflater.inflate(R.layout.alc_setting_list_item, null);
            return holderView;
        }

        @Override
        public void onUpdateView(View v, int index, CityInfo city) {
            super.onUpdateView(v, index, city);
            v.setTag(city);
            TextView tv = v.findViewById(R.id.list_item_select_textview);

            StringBuilder sb = new StringBuilder();
            // The label prefers the full path, falls back to the city name, and stays empty if
            // both are empty.
            if (!TextUtils.isEmpty(city.path)) {
                sb.append(city.path);
            } else if (!TextUtils.isEmpty(city.city)) {
                sb.append(city.city);
            }
            tv.setText(sb);
        }

    }
}
