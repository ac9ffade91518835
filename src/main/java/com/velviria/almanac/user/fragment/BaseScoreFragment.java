/*
 * Abstract fragment base that registers as a view click listener while leaving click handling to
 * subclasses; its onCreate only defers to the parent fragment's creation.
 */
package com.velviria.almanac.user.fragment;

import android.os.Bundle;
import android.view.View;

import com.velviria.almanac.base.fragment.AlcBaseFragment;

public abstract class BaseScoreFragment extends AlcBaseFragment implements View.OnClickListener {

    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_SECRET = "YOUR_APP_SECRET";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
