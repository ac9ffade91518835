// Stand-in for Google Play services' GooglePlayServicesRepairableException; the app only catches it.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
