// Stand-in for the SecNeo (Bangcle) app-hardening SDK's Helper: there is no hardened package to
// unpack here, so installing does nothing.
package com.secneo.mmb;

import android.app.Application;

public final class Helper {

    private Helper() {
    }

    public static void install(Application application) {
    }
}
