/*
 * Robolectric test that saves a goods into `GoodsDatabase` and asks `ActivityNavigator` to open
 * its detail. It checks that the captured for-result intent names `CbgShengPinActivity`, builds
 * the page from that intent, and reads the goods' name from the top title. The main looper is
 * idled after setup, so work the page posts during creation runs before the title is read.
 */
package com.velviria.callerel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.callerel.core.ActivityNavigator;
import data.GoodsDatabase;

/** A goods of the shop opens its detail page, titled with the goods' name. */
@RunWith(RobolectricTestRunner.class)
public class CbgShengPinActivityTest {

    @Test
    public void goodsOpensItsDetail() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Besides id and name, the goods carries a type and one pay point of 30 days at "68.00".
        ShengPinBaseInfo goods = new Gson().fromJson("{\"goods_id\":1,\"goods_name\":\"貔貅\",\"goods_type\":\"cai\","
                + "\"goods_pay_point\":[{\"expire_day\":30,\"pay_price\":\"68.00\"}]}", ShengPinBaseInfo.class);
        // Saved before navigating, so the row exists when the detail page is created from the
        // intent.
        GoodsDatabase.getInstance(home).saveGoodsInfo(goods);
        ActivityNavigator.startProductDetail(home, goods);
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        // Only the target class is checked; the extras are exercised by building the page below.
        assertEquals(CbgShengPinActivity.class.getName(), started.getComponent().getClassName());

        CbgShengPinActivity detail = Robolectric.buildActivity(CbgShengPinActivity.class, started).setup().get();
        // Without this idle, anything the page posts to the main looper would not yet have run
        // when the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("貔貅", ((TextView) detail.findViewById(R.id.cbg_top_title)).getText().toString());
    }
}
