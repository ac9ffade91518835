/*
 * Shows a translucent dialog with the current air quality index, a matching advice string, and an
 * indicator placed along a six-segment scale. The base constructor calls createContentView, which
 * inflates the layout into root. This constructor then runs initViews to find the child views and
 * bindData to fill them, which only works because root was already assigned inside the superclass
 * constructor. The indicator position needs measured widths, so it is applied in a global layout
 * listener.
 */
package weather.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.almanac.modelnterface.module.weather.bean.WeatherAirNowData;
import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.almanac.weather.R;

import app.weather2.WethUtils;

/**
 * <p/>
 * 描述：显示空气质量的状况
 * <p/>
 */
public class AirQualityDialog extends WeatherBaseDialog {

    /**
     * Has no initializer, so the value set during the superclass constructor is kept.
     */
    View root;

    //质量的布局
    private LinearLayout qualityLayout;
    //状态指示
    private ImageView statusIcon;
    //指数
    private TextView qualityText;
    //建议
    private TextView suggestText;


    WeatherAirNowData.Results.WeatherAir airInfo;

    public AirQualityDialog(Context context, WeatherAirNowData.Results results) {
        super(context);
        airInfo = results.air;
        initViews();
        bindData();
    }

    //计算Indicator的偏移
    private float computeIndicatorPosition(float aqi, float width) {

        //总段数
        float len = 6.0f;
        //偏移位置
        float position = 0.0f;

        // Splits the width into six equal segments: AQI 0 to 200 spans the first four, 200 to 300
        // the fifth, and 300 to 500 the sixth. Example: a width of 600 gives 100 per segment, so
        // AQI 100 maps to 200 and AQI 250 maps to 450. Values above 500 fall through and return 0.
        float offset = width / len;

        if (aqi <= 200) {
            position = (aqi / 200.0f) * (offset * 4.0f);
        } else if (aqi > 200 && aqi <= 300) {
            float gap = aqi - 200;
            position = (gap / 100.0f) * offset + (offset * 4);
        } else if (aqi > 300 && aqi <= 500) {
            float gap = aqi - 300;
            position = (gap / 200.0f) * offset + (offset * 5);
        }
        return position;
    }

    @Override
    public View createContentView(Context context) {
        root = View.inflate(context, R.layout.alc_dialog_weather_air, null);
        return root;
    }

    //绑定数据
    public void bindData() {


        String suggest[] = ResourceUtils.getStringArray(R.array.alc_air_outsize_tips);
        // Throws NumberFormatException if aqi is not an integer string.
        final int aqi = Integer.valueOf(airInfo.city.aqi);

        int index = WethUtils.calcPageIndex(aqi);
        suggestText.setText(suggest[index]);
        qualityText.setText(airInfo.city.aqi);

        qualityLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float width = statusIcon.getWidth();
                // 测量粗略的宽度
                float offset = computeIndicatorPosition(aqi, width);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) qualityLayout.getLayoutParams();
                // The margin centres qualityLayout on the computed point by subtracting half its
                // width; an offset of 0, as for AQI 0 or above 500, leaves the margin untouched.
                if (offset > 0) {
                    // 设置偏移
                    layoutParams.setMargins((int) offset - qualityLayout.getWidth() / 2, 0, 0, 0);
                }

            }
        });

    }

    public void initViews() {
        qualityLayout = root.findViewById(R.id.alc_weather_air_qualityLayout);
        statusIcon = root.findViewById(R.id.alc_wethdetails_air_status);
        qualityText = root.findViewById(R.id.alc_weather_air_quality_tv);
        suggestText = root.findViewById(R.id.alc_weather_air_suggest_tv);
        root.findViewById(R.id.alc_layout_wethdetails_air).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) dismiss();
            }
        });
    }
}
