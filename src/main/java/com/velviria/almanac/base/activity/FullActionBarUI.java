/*
 * Wraps every content view in a vertical LinearLayout with the title bar on top, and routes both
 * setContentView overloads through that wrapper in the primary colour. The ActionBarHolder built
 * on the bar is kept in titleHelper and reports back taps to this activity, which then finishes.
 */
package com.velviria.almanac.base.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.databinding.TitleThemeFullBarBinding;

import almanac.festival.ActionBarHolder;

/**
 * 全屏 带标题栏: the content sits below the title bar, whose back button closes the screen.
 */
public class FullActionBarUI extends FullUI implements ActionBarHolder.ActionBarListener {

    /**
     * Replaced on every setContentView by a holder on the new bar.
     */
    private ActionBarHolder titleHelper;

    public ActionBarHolder getTitleHelper() {
        return titleHelper;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        setFullDefaultContentView(R.color.alc_base_colorPrimary, layoutResId);
    }

    @Override
    public void setContentView(View view) {
        setFullDefaultContentView(R.color.alc_base_colorPrimary, view);
    }

    protected void setFullDefaultContentView(@ColorRes int barColor, @LayoutRes int layoutResId) {
        LinearLayout root = new LinearLayout(this);
        // The unattached root only gives the inflated view its layout params; the private overload
        // builds the real root.
        setFullDefaultContentView(barColor, getLayoutInflater().inflate(layoutResId, root, false));
    }

    private void setFullDefaultContentView(@ColorRes int barColor, View content) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleThemeFullBarBinding bar = TitleThemeFullBarBinding.inflate(getLayoutInflater(), root, true);
        titleHelper = new ActionBarHolder(bar.getRoot(), this);
        titleHelper.setBackgroundRes(barColor);
        // Zero height with weight 1 lets the content take all the height the bar leaves.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View v) {
    }
}
