/*
 * Declares an empty final class with no fields or methods.
 */
package com.talvavan.pay.paypal;

public final class PayPalHelper {
}
