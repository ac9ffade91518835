// Stand-in for Google Play services' ApiException: a failed API call and its Status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(Status status) {
        // Keeps the code only as the message; there is no getStatusCode(), unlike the real class.
        super(String.valueOf(status.getStatusCode()));
    }
}
