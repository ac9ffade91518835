/*
 * Checks under Robolectric that an EmptyAndLoadView whose tip starts hidden, through the
 * tipFirstGone attribute, makes its first child visible and shows the given words once
 * showEmptyTip is called.
 */
package com.velviria.almanac.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.velviria.almanac.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The empty or failed-load tip of a list card, and its loading view when the layout gives one. */
@RunWith(RobolectricTestRunner.class)
public class EmptyAndLoadViewTest {

    @Test
    public void aTipHiddenAtFirstIsShownWhenTheListTurnsOutEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The attribute set is built in code, so the view reads tipFirstGone as true without any
        // layout file.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.tipFirstGone, "true").build();
        EmptyAndLoadView view = new EmptyAndLoadView(activity, attrs);

        view.showEmptyTip("暂无运势", 0);

        assertEquals(View.VISIBLE, view.getChildAt(0).getVisibility());
        assertEquals("暂无运势", ((TextView) view.findViewById(R.id.vTvTipText)).getText().toString());
    }
}
