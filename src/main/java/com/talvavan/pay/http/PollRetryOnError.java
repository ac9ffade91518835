/*
 * Runnable posted after a failed poll query; running it starts the next query with the attempt
 * raised by one.
 */
package com.talvavan.pay.http;

class PollRetryOnError implements Runnable {
    final PayOrderPollCallback outer;

    PollRetryOnError(PayOrderPollCallback poll) {
        outer = poll;
    }

    @Override
    public void run() {
        PayHttpApi.pollOrder(outer.context, outer.tag, outer.handler, outer.orderId,
                outer.userId, outer.attempt + 1, outer.callback);
    }
}
