// Stand-in for Google Play services' AdvertisingIdClient: there is no Google Play services here,
// so asking for the advertising id throws GooglePlayServicesNotAvailableException.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public final class AdvertisingIdClient {
    private static final int SERVICE_MISSING = 1;

    private AdvertisingIdClient() {
    }

    /**
     * Skips the real call's main-thread check, which throws IllegalStateException.
     */
    public static Info getAdvertisingIdInfo(Context context) throws GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(SERVICE_MISSING);
    }

    public static final class Info {
        private Info() {
        }

        public String getId() {
            return null;
        }
    }
}
