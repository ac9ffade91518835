/*
 * Tells a single listener about every checked change of the switch. It also works as a click
 * listener for other views, so that a tap on a label can flip the switch.
 */
package com.velviria.almanac.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 设置页的开关：点击（或点击它的说明文字）切换开关，并把新的状态告诉监听者
 */
public class AlcSettingSwitchView extends SwitchCompat implements View.OnClickListener {

    private OnSettingSwitchCheckedListener mListener;

    public AlcSettingSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fires on every change of state, including setChecked from code, so listeners also hear
        // changes that were not made by a tap.
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mListener != null) {
                    mListener.onCheckedChanged(AlcSettingSwitchView.this, isChecked);
                }
            }
        });
    }

    public void setOnSettingSwitchCheckedListener(OnSettingSwitchCheckedListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Runs when this view is set as another view's click listener; toggle changes the checked
        // state, and the inner listener then passes that change on.
        toggle();
    }

    public interface OnSettingSwitchCheckedListener {
        void onCheckedChanged(AlcSettingSwitchView view, boolean isChecked);
    }
}
