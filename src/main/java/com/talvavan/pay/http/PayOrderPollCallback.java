/*
 * Handles each order-status poll response: a paid order, or any result once the attempt passes 2,
 * goes to the caller. An unpaid or empty result, or an error, schedules another query 1.5 seconds
 * later on the given handler. The fields carry what the retry Runnables need to call
 * PayHttpApi.pollOrder again with the attempt raised by one.
 */
package com.talvavan.pay.http;

import android.content.Context;
import android.os.Handler;

import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.ResultCallback;
import com.talvavan.pay.PayHelper;
import com.lzy.okgo.request.GetRequest;

import net.alvatec.HttpResponse;

class PayOrderPollCallback extends HttpCallback<PayOrderModel> {
    final Context context;
    /**
     * Attempt number of this query; values above 2 end the poll.
     */
    final int attempt;
    final ResultCallback callback;
    final Handler handler;
    final String tag;
    final String orderId;
    final String userId;
    final GetRequest request;

    PayOrderPollCallback(Context context, int attempt, ResultCallback callback, Handler handler, String tag, String orderId, String userId, GetRequest request) {
        this.context = context;
        this.attempt = attempt;
        this.callback = callback;
        this.handler = handler;
        this.tag = tag;
        this.orderId = orderId;
        this.userId = userId;
        this.request = request;
    }

    @Override
    public void onError(HttpResponse<PayOrderModel> response) {
        if (PayHelper.isContextInvalid(context)) {
            return;
        }

        if (attempt > 2) {
            if (callback != null) {
                callback.onResult(response.getData());
            }
        } else {
            handler.postDelayed(new PollRetryOnError(this), 1500L);
        }
        // Errors are logged on every attempt, including those that will be retried.
        PayHttpApi.logError(context, request, response);

    }

    @Override
    public void onSuccess(HttpResponse<PayOrderModel> response) {
        if (PayHelper.isContextInvalid(context)) {
            return;
        }

        // Null data counts as unpaid and is retried like an unpaid order.
        if (response.getData() == null || !response.getData().isPay()) {
            if (attempt > 2) {
                if (callback != null) {
                    callback.onResult(response.getData());
                }
            } else {
                handler.postDelayed(new PollRetryOnSuccess(this), 1500L);
            }
        } else {
            if (callback != null) {
                callback.onResult(response.getData());
            }
        }
    }
}
