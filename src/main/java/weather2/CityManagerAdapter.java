/*
 * Backs a list of saved cities with current weather, ending in a placeholder row that shows the
 * add layout. Rows without cached weather, or flagged by forceRefresh, fetch it asynchronously
 * through WeatherDataManager; bindCityWeather then stores the result on the CityItem and fills the
 * row. Index 0 is the default city. setDefaultCity swaps a city into that slot and moveItem
 * reorders by drag; both set changed and call the listener's onChanged, while deleting a row
 * reports onCityRemoved. Click handlers use the position a row had when it was bound.
 */
package weather2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNow;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData;
import com.velviria.almanac.weather.R;
import com.velviria.almanac.weather.bean.CityItem;
import com.velviria.almanac.weather.util.WeatherUtils;

import app.weather.WeatherDataManager;
import app.weather2.WethUtils;
import callback.WeatherCallback2;
import net.sydalor.WeatherError;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市管理适配器
 */
public class CityManagerAdapter extends BaseAdapter {
    private Context context;
    private boolean changed;
    private CityChangeListener listener;
    /**
     * Empty CityItem kept as the last entry; getView recognises it by identity, not by content.
     */
    private CityItem addPlaceholder;
    private ArrayList<CityItem> cities;
    private int selectedPosition = -1;
    private boolean moving = false;
    private boolean paused = false;

    public CityManagerAdapter(Context context) {
        this.context = context;
        this.cities = new ArrayList<>();
        this.addPlaceholder = new CityItem();
        cities.add(addPlaceholder);
    }

    public void addCity(CityItem city) {
        // The placeholder is taken out and appended again so it stays last after the new city. No
        // notifyDataSetChanged happens here or in addCities, so callers refresh the list
        // themselves.
        cities.remove(addPlaceholder);
        cities.add(city);
        cities.add(addPlaceholder);
    }

    public void addCities(ArrayList<CityItem> cityItems) {
        cities.remove(addPlaceholder);
        cities.addAll(cityItems);
        cities.add(addPlaceholder);
    }

    /**
     * Swaps the city at position with the one at index 0 using insert-then-remove pairs. For [A,
     * B, C, +] and position 2: add(0, C) gives [C, A, B, C, +], remove(1) gives [C, B, C, +],
     * add(2, A) gives [C, B, A, C, +], and remove(3) gives [C, B, A, +].
     */
    public void setDefaultCity(int position) {
        CityItem temp = (CityItem) getItem(position);
        CityItem item = (CityItem) getItem(0);
        cities.add(0, temp);
        cities.remove(1);
        cities.add(position, item);
        cities.remove(position + 1);
        notifyDataSetChanged();
        changed = true;
        if (listener != null) {
            listener.onChanged();
        }
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, and this is the view the asynchronous callback
        // below later fills.
        final View itemView = LayoutInflater.from(context).inflate(R.layout.alc_item_city_manager, null);
        final CityItem cityItem = cities.get(position);
        if (cityItem != addPlaceholder) {
            final WeatherNow weatherDaliy = cityItem.getDaliy();
            // Fetches when nothing is cached or forceRefresh set the flag. Clearing the flag first
            // keeps later getView calls for this row from fetching again.
            if (weatherDaliy == null || cityItem.isForce()) {
                cityItem.setIsForce(false);
                // Every 市 character is removed from the name, both for display and for the query.
                final String cityName = cityItem.getCityInfo().city.replace("市", "");
                ((TextView) itemView.findViewById(R.id.alc_weather_location_text)).setText(cityName);
                WeatherDataManager.getInstance(context).getWeatherNowData(cityName, WeatherUtils.WeatherSourceKeys.sourceKey4, new WeatherCallback2() {
                    @Override
                    public void onSuccess(WeatherNowData.Results data) {
                        if (data == null) {
                            return;
                        }
                        // The callback looks up the city's current index, since the list may
                        // have changed before the reply arrived.
                        int index = cities.indexOf(cityItem);
                        if (index < 0) {
                            return;
                        }
                        bindCityWeather(itemView, index, data.now);

                    }

                    @Override
                    public void onError(WeatherError error) {
                    }
                });
            } else {
                bindCityWeather(itemView, position, weatherDaliy);
            }
        } else {
            itemView.findViewById(R.id.alc_weather_layout).setVisibility(View.GONE);
            itemView.findViewById(R.id.alc_weather_add_layout).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.alc_weather_delete_image).setVisibility(View.GONE);
        }

        // After moveItem, the row at its drop target is drawn invisible unless setPaused(true) was
        // called.
        if (moving && position == selectedPosition && !paused) {
            itemView.setVisibility(View.INVISIBLE);
        }
        return itemView;
    }

    private void bindCityWeather(final View view, final int position, WeatherNow weatherDaliy) {
        view.findViewById(R.id.alc_weather_layout).setVisibility(View.VISIBLE);
        view.findViewById(R.id.alc_weather_add_layout).setVisibility(View.GONE);
        TextView locationText = view.findViewById(R.id.alc_weather_location_text);
        ImageView stateImage = view.findViewById(R.id.alc_weather_state_image);
        TextView temperatureText = view.findViewById(R.id.alc_weather_tem_text);
        TextView statusText = view.findViewById(R.id.alc_weather_state_text);
        TextView defaultText = view.findViewById(R.id.alc_weather_defualt_text);
        ImageView deleteImage = view.findViewById(R.id.alc_weather_delete_image);
        // Storing the data on the CityItem lets later getView calls take the cached branch instead
        // of fetching.
        final CityItem cityItem = cities.get(position);
        cityItem.setDaliy(weatherDaliy);
        locationText.setText(cityItem.getCityInfo().city.replace("市", ""));

        int weatherIcon = WethUtils.getWeatherIconResFromString(context, cityItem.getDaliy().code);
        // A result of 0 falls back to the wel_code_99 image.
        if (weatherIcon != 0) {
            stateImage.setImageResource(weatherIcon);
        } else {
            stateImage.setImageResource(R.mipmap.wel_code_99);
        }

        temperatureText.setText(WethUtils.formatTemperature(cityItem.getDaliy().temperature));
        statusText.setText(cityItem.getDaliy().text);
        // Index 0 is styled as the default city; every other row gets a tap target that makes it
        // the default.
        if (position == 0) {
            locationText.setTextColor(context.getResources().getColor(R.color.alc_weather_color_yellow));
            defaultText.setText(context.getString(R.string.alc_city_default_on));
            defaultText.setTextColor(Color.WHITE);
            defaultText.setBackgroundResource(R.drawable.alc_weather_city_defualt_on);

        } else {
            locationText.setTextColor(context.getResources().getColor(R.color.alc_weather_color_black));
            defaultText.setText(context.getString(R.string.alc_city_default_off));
            defaultText.setTextColor(context.getResources().getColor(R.color.alc_weather_color_gray));
            defaultText.setBackgroundResource(R.drawable.alc_weather_city_defualt_off);
            defaultText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, so the swap targets the index this
                    // row had when bound.
                    setDefaultCity(position);
                }
            });

        }

        if (cityItem.isEdit()) {
            deleteImage.setVisibility(View.VISIBLE);
        } else {
            deleteImage.setVisibility(View.GONE);
        }

        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without a listener. With one, index 0 cannot be removed and a
                // toast is shown; any other row is removed from the list and reported through
                // onCityRemoved.
                if (listener != null) {
                    if (position == 0) {
                        Toast.makeText(context, "不能移除默認城市", Toast.LENGTH_SHORT).show();
                    } else {
                        cities.remove(position);
                        notifyDataSetChanged();
                        listener.onCityRemoved(cityItem.getCityInfo());
                    }
                }
            }
        });

    }

    /**
     * Moves one city to endPosition; inserting before removing needs an index offset. Start 1, end
     * 3 on [A, B, C, D, +]: add(4, B) then remove(1) gives [A, C, D, B, +]. Start 3, end 1: add(1,
     * D) then remove(4) gives [A, D, B, C, +].
     */
    public void moveItem(int startPostion, int endPosition) {
        selectedPosition = endPosition;
        CityItem temp = (CityItem) getItem(startPostion);
        if (startPostion < endPosition) {
            cities.add(endPosition + 1, temp);
            cities.remove(startPostion);
        } else {
            cities.add(endPosition, temp);
            cities.remove(startPostion + 1);
        }
        moving = true;
        notifyDataSetChanged();

        changed = true;
        if (listener != null) {
            listener.onChanged();
        }
    }

    public void forceRefresh() {
        // Flags every entry, the placeholder included, so the next getView of each city row
        // refetches its weather.
        for (int i = 0; i < cities.size(); i++) {
            cities.get(i).setIsForce(true);
        }
        notifyDataSetChanged();
    }

    public List<CityInfo> getCityInfos() {
        List<CityInfo> cityInfos = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            // Entries without city info are skipped, and each copy carries only cityId and city.
            if (cities.get(i).getCityInfo() != null) {
                CityInfo cityInfo = new CityInfo();
                cityInfo.cityId = cities.get(i).getCityInfo().cityId;
                cityInfo.city = cities.get(i).getCityInfo().city;
                cityInfos.add(cityInfo);
            }
        }
        return cityInfos;
    }

    public void setEditMode(boolean isEdit) {
        for (int i = 0; i < cities.size(); i++) {
            cities.get(i).setIsEdit(isEdit);
        }
        notifyDataSetChanged();
    }

    /**
     * True once setDefaultCity or moveItem has run on this adapter.
     */
    public boolean getChanged() {
        return changed;
    }

    public void setListener(CityChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for list edits: onChanged after reordering or a new default, and onCityRemoved
     * after a delete.
     */
    public interface CityChangeListener {
        void onChanged();

        void onCityRemoved(CityInfo cityInfo);

    }

    /**
     * While true, the row at the drop target is drawn normally even after a move.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }


}
