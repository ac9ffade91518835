// Stand-in for OkGo's HttpHeaders (com.lzy.net:okgo, not served): the headers a request sends.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        if (headers != null) headersMap.putAll(headers.headersMap);
    }

    @Override
    public String toString() {
        return headersMap.toString();
    }
}
