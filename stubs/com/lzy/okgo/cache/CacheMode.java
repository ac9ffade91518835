// Stand-in for OkGo's CacheMode (com.lzy.net:okgo, not served), with the app's VALID_FOR_TODAY:
// DEFAULT asks the server with the stored validators and uses the entry on 304; NO_CACHE neither reads
// nor stores; REQUEST_FAILED_READ_CACHE falls back to the entry when the request fails;
// IF_NONE_CACHE_REQUEST uses a live entry and asks the server only without one; VALID_FOR_TODAY does
// the same with entries stored today.
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * OkGo's FIRST_CACHE_THEN_REQUEST mode is not defined in this stub.
     */
    DEFAULT, NO_CACHE, REQUEST_FAILED_READ_CACHE, IF_NONE_CACHE_REQUEST, VALID_FOR_TODAY
}
