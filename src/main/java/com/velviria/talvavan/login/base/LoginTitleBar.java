/*
 * Title bar view with four children bound from talvavan_title_layout: a back button, left and
 * right text buttons, and a centered title. Each mode method (setTitle, setTitleOnly, setButtons)
 * first sets the visibility of all four through setVisibilities and then fills in text or
 * listeners, so the last mode called decides what shows. Both constructors inflate and bind before
 * any mode method can run.
 */
package com.velviria.talvavan.login.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.velviria.talvavan.login.R;

/**
 * 标题栏.
 */
public class LoginTitleBar extends FrameLayout {

    /**
     * These fields are bound from talvavan_title_layout in bindViews, so every mode method below
     * expects them to be non-null.
     */
    protected ImageButton leftBackBtn;

    protected Button leftTextBtn;
    protected Button rightTextBtn;
    protected TextView centerTextTv;

    public LoginTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        // Inflating with this view as root attaches the layout's views as children of the bar,
        // which is what lets findViewById in bindViews find them.
        View.inflate(getContext(), R.layout.talvavan_title_layout, this);
        bindViews();
    }

    private void bindViews() {
        final Context ctx = getContext();
        leftBackBtn = findViewById(R.id.talvavan_login_left_back_btn);
        // By default the back button finishes the context only when it is an Activity; otherwise
        // the click does nothing. setBackClick replaces this listener.
        leftBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != ctx) {
                    if (ctx instanceof Activity) {
                        ((Activity) ctx).finish();
                    }
                }
            }
        });

        leftTextBtn = findViewById(R.id.talvavan_login_left_text_btn);
        rightTextBtn = findViewById(R.id.talvavan_login_right_text_btn);

        centerTextTv = findViewById(R.id.talvavan_login_center_text_tv);
    }

    /**
     * The arguments are View visibility constants, in the order back button, left text, title,
     * right text.
     */
    private void setVisibilities(int startBack, int startText, int centerText, int endText) {
        leftBackBtn.setVisibility(startBack);
        leftTextBtn.setVisibility(startText);

        centerTextTv.setVisibility(centerText);
        rightTextBtn.setVisibility(endText);
    }

    /**
     * 左右按钮.
     */
    public void setButtons(String rl, OnClickListener l, String rh, OnClickListener h) {
        // Button mode hides the back button and the title, so only the two text buttons show.
        setVisibilities(GONE, VISIBLE, GONE, VISIBLE);

        leftTextBtn.setText(rl);
        leftTextBtn.setOnClickListener(l);

        rightTextBtn.setText(rh);
        rightTextBtn.setOnClickListener(h);
    }

    public TextView getCenterTextTv() {
        return centerTextTv;
    }

    public ImageButton getLeftBackBtn() {
        return leftBackBtn;
    }

    public Button getLeftTextBtn() {
        return leftTextBtn;
    }

    public Button getRightTextBtn() {
        return rightTextBtn;
    }

    public void setBackClick(OnClickListener l) {
        leftBackBtn.setOnClickListener(l);
    }

    /**
     * These setters only swap the field. The passed view is not added to the bar, and later mode
     * methods act on the new reference rather than the bound child.
     */
    public void setCenterTextTv(TextView centerTextTv) {
        this.centerTextTv = centerTextTv;
    }

    public void setLeftBackBtn(ImageButton leftBackBtn) {
        this.leftBackBtn = leftBackBtn;
    }

    public void setLeftTextBtn(Button leftTextBtn) {
        this.leftTextBtn = leftTextBtn;
    }

    public void setRightTextBtn(Button rightTextBtn) {
        this.rightTextBtn = rightTextBtn;
    }

    /**
     * 带返回按钮和标题.
     */
    public void setTitle(String title) {
        // Shows the back button and the title, and hides both text buttons.
        setVisibilities(VISIBLE, GONE, VISIBLE, GONE);

        centerTextTv.setText(title);
    }

    /**
     * 对应{@link #setTitle(String)}.
     */
    public void setTitle(int titleResId) {
        setVisibilities(VISIBLE, GONE, VISIBLE, GONE);

        // The int is a string resource id, which TextView.setText resolves.
        centerTextTv.setText(titleResId);
    }

    /**
     * 只有标题.
     */
    public void setTitleOnly(String title) {
        // Shows the title alone, with no back button and no text buttons.
        setVisibilities(GONE, GONE, VISIBLE, GONE);

        centerTextTv.setText(title);
    }

    /**
     * 对应{@link #setTitleOnly(String)}.
     */
    public void setTitleOnly(int titleResId) {
        setVisibilities(GONE, GONE, VISIBLE, GONE);

        centerTextTv.setText(titleResId);
    }

    public LoginTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

}
