/*
 * Weather popup. intView, called from initData, reads the title, content and city ID extras and
 * finishes if any is empty. Otherwise it shows the title and content and requests current weather
 * for the city. On success the callback fills the icon, condition text and temperature; on error
 * it closes the popup. Because this happens in initData, it runs before initView sets the header
 * text. OK opens weather detail.
 */
package com.velviria.almanac.base.desktopnotify;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.almanac.base.R;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNow;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData;
import com.velviria.almanac.util.res.ResourceUtils;

import net.sydalor.WeatherError;

import callback.WeatherCallback2;

import app.router.WeatherRouter;
import app.router.WeatherService;

/**
 * 桌面通知天气弹窗
 */

public class DesktopNotifyWeatherDialog extends DesktopNotifyBaseDialog {

    private TextView alc_desktop_weather_title_desc_tv;
    private TextView alc_desktop_weather_temp_tv;
    private ImageView alc_desktop_weather_title_iv;

    private void intView() {

        TextView alc_desktop_weather_title_tv = (TextView) findViewById(R.id.alc_desktop_weather_title_tv);
        TextView alc_desktop_weather_desc_tv = (TextView) findViewById(R.id.alc_desktop_weather_desc_tv);

        alc_desktop_ok_btn.setText(R.string.alc_desktop_dialog_open_weather);

        String title = getIntent().getStringExtra("action_desktop_weather_notify_title");
        String desc = getIntent().getStringExtra("action_desktop_weather_notify_content");
        alc_desktop_weather_desc_tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        final String cityId = getIntent().getStringExtra("action_desktop_weather_notify_city_id");

        // All three extras are required. An early return means no weather request is made.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(desc) || TextUtils.isEmpty(cityId)) {
            finish();
            return;
        }

        alc_desktop_weather_title_tv.setText(title);
        // The escaped patterns strip the two-character sequences backslash-r and backslash-n, not
        // real line breaks. For example, the text a\nb becomes ab.
        alc_desktop_weather_desc_tv.setText(desc.replace("\\r", "").replace("\\n",""));
        // These fields are assigned before the request starts, so the callback can use them.
        alc_desktop_weather_title_iv = (ImageView) findViewById(R.id.alc_desktop_weather_title_iv);
        alc_desktop_weather_title_desc_tv = (TextView) findViewById(R.id.alc_desktop_weather_title_desc_tv);
        alc_desktop_weather_temp_tv = (TextView) findViewById(R.id.alc_desktop_weather_temp_tv);
        WeatherService.fetchForecast(true, cityId, new WeatherCallback2(){
            @Override
            public void onSuccess(WeatherNowData.Results weatherNowResults) {
                // A null result is ignored and the layout's default icon and text stay.
                if (weatherNowResults == null) {
                    return;
                }
                WeatherNow weatherNow = weatherNowResults.now;

                // If the condition code is empty the fallback drawable is used. Otherwise the
                // resource ID returned by getCityRank for the code is shown.
                int code = R.drawable.alc_weather_code_99;
                if (!TextUtils.isEmpty(weatherNow.code)) {
                    code = WeatherService.getCityRank(getActivity(), weatherNow.code);
                }
                alc_desktop_weather_title_iv.setImageResource(code);
                alc_desktop_weather_title_desc_tv.setText(weatherNow.text);
                alc_desktop_weather_temp_tv.setText(weatherNow.temperature);
            }

            @Override
            public void onError(WeatherError error) {
                // A failed fetch closes the popup even though the title and content are already
                // showing.
                finish();
            }
        });

    }

    @Override
    protected String getDialogTitle() {
        return "天气弹窗提醒";
    }

    @Override
    protected void initData() {
        intView();
    }

    @Override
    protected void initView() {
        TextView alc_desktop_tilte = (TextView) findViewById(R.id.alc_desktop_tilte);
        alc_desktop_tilte.setText(Html.fromHtml(ResourceUtils.getStringById(R.string.alc_desktop_dialog_title)));
    }

    @Override
    protected void dealWithOkBtn() {
        // Opens weather detail. The base class then finishes this popup.
        WeatherRouter.openDetail(this);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.alc_desktop_weather_notify_dialog;
    }
}
