package login;

import android.content.Context;

import com.umeng.message.PushAgent;

/**
 * The push service's device token, which the login server keeps with the account.
 */
public class LoginUiHelper {

    public static String getPushToken(Context context) {
        return PushAgent.getInstance(context).getRegistrationId();
    }
}
