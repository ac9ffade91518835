/*
 * Entry screen base: it inflates the entry layout, hides the top view on create, and calls
 * onGoPlayFragment when the enter-measure button is tapped. Subclasses fill in the introduce text
 * and the button through setupIntroduce and setupEnterMeasure. Both run in onActivityCreated,
 * after the views exist.
 */
package com.velviria.almanac.almanac.garratix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;

import oms.mmc.util.StringUtils;

public abstract class EntryFragment extends BaseGarraTixFragment implements View.OnClickListener {


    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the XML root are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.garratix_fragment_entry, null);
        setupBackground(view.findViewById(R.id.garratix_touch));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Button enterMeasure = (Button) findViewById(R.id.garratix_enter_measure);
        enterMeasure.setOnClickListener(this);
        // An alpha of 200 out of 255 leaves the introduce panel's background partly see-through.
        findViewById(R.id.garratix_group_introduce).getBackground().setAlpha(200);
        setupIntroduce((TextView) findViewById(R.id.garratix_introduce));
        setupEnterMeasure(enterMeasure);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.garratix_enter_measure) {
            // Disabling the button for a moment keeps a quick double tap from opening the play
            // screen twice.
            StringUtils.disableClickBriefly(v);
            onGoPlayFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTopView(false);
    }

    protected void onGoPlayFragment() {

    }

    protected void setupBackground(View background) {
        // On touch-down the top view is requested hidden. Returning true consumes every touch on
        // the background so none reach views behind it.
        background.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isShowTopView()) {
                        requestTopView(false);
                    } else {
                        requestTopView(false);
                    }
                }
                return true;
            }
        });
    }

    protected void setupEnterMeasure(Button enterMeasure) {

    }

    //设置介绍文本
    protected void setupIntroduce(TextView introduceTV) {

    }
}
