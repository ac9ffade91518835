// Stand-in for OkGo's adapter.Call (com.lzy.net:okgo, not served): what Request.adapt() gives, to run
// the request now (execute()) or in the background (execute(callback)).
package com.lzy.okgo.adapter;

import callback.RequestCallback;
import net.alvatec.HttpResponse;

/**
 * Unlike OkGo's Call, this interface has no isExecuted, clone or getRequest, and its execute()
 * declares no checked exception.
 */
public interface Call<T> {
    HttpResponse<T> execute();

    void execute(RequestCallback<T> callback);

    void cancel();

    boolean isCanceled();
}
