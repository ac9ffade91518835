/*
 * A green-mode almanac page: it reports MODE_GREEN, inflates the green top layout and picks its
 * zodiac drawables by name at runtime.
 */
package com.velviria.almanac.almanac.view;

import android.content.Context;

import com.velviria.almanac.almanac.R;

/**
 * The green almanac page of AlmanacViewsContainer; its zodiac images are the green set.
 */
public class AlmanacGreenView extends AlmanacHuangLiView {

    public AlmanacGreenView(Context context) {
        super(context);
    }

    @Override
    public int getMode() {
        return NewHuangliContainer.MODE_GREEN;
    }

    @Override
    public int getAnimalResId(int animal) {
        // The drawable is looked up by name; for example, animal 5 asks for
        // almanac_animal_green_5. A name with no resource returns 0 and falls back to
        // almanac_animal_green_0.
        int id = getResources().getIdentifier("almanac_animal_green_" + animal, "drawable", getContext().getPackageName());
        return id != 0 ? id : R.drawable.almanac_animal_green_0;
    }

    @Override
    public int getInflateLayoutId() {
        return R.layout.alc_huangli_green_top_layout;
    }
}
