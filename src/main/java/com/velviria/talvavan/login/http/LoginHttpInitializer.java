/*
 * The constructor does all the work: it initialises OkGo only when no context is set yet and the
 * given context is the Application itself, so an Activity context leaves OkGo as it is; it also
 * replaces EncryptUtils' key on every construction.
 */
package com.velviria.talvavan.login.http;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.OkGo;

import oms.mmc.util.BrowserUtil;

/**
 * Readies the login requests when UserSession starts: OkGo with the application (when the app has
 * not already done so) and the sign-in server's public key from the manifest (LOGIN_PUBLIC_KEY).
 */
public class LoginHttpInitializer {

    public LoginHttpInitializer(Context context) {
        if (OkGo.getInstance().getContext() == null && context instanceof Application) {
            OkGo.getInstance().init((Application) context);
        }
        EncryptUtils.setPublicKey(BrowserUtil.getMetaData(context, "LOGIN_PUBLIC_KEY"));
    }
}
