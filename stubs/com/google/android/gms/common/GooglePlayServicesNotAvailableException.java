// Stand-in for Google Play services' GooglePlayServicesNotAvailableException: thrown by the
// stand-ins that would need Google Play services, which this build does not have.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
