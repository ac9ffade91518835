package com.velviria.callerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.pay.MMCPayFragment;
import oms.mmc.pay.PayIntentParams;

/** The shop's pay page hosts the pay fragment; leaving it without paying reports the purchase as not made. */
@RunWith(RobolectricTestRunner.class)
public class MMCPayActivityTest {

    @Test
    public void leavingWithoutPayingReportsNoPurchase() {
        PayIntentParams params = new PayIntentParams();
        params.productId = "10207";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MMCPayActivity.class)
                .putExtra("com_velviria_pay_intent_params", params);
        MMCPayActivity activity = Robolectric.buildActivity(MMCPayActivity.class, intent).setup().get();
        assertTrue(activity.payFragment instanceof MMCPayFragment);

        activity.onBackPressed();

        assertEquals(1003, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
