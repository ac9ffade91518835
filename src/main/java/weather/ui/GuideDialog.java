/*
 * Small translucent dialog showing an icon with a key and value pair. Its views are looked up in
 * createContentView, which the base constructor calls, so setInfo works right after construction.
 * Tapping the clickable layout dismisses the dialog.
 */
package weather.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.almanac.weather.R;

/**
 * <p/>
 * 描述：天气指引对话框
 * <p/>
 */
public class GuideDialog extends WeatherBaseDialog {
    public GuideDialog(Context context) {
        super(context);
    }

    /**
     * These fields have no initializers, so the values assigned during the superclass constructor
     * are not reset afterwards.
     */
    View root;
    ImageView iconImage;
    TextView keyText;
    TextView valueText;

    @Override
    public View createContentView(Context context) {
        root = View.inflate(context, R.layout.alc_dialog_weather_guide, null);
        iconImage = root.findViewById(R.id.alc_weather_top_typeImage);
        keyText = root.findViewById(R.id.alc_weather_top_keyText);
        valueText = root.findViewById(R.id.alc_weather_top_valueText);
        root.findViewById(R.id.alc_layout_wethdetails_air).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) dismiss();
            }
        });
        return root;
    }

    //设置数据
    public void setInfo(int resource, String key, String value) {
        iconImage.setImageResource(resource);
        keyText.setText(key);
        valueText.setText(value);
    }
}
