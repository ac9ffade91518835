/*
 * Runnable posted after an unpaid or empty poll result; it starts the next query with the attempt
 * raised by one.
 */
package com.talvavan.pay.http;

class PollRetryOnSuccess implements Runnable {
    final PayOrderPollCallback outer;

    PollRetryOnSuccess(PayOrderPollCallback poll) {
        outer = poll;
    }

    @Override
    public void run() {
        PayHttpApi.pollOrder(outer.context, outer.tag, outer.handler, outer.orderId,
                outer.userId, outer.attempt + 1, outer.callback);
    }
}
