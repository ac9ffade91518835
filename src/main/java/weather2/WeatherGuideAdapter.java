/*
 * Adapts a list of weather life suggestions into rows of title, icon and detail text. The row
 * count comes from suggestions. Titles for positions covered by the string-array resource loaded
 * in the constructor come from that array, and later ones from each suggestion's brief. Type 1
 * suggestions carry their own title, details and image URL, which is loaded through ImageLoader2.
 * Every other type uses the array title, a position-based local icon and the suggestion's brief as
 * its body text.
 */
package weather2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.almanac.weather.R;
import com.velviria.almanac.weather.bean.WeatherSuggestion;

import java.util.List;

import app.imageload.ImageLoader2;

public class WeatherGuideAdapter extends BaseAdapter {
    private Context context;
    private String[] briefs;
    private List<WeatherSuggestion> suggestions;
    /**
     * Looked up by row position alongside the array titles, so index 2 gives weather_ultraviolet.
     */
    private int[] iconResIds = new int[]{R.drawable.weather_umbrella,
            R.drawable.weather_prevent,
            R.drawable.weather_ultraviolet,
            R.drawable.weather_coat_hanger,
            R.drawable.weather_campain,
            R.drawable.weather_angling,
            R.drawable.weather_make_up,
            R.drawable.weather_car_wash};

    public WeatherGuideAdapter(Context context, List<WeatherSuggestion> suggestions) {
        this.context = context;
        briefs = ResourceUtils.getStringArray4(R.array.alc_weather_life_big_tile);
        this.suggestions = suggestions;
    }

    public String getDetailAt(int index) {
        // Unlike getSuggestion, this makes no bounds check, so an out-of-range index throws.
        return suggestions.get(index).getDetails();
    }

    public WeatherSuggestion getSuggestion(int index) {
        // Returns null for any index outside 0 to size minus one.
        if (index > -1 && index < suggestions.size()) {
            return suggestions.get(index);
        }
        return null;
    }

    public String getBriefAt(int index) {
        return (String) getItem(index);
    }

    public int getIconRes(int index) {
        // Indices past the end of iconResIds give 0, no icon.
        return index < iconResIds.length ? iconResIds[index] : 0;
    }

    class ViewHolder2 {
        View itemView;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions inside the resource array take the array title even when the suggestion has
        // its own brief.
        if (position < briefs.length) {
            return briefs[position];
        }
        return suggestions.get(position).getBrief();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        // Reuses a recycled row when one is offered. The holder keeps only the root, so child
        // views are looked up on each bind.
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = LayoutInflater.from(context).inflate(R.layout.alc_item_weather_guide, null);
            holder.itemView = convertView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        TextView briefText = holder.itemView.findViewById(R.id.alc_weather_life_title_tv);
        ImageView iconImage = holder.itemView.findViewById(R.id.alc_weather_life_icon_img);
        TextView detailsText = holder.itemView.findViewById(R.id.alc_weather_life_content_tv);
        WeatherSuggestion suggestion = suggestions.get(position);
        if (suggestion.getType() == 1) {
            briefText.setText(suggestion.getBrief());
            detailsText.setText(suggestion.getDetails());
            ImageLoader2.getInstance().display(suggestion.getImageUrl(), iconImage);
        } else {
            // Non-type-1 rows take their icon by position; rows past the end of iconResIds show no icon.
            briefText.setText((String) getItem(position));
            if (position < iconResIds.length) {
                iconImage.setImageResource(iconResIds[position]);
            } else {
                iconImage.setImageDrawable(null);
            }
            detailsText.setText(suggestion.getBrief());
        }
        return convertView;
    }

}
