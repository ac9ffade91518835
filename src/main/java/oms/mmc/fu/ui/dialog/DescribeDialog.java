/*
 * Shows a centered dialog with an image, a name and a detail text; the back key and outside taps
 * cannot close it, and its close button dismisses it. The constructors set the layout, size the
 * window and bind the close click. showContent then fills in whichever values are given.
 */
package oms.mmc.fu.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import oms.mmc.R;

public class DescribeDialog extends Dialog {
    public DescribeDialog(@NonNull Context context) {
        this(context, R.style.OMSMMCTRANSLUCENTDialog);
    }

    public DescribeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void initViews() {
        setContentView(oms.mmc.fu.R.layout.fy_layout_fo_describe);
        setWindowSize();

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        bindListeners();
    }


    private void setWindowSize() {
        DisplayMetrics size = getContext().getResources().getDisplayMetrics();
        // The width is the screen width less 50 raw pixels, not dp, so the margin is a smaller
        // share of the screen on denser displays.
        int width = size.widthPixels;

        Window window = getWindow();
        // Without a window, the dialog keeps its theme's size.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layout = window.getAttributes();
        layout.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layout.width = width - 50;
        layout.gravity = Gravity.CENTER;

        window.setAttributes(layout);
    }

    private void bindListeners() {
        // The dialog is held in a named local so the lambda calls onCloseClicked on it.
        DescribeDialog context = this;
        findViewById(oms.mmc.fu.R.id.fy_huafu_fo_describe_close).setOnClickListener(v -> {
            context.onCloseClicked(v);
        });
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Must run after construction, since it looks up views in the inflated layout. A null bitmap,
     * or a null or empty text, leaves that view as the layout set it.
     */
    public void showContent(Bitmap bitmap, String name, String detail) {
        if (bitmap != null) {
            ImageView imageView = findViewById(oms.mmc.fu.R.id.fy_huafu_fo_des_image);
            imageView.setImageBitmap(bitmap);
        }

        if(name != null && !name.isEmpty()) {
            TextView n = findViewById(oms.mmc.fu.R.id.fy_huafu_fo_des_name);
            n.setText(name);
        }

        if(detail != null && !detail.isEmpty()) {
            TextView d = findViewById(oms.mmc.fu.R.id.fy_huafu_fo_des_detail);
            d.setText(detail);
        }
    }
}
