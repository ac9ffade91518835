/*
 * A variant of AlmanacHuangLiView that reports MODE_RED and finds its zodiac drawables by name at
 * runtime, sharing the green page's top layout.
 */
package com.velviria.almanac.almanac.view;

import android.content.Context;

import com.velviria.almanac.almanac.R;

/**
 * The red almanac page of AlmanacViewsContainer; its zodiac images are the red set.
 */
public class AlmanacRedView extends AlmanacHuangLiView {

    public AlmanacRedView(Context context) {
        super(context);
    }

    @Override
    public int getMode() {
        return NewHuangliContainer.MODE_RED;
    }

    @Override
    public int getAnimalResId(int animal) {
        int id = getResources().getIdentifier("almanac_animal_red_" + animal, "drawable", getContext().getPackageName());
        // getIdentifier gives 0 for an unknown name, so an animal with no red image shows
        // almanac_animal_green_0.
        return id != 0 ? id : R.drawable.almanac_animal_green_0;
    }

    @Override
    public int getInflateLayoutId() {
        return R.layout.alc_huangli_green_top_layout;
    }
}
