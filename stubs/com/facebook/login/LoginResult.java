// Stand-in for the Facebook SDK's LoginResult: what a successful login grants. The stand-in
// login never succeeds, so none is made.
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {
    private LoginResult() {
    }

    public AccessToken getAccessToken() {
        return null;
    }
}
