/*
 * Fills a widget layout with today's solar date and weekday, the lunar and cyclical date, a solar
 * term or the first festival, and the yi and ji lists, and fades its three background panels.
 * Every view field stays null until bindViews receives the inflated layout, so bindViews must run
 * before setBgAlpha or refresh. refresh reads AlmanacData for the current Calendar from
 * AlmanacDataManager on each call and writes every text view from that one object.
 */
package app.widget.empty;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.util.res.AlmanacTextUtils;
import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.almanac.widget.R;
import com.velviria.feast.core.Feast;

import app.util3.JiYiUtils;
import app.util4.AppConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlmanacWidgetView implements WidgetRefresher{
    
    private Context context;
    private ImageView lunarBgImage;
    private ImageView yiBgImage;
    private ImageView jiBgImage;
    private TextView dateText;
    private TextView weekText;
    private TextView festivalText;
    private TextView dayText;
    private TextView yiTitleText;
    private TextView jiTitleText;
    private TextView yiContentText;
    private TextView jiContentText;
    private TextView lunarText;
    public AlmanacWidgetView(Context context) {
        this.context = context;
    }

    @Override
    public void setBgAlpha(int alpha) {
        // Turns a 0-100 transparency percentage into an inverted 0-255 image alpha: 0 gives 255
        // (opaque), 30 gives 255*70/100 = 178 after integer division, and 100 gives 0; values
        // above 100 fold back through abs, so 120 gives 51.
        int actAlpha = 255 * Math.abs(100 - alpha) / 100;
        
        // All three panels get the same white-tinted placeholder drawable and the same alpha, so
        // they fade together.
        lunarBgImage.setColorFilter(Color.WHITE);
        lunarBgImage.setImageResource(R.drawable.alc_wdt_weth_shape_holder);
        lunarBgImage.setAlpha(actAlpha);

        yiBgImage.setColorFilter(Color.WHITE);
        yiBgImage.setImageResource(R.drawable.alc_wdt_weth_shape_holder);
        yiBgImage.setAlpha(actAlpha);

        jiBgImage.setColorFilter(Color.WHITE);
        jiBgImage.setImageResource(R.drawable.alc_wdt_weth_shape_holder);
        jiBgImage.setAlpha(actAlpha);
    }

    @Override
    public void refresh() {
        // The date is taken from the clock on each call, so the widget only moves to a new day
        // when refresh runs again.
        Calendar calendar = Calendar.getInstance();
        AlmanacData almanacData = AlmanacDataManager.getAlmanacData(context, calendar);
        
        int jiYiIndex = AppConfig.getJiYiIndex(context);
        
        // solarMonth is passed with +1, treating it as zero-based like Calendar.MONTH, so 0 shows
        // as month 1.
        dateText.setText(ResourceUtils.getFormattedString(R.string.alc_wdt_date, almanacData.solarYear, almanacData.solarMonth+1));
        // week is used as 1-7 and shifted down by one to index the long weekday array from 0; a
        // value outside that range would throw.
        weekText.setText(ResourceUtils.getStringArray4(R.array.alc_week_long)[almanacData.week - 1]);
        dayText.setText(String.valueOf(almanacData.solarDay));
        
        StringBuilder lunarMark = new StringBuilder();
        // Two lines: the lunar month name and lunar day, then the cyclical year, month, day (with
        // spaces removed) and time, joined by single spaces.
        lunarMark.append(Lunar.getLunarMonthString(almanacData.lunarMonth)).append(almanacData.lunarDayStr).append("\n").append(almanacData.cyclicalYearStr).append(" ").append(almanacData.cyclicalMonthStr).append(" ").append(AlmanacTextUtils.removeSpaces(almanacData.cyclicalDayStr)).append(" ").append(almanacData.cyclicalTimeStr);
        lunarText.setText(lunarMark);

        String mark = null;
        // A solar term takes priority; otherwise the first festival in the list is shown, and with
        // neither the label is cleared to an empty string.
        if (!TextUtils.isEmpty(almanacData.jieQiStr)) { // 节气
            mark = almanacData.jieQiStr;
        } else {
            List<Feast> feastList = new ArrayList<>();
            feastList.addAll(almanacData.festivalList);
            if (feastList.size() > 0) {
                mark = feastList.get(0).name;
            }
        }
        if (null == mark) {
            mark = "";
        }
        festivalText.setText(mark);
        // jiYiIndex, read from AppConfig above, picks the wording of the two section titles
        // through JiYiUtils.
        yiTitleText.setText(JiYiUtils.getYiText(context, jiYiIndex));
        jiTitleText.setText(JiYiUtils.getJiText(context, jiYiIndex));
        yiContentText.setText(AlmanacTextUtils.replaceHashWithSpace(almanacData.yidata.toString()));
        jiContentText.setText(AlmanacTextUtils.replaceHashWithSpace(almanacData.jidata.toString()));
    }

    @Override
    public void bindViews(View inflate) {
        lunarBgImage = (ImageView) inflate.findViewById(R.id.alc_wdt_lunar_content_bg_image);
        yiBgImage = (ImageView) inflate.findViewById(R.id.alc_wdt_lunar_yi_bg_image);
        jiBgImage = (ImageView) inflate.findViewById(R.id.alc_wdt_lunar_ji_bg_image);
        dateText = (TextView) inflate.findViewById(R.id.alc_wdt_date_text);
        dayText = (TextView) inflate.findViewById(R.id.alc_wdt_day_text);
        weekText = (TextView) inflate.findViewById(R.id.alc_wdt_week_text);
        festivalText = (TextView) inflate.findViewById(R.id.alc_wdt_fes_text);

        yiTitleText = (TextView) inflate.findViewById(R.id.alc_wdt_yi_title_text);
        jiTitleText = (TextView) inflate.findViewById(R.id.alc_wdt_ji_title_text);
        yiContentText = (TextView) inflate.findViewById(R.id.alc_wdt_yi_content_text);
        jiContentText = (TextView) inflate.findViewById(R.id.alc_wdt_ji_content_text);
        lunarText = (TextView) inflate.findViewById(R.id.alc_wdt_lunar_text);
    }

}
