/*
 * Callback receiving a network response together with a caller-supplied context object.
 */
package app.callback;

import anetwork.channel.aidl.c_2;

public interface FinishCallback extends ResUtil {

    /**
     * @param response 联网返回的信息
     */
    void onFinish(c_2 response, Object context);

}
