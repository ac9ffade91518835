/*
 * Runs Google Sign-In and turns the account into a ThirdUserInFo for a LoginCompleteListener. init
 * must come first to build the client and store the listener. login then either reuses a
 * previously signed-in account or opens the sign-in activity, whose result the host activity must
 * forward to onActivityResult. The single lazily created instance keeps the client and listener
 * between calls.
 */
package talvavan.login.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.http.ThirdUserInFo;

public class GoogleLoginHelper {
    /**
     * Links the sign-in intent started in login to the result accepted in onActivityResult; other
     * request codes are ignored.
     */
    private static final int GMS_SIGN_IN_REQUEST_CODE = 9001;
    private static GoogleLoginHelper instance;
    private Context context;
    private GoogleSignInClient client;
    private LoginCompleteListener listener;

    public static GoogleLoginHelper getInstance() {
        if (instance == null) {
            instance = new GoogleLoginHelper();
        }
        return instance;
    }

    public void init(Context context, LoginCompleteListener listener) {
        this.context = context;
        this.listener = listener;
        // Requests an ID token for the server client id from resources, plus the email, so
        // buildUserInfo can fill the token and email fields.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.platformlogin_gms_server_client_id))
                .requestEmail()
                .build();
        client = GoogleSignIn.getClient(context, options);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != GMS_SIGN_IN_REQUEST_CODE) {
            return;
        }
        Task<GoogleSignInAccount> signInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data);
        ThirdUserInFo third = null;
        try {
            // A failed or cancelled sign-in throws ApiException, which leaves third null, so the
            // listener is called with null.
            GoogleSignInAccount account = signInAccountTask.getResult(ApiException.class);
            third = buildUserInfo(account);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.loginComplete(third);
        }
    }

    public void login(Activity context) {
        // Returns silently if init has not run.
        if (client == null) {
            return;
        }
        GoogleSignInAccount lastAccount = getLastSignedInAccount(context);
        // The cached account is reused without UI only when it already holds the drive.appdata
        // scope; otherwise the sign-in screen opens.
        if (hasDrivePermission(lastAccount)) {
            if (listener != null) {
                ThirdUserInFo user = buildUserInfo(lastAccount);
                listener.loginComplete(user);
            }
        } else {
            context.startActivityForResult(client.getSignInIntent(), GMS_SIGN_IN_REQUEST_CODE);
        }
    }

    private GoogleSignInAccount getLastSignedInAccount(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    private boolean hasDrivePermission(GoogleSignInAccount account) {
        return account != null && GoogleSignIn.hasPermissions(account,
            new Scope("https://www.googleapis.com/auth/drive.appdata"));
    }

    /**
     * Returns null for a null account. Platform 5 marks Google users and gender is always "1";
     * avatar and email are set only when the account has them.
     */
    private ThirdUserInFo buildUserInfo(@Nullable GoogleSignInAccount account) {
        if (account == null) {
            return null;
        }
        ThirdUserInFo third = new ThirdUserInFo();
        third.setPlatform(5);
        third.setToken(account.getIdToken());
        third.setOpenid(account.getId());
        third.setNickName(account.getDisplayName());
        third.setGender("1");
        Uri photoUrl = account.getPhotoUrl();
        if (photoUrl != null) {
            third.setAvatar(photoUrl.toString());
        }
        if (!TextUtils.isEmpty(account.getEmail())) {
            third.setEmail(account.getEmail());
        }
        return third;
    }
}
