// Stand-in for Huawei HMS's Status: the status code of a failed call.
package com.huawei.hms.support.api.client;

public class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
