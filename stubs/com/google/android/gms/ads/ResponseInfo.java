// Stand-in for Google Mobile Ads' ResponseInfo: how a loaded ad was served. No ad loads from the
// stand-in SDK, so none is made.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return null;
    }

    public String getMediationAdapterClassName() {
        return null;
    }
}
