/*
 * Base PayPal launcher whose launch method does nothing, so a launch happens only if a subclass
 * overrides it.
 */
package com.talvavan.pay.paypal;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public class PayPalStarter {

    public void launch(FragmentActivity context, String data, Function2<Integer, Intent, Unit> function) {
        //默认空实现
    }
}
