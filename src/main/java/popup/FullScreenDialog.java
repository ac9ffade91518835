/*
 * Dialog that can be stretched to the display's pixel size: fitToScreen copies DisplayMetrics
 * width and height into the window's layout params, centres the window and reapplies the params.
 * It needs the window to exist, so WaitingDialog calls it after setContentView.
 */
package popup;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.velviria.callerel.R;

public class FullScreenDialog extends Dialog {

    public FullScreenDialog(Context context) {
        this(context, R.style.shengpin_declaration_dialog);
    }


    public FullScreenDialog(Context context, int theme) {
        super(context, theme);
    }

    public void fitToScreen() {

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        Resources resources = getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        int height = dm.heightPixels;
        int width = dm.widthPixels;

        layoutParams.height = height;
        layoutParams.width = width;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }
}
