package app.callback;

import java.util.List;
import java.util.Map;

/**
 * The boolean result is handed back to the caller, which decides what it means for the request.
 */
public interface ResponseHeaderCallback extends ResUtil {

    /**
     * @param httpCode 联网返回的http状态码
     * @param headers  联网返回的http返回头
     */
    boolean onResponseHeader(int httpCode, Map<String, List<String>> headers, Object context);

}
