// Stand-in for Google Mobile Ads' RequestConfiguration: settings for every ad request.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {

    public static final class Builder {
        /**
         * The ids are dropped here, whereas the SDK's builder keeps them.
         */
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
