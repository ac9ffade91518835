/*
 * Base for translucent weather dialogs. The constructor asks the subclass for its content view,
 * installs it, and sizes the window to 80% of screen width and 70% of height; for example,
 * 1080×1920 pixels gives 864×1344.
 */
package weather.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velviria.almanac.weather.R;

/**
 * 封装天气对话框的基础属性
 *
 */
public abstract class WeatherBaseDialog extends Dialog {
    public WeatherBaseDialog(Context context) {
        
        super(context, R.style.OMSMMCTRANSLUCENTDialog);
        // Runs before any subclass constructor, so createContentView cannot rely on state set
        // there.
        View rootView = createContentView(context);
        //默认setContentView
        setContentView(rootView);
        //设置宽度等
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int width = (int) (displayMetrics.widthPixels * 0.8);
        layoutParams.height = (int) (displayMetrics.heightPixels * 0.7);
        layoutParams.width = width;
        window.setAttributes(layoutParams);

    }

    //提供rootView
    public abstract View createContentView(Context context);
}
