/*
 * Shows a rating dialog where the user picks a star count from radio buttons split across two
 * RadioGroups, then submits it or closes through a GongdeListener. The two groups act as one
 * choice: checking a button in either one clears the other. On commit, the checked button's label
 * is parsed as the star number.
 */
package oms.mmc.fu.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import oms.mmc.R;

public class GongdeDialog extends Dialog implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    public GongdeDialog(@NonNull Context context) {
        this(context, R.style.OMSMMCTRANSLUCENTDialog);
    }

    public GongdeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void setWindowSize() {
        DisplayMetrics size = getContext().getResources().getDisplayMetrics();
        int height = size.heightPixels;
        int width = size.widthPixels;

        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layout = window.getAttributes();
        // These sizes are raw pixels, so the 180 height margin and the 20 y offset take up less of
        // denser screens.
        layout.height = height - 180;
        layout.width = width;
        layout.y = 20;
        window.setAttributes(layout);
    }

    private void initViews() {
        setContentView(oms.mmc.fu.R.layout.fy_layout_huafu_gongde);
            setWindowSize();
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        commitView = findViewById(oms.mmc.fu.R.id.fy_huafu_gongde_commit);
        commitView.setOnClickListener(this);
        closeView = findViewById(oms.mmc.fu.R.id.fy_huafu_gongde_close);
        closeView.setOnClickListener(this);

        topGroup = findViewById(oms.mmc.fu.R.id.fy_huafu_gongde_top);
        bottomGroup = findViewById(oms.mmc.fu.R.id.fy_huafu_gongde_bottom);
        topGroup.setOnCheckedChangeListener(this);
        bottomGroup.setOnCheckedChangeListener(this);
    }

    private RadioGroup topGroup, bottomGroup;

    private View commitView, closeView;
    private GongdeListener listener;

    public void setListener(GongdeListener listener) {
        this.listener = listener;
    }

    public interface GongdeListener {
        void submit(int starNum);

        void closeDialog();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == topGroup) {
            // The listener is detached while clearing, so the change callback from clearCheck
            // cannot clear the group the user just checked. It is restored right after.
            bottomGroup.setOnCheckedChangeListener(null);
            bottomGroup.clearCheck();
            bottomGroup.setOnCheckedChangeListener(this);

        } else if (group == bottomGroup) {
            topGroup.setOnCheckedChangeListener(null);
            topGroup.clearCheck();
            topGroup.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == commitView) {
            // The top group takes precedence. With nothing checked in either group, starId is -1,
            // RadioGroup's no-selection value, and findViewById yields no button, so submit is
            // skipped.
            int starId = -1;
            int topCheckedId = topGroup.getCheckedRadioButtonId();
            if (topCheckedId == -1) {
                starId = bottomGroup.getCheckedRadioButtonId();
            } else {
                starId = topCheckedId;
            }

            RadioButton starButton = findViewById(starId);
            if (listener != null && starButton != null) {
                // Each radio button's text must be a plain integer such as 3, or parseInt throws
                // NumberFormatException.
                int starCount = Integer.parseInt(starButton.getText().toString());
                listener.submit(starCount);
                // The dialog stays open until a listener is set and a button is checked.
                dismiss();
            }
        } else if (v == closeView) {
            // Close also depends on a listener; without one, this click does nothing.
            if (listener != null) {
                listener.closeDialog();
                dismiss();
            }
        }
    }

}
