/*
 * Fills a widget layout with a 24-hour clock, a three-line solar date block, the lunar date marked
 * 大 for a month longer than 29 days and 小 otherwise, the yi and ji lists, and the current weather
 * for the first saved city. Views are looked up in bindViews, which must run before refresh.
 * refresh writes the date and almanac views synchronously, then asks WeatherService for the first
 * city's weather and writes the city, condition, temperature and icon only when the callback
 * reports success.
 */
package app.widget.empty;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNow;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData;
import com.velviria.almanac.util.res.AlmanacTextUtils;
import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.almanac.widget.R;

import app.router.WeatherService;
import net.sydalor.WeatherError;
import callback.WeatherCallback2;

import java.util.Calendar;
import java.util.List;

public class WeatherWidgetView implements WidgetRefresher{

    private Context context;
    private ImageView iconImage;
    private TextView timeText;
    private TextView cityText;
    private TextView dateText;
    private TextView jiText;
    private TextView yiText;
    private TextView lunarText;
    private TextView weatherNameText;
    private TextView tempText;
    
    public WeatherWidgetView(Context context) {
        this.context = context;
    }
    
    @Override
    public void setBgAlpha(int alpha) {
    }
    
    /**
     * Pads to two digits for the clock: 7 becomes "07", while 12 stays "12".
     */
    private String twoFormat(int p) {
        return p <= 9 ? "0" + p : String.valueOf(p);
    }
    @Override
    public void refresh() {
        Calendar calendar = Calendar.getInstance();
        AlmanacData almanacData = AlmanacDataManager.getAlmanacData(context, calendar);
        
        // The hour comes from HOUR_OF_DAY, so the clock reads in 24-hour form, e.g. 21:05.
        timeText.setText(ResourceUtils.getFormattedString(R.string.alc_widget_weth_time, twoFormat(calendar.get(Calendar.HOUR_OF_DAY)), twoFormat(calendar.get(Calendar.MINUTE))));
        SpannableStringBuilder build = new SpannableStringBuilder();
        String dateFormat = ResourceUtils.getFormattedString(R.string.alc_widget_weth_date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        SpannableString dayspan = new SpannableString(day);
        // The day number is drawn at twice the size and in bold; SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text appended next to it from taking the style.
        dayspan.setSpan(new RelativeSizeSpan(2f), 0, day.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dayspan.setSpan(new StyleSpan(Typeface.BOLD), 0, day.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the weekday array from
        // 0.
        String week = ResourceUtils.getStringArray4(R.array.almanac_week_cn)[calendar.get(Calendar.DAY_OF_WEEK)-1];
        build.append(dateFormat).append("\n");
        build.append(dayspan).append("\n");
        build.append(week);
        dateText.setText(build);
        
        //正月初二
        lunarText.setText(ResourceUtils.getFormattedString(R.string.alc_widget_weth_lunar, Lunar.getLunarMonthString(almanacData.lunarMonth), almanacData.maxLunarDays > 29 ? "大" : "小", almanacData.lunarDayStr));
        yiText.setText(AlmanacTextUtils.replaceHashWithSpace(almanacData.yidata.toString()));
        jiText.setText(AlmanacTextUtils.replaceHashWithSpace(almanacData.jidata.toString()));
        
        // Only the first city in the saved list is used; with an empty list the city, temperature
        // and icon views keep whatever they showed before.
        List<CityInfo> cityList = WeatherService.getCityList(context);
        if(!cityList.isEmpty()) {
            CityInfo cityInfo = cityList.get(0);
            // The builder starts with the city name and a newline and is completed inside the
            // callback, which is why it is final.
            final SpannableStringBuilder cityBuild = new SpannableStringBuilder();
            cityBuild.append(cityInfo.city).append("\n");
            WeatherService.fetchWeather(cityInfo.city, WeatherService.getCityAlias(), new WeatherCallback2() {
                
                // Errors are ignored, leaving the weather views unchanged.
                @Override
                public void onError(WeatherError error) {
                    
                }
                
                @Override
                public void onSuccess(WeatherNowData.Results results) {
                    WeatherNow now;
                    // A null result leaves the city text untouched; a result with no current
                    // weather still sets the city text, showing only the city name line.
                    if(results == null) return;
                    if ((now = results.now) != null) {
                        String cityStauts = now.text;
                        SpannableString span = new SpannableString(cityStauts);
                        // The condition text is appended below the city name at 1.2 times the
                        // size.
                        span.setSpan(new RelativeSizeSpan(1.2f),0, cityStauts.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        cityBuild.append(span);
                        // The temperature text and the icon come from WeatherService helpers given
                        // the temperature and the condition code.
                        tempText.setText(WeatherService.getCityCode(results.now.temperature));
                        iconImage.setImageResource(WeatherService.getCityRank(getContext(WeatherWidgetView.this), results.now.code));
                    }
                    getCityText(WeatherWidgetView.this).setText(cityBuild);
                }
            });
        }
    }

    @Override
    public void bindViews(View inflate) {
        iconImage = (ImageView) inflate.findViewById(R.id.alc_widget_weth_icon_image);
        timeText = (TextView) inflate.findViewById(R.id.alc_widget_weth_time_text);
        cityText = (TextView) inflate.findViewById(R.id.alc_widget_weth_city_text);
        dateText = (TextView) inflate.findViewById(R.id.alc_widget_weth_date_text);
        jiText = (TextView) inflate.findViewById(R.id.alc_widget_weth_ji_text);
        yiText = (TextView) inflate.findViewById(R.id.alc_widget_weth_yi_text);
        lunarText = (TextView) inflate.findViewById(R.id.alc_widget_weth_lunar_text);
        tempText = (TextView) inflate.findViewById(R.id.alc_widget_weth_temp_text);
        weatherNameText = (TextView) inflate.findViewById(R.id.alc_widget_weth_wethname_text);
    }
    
    /**
     * These static accessors expose the instance's fields to code holding a WeatherWidgetView; the
     * weather callback reads context and cityText through them.
     */
    static Context getContext(WeatherWidgetView a) {
        return a.context;
    }
    
    static TextView getTempText(WeatherWidgetView a) {
        return a.tempText;
    }
    
    static ImageView getIconImage(WeatherWidgetView a) {
        return a.iconImage;
    }
    
    static TextView getCityText(WeatherWidgetView a) {
        return a.cityText;
    }

}
