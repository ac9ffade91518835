// Stand-in for the Facebook SDK's AccessToken. Nobody is logged in to Facebook here, so there is
// never a current token.
package com.facebook;

public final class AccessToken {

    private AccessToken() {
    }

    /**
     * Always null in this stub, whereas the Facebook SDK returns the logged-in user's token.
     */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public boolean isExpired() {
        return true;
    }
}
