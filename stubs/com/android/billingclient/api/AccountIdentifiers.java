// Stand-in for Google Play Billing's AccountIdentifiers under the R8 names the app calls:
// a() = getObfuscatedAccountId(), b() = getObfuscatedProfileId().
package com.android.billingclient.api;

public final class AccountIdentifiers {
    private final String accountId;
    private final String profileId;

    AccountIdentifiers(String accountId, String profileId) {
        this.accountId = accountId;
        this.profileId = profileId;
    }

    public String a() {
        return accountId;
    }

    public String b() {
        return profileId;
    }
}
