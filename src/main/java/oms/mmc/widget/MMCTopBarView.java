/*
 * Fills itself with the default top bar layout on creation and finds the title and buttons by id
 * on every call. The getters therefore follow whatever layout setLayout last put in.
 */
package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import oms.mmc.R;

/**
 * 页面顶栏：左按钮、标题、右按钮。换用的布局须带同样的 id。
 */
public class MMCTopBarView extends FrameLayout {

    public MMCTopBarView(Context context) {
        this(context, null);
    }

    public MMCTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayout(R.layout.oms_mmc_top_bar);
    }

    public void setLayout(int layoutResId) {
        // The old views go first, or a second layout would be added on top of the first.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
    }

    public TextView getTopTextView() {
        // Returns null if the current layout has no view with this id.
        return (TextView) findViewById(R.id.oms_mmc_top_title_text);
    }

    public Button getLeftButton() {
        return (Button) findViewById(R.id.oms_mmc_top_left_btn);
    }

    public Button getRightButton() {
        return (Button) findViewById(R.id.oms_mmc_top_right_btn);
    }
}
