package app.callback;

/**
 * Called with the request that produced the response, so one callback can tell several requests
 * apart.
 */
public interface ResponseCallback extends ResUtil {

    /**
     * @param requestInfo 请求信息
     * @param response    返回信息
     */
    void onResponse(RequestInfo requestInfo, Object response);

}
