/*
 * Two static pass-throughs: one reads the push agent's registration id for the given context, and
 * the other maps a Throwable to ErrorInfo through ThrowableMapper.
 */
package login;

import android.content.Context;

import com.umeng.message.PushAgent;

import httperror.ErrorInfo;
import httperror.ThrowableMapper;

/**
 * The push service's device token, which the login server keeps with the account, and the code and
 * text shown for a failed request.
 */
public class LoginUiHelper {

    public static String getPushToken(Context context) {
        return PushAgent.getInstance(context).getRegistrationId();
    }

    public static ErrorInfo parseError(Throwable e) {
        return ThrowableMapper.toErrorInfo(e);
    }
}
