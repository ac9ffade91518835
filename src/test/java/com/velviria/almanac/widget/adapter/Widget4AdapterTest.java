/*
 * Binds one row of Widget4Adapter by hand: the binding comes from inflateBinding, a Widget4Data of
 * two items goes through bindItem, and each item's title must land in its own name text, first
 * then second.
 */
package com.velviria.almanac.widget.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.velviria.almanac.base.adapter.RecyclerHolder;
import com.velviria.almanac.base.bean.WidgetItemBean;
import com.velviria.almanac.widget.databinding.WidgetItem4Binding;

import java.util.Arrays;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A row of two widget tiles in the widget lists. */
@RunWith(RobolectricTestRunner.class)
public class Widget4AdapterTest {

    @Test
    public void aRowBuiltWithTwoWidgetsShowsBothTiles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The click callback is a Kotlin function type, so the Java lambda must return
        // Unit.INSTANCE.
        Widget4Adapter adapter = new Widget4Adapter(item -> Unit.INSTANCE);
        WidgetItem4Binding binding = adapter.inflateBinding(LayoutInflater.from(activity), new FrameLayout(activity));
        Widget4Adapter.Widget4Data row = new Widget4Adapter.Widget4Data(Arrays.asList(widget("我的木鱼"), widget("万年历")));

        adapter.bindItem(binding, row, new RecyclerHolder(binding));

        assertEquals("我的木鱼", binding.tvName1.getText().toString());
        assertEquals("万年历", binding.tvName2.getText().toString());
    }

    private static WidgetItemBean widget(String title) {
        // Only the title argument, next to last, is read by the test; the other constructor values
        // fill the positions the constructor requires.
        return new WidgetItemBean(null, null, null, null, 1, null, 0, null, null, 2, 0, title, 1);
    }
}
