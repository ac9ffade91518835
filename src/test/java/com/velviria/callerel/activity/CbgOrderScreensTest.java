/*
 * Robolectric tests of two goods-order screens, each reached by starting from a bare Activity and
 * calling `ActivityNavigator`. Each target activity is then built from the intent the shadow
 * captured, so the screen receives exactly the extras the navigator packed. The area test types
 * into two fields, confirms, and reads the result code and intent the screen set. The paid-page
 * test builds the goods from JSON with Gson and checks the sentence made from its name and the
 * days string.
 */
package com.velviria.callerel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.callerel.core.ActivityNavigator;

/** The goods order's screens: the delivery area hands the typed address back; the paid page names the goods and its days. */
@RunWith(RobolectricTestRunner.class)
public class CbgOrderScreensTest {

    @Test
    public void theAreaChoiceHandsTheAddressBack() {
        // A plain, fully set-up Activity acts as the caller; its shadow records what it starts.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startAreaChoice(detail);
        // Reading the for-result queue means this test passes only when the area screen is started
        // for a result.
        Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
        CbgAreaChoiceActivity area = Robolectric.buildActivity(CbgAreaChoiceActivity.class, started).setup().get();
        ((EditText) area.findViewById(R.id.cbg_area_province)).setText("广东");
        ((EditText) area.findViewById(R.id.cbg_area_city)).setText("广州");
        area.findViewById(R.id.cbg_area_ok).performClick();

        // The confirm click must set `RESULT_AREA` as the result code.
        assertEquals(CbgAreaChoiceActivity.RESULT_AREA, shadowOf(area).getResultCode());
        Intent address = shadowOf(area).getResultIntent();
        assertEquals("广东", address.getStringExtra("province"));
        assertEquals("广州", address.getStringExtra("city"));
        // No country is typed, yet "中国" is returned, so the screen supplies it itself.
        assertEquals("中国", address.getStringExtra("country"));
    }

    @Test
    public void thePaidPageNamesTheGoodsAndItsDays() {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ShengPinBaseInfo goods = new Gson().fromJson("{\"goods_id\":1,\"goods_name\":\"貔貅\"}", ShengPinBaseInfo.class);
        // The days reach the navigator as the string "30", not a number.
        ActivityNavigator.startPayResult(detail, goods, "30");
        CbgPayResultActivity paid = Robolectric.buildActivity(CbgPayResultActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Name and days are placed into one sentence, with spaces around the day count.
        assertEquals("貔貅 已恭请，供奉 30 天", ((TextView) paid.findViewById(R.id.cbg_pay_result_tv)).getText().toString());
    }
}
