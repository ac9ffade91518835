// Stand-in for OkGo's HttpMethod (com.lzy.net:okgo, not served): the HTTP verbs, printed as sent.
package com.lzy.okgo.model;

public enum HttpMethod {
    /**
     * Unlike OkGo's HttpMethod, these constants carry no hasBody() method.
     */
    GET, POST, PUT, DELETE, HEAD, PATCH, OPTIONS, TRACE
}
