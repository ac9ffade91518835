/*
 * Creates the payment activity with PayParams for one product, feeds its onActivityResult the pay
 * page's reply, then reads the result the activity sets for itself. Status 4 must be reported as 3
 * and finish the activity. Status 2 passes through, with the order_id taken from the reply's order
 * JSON and returned as pay_order_data.
 */
package com.velviria.almanac.base.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Only a pay page that answers status 2 counts as paid; any other answer is reported as a failed purchase. */
@RunWith(RobolectricTestRunner.class)
public class BraraTraActivityTest {

    private static BraraTraActivity open() {
        PayParams.Products product = new PayParams.Products();
        product.setId("p1");
        PayParams params = PayParams.genPayParams(RuntimeEnvironment.getApplication(), "10207", "dade", "contact",
                new RecordModel(), Collections.singletonList(product));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BraraTraActivity.class)
                .putExtra("com_velviria_pay_intent_params", params);
        // Only create() is run, so onActivityResult reaches an activity that was never started or
        // resumed.
        return Robolectric.buildActivity(BraraTraActivity.class, intent).create().get();
    }

    private static Intent answer(int status) {
        return new Intent().putExtra("pay_order_data", "{\"order_id\":\"o1\"}").putExtra("pay_status", status);
    }

    @Test
    public void onlyStatusTwoIsAPurchase() {
        BraraTraActivity cancelled = open();
        // Both replies use request code 567, so pay_status is the only thing that differs between
        // the two cases.
        cancelled.onActivityResult(567, Activity.RESULT_OK, answer(4));
        assertEquals(3, shadowOf(cancelled).getResultIntent().getIntExtra("pay_status", 0));
        assertTrue(cancelled.isFinishing());

        BraraTraActivity paid = open();
        paid.onActivityResult(567, Activity.RESULT_OK, answer(2));
        assertEquals(2, shadowOf(paid).getResultIntent().getIntExtra("pay_status", 0));
        assertEquals("o1", shadowOf(paid).getResultIntent().getStringExtra("pay_order_data"));
    }
}
