// Stand-in for Facebook Audience Network's AdSettings.
package com.facebook.ads;

public final class AdSettings {

    private AdSettings() {
    }

    /**
     * This stub ignores the hash, whereas the SDK marks that device to receive test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
