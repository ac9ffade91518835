/*
 * Runs Facebook sign-in through the SDK's LoginManager and turns the Graph "me" profile into a
 * ThirdUserInFo for a LoginCompleteListener. Call init first, which stores the listener and
 * registers the callback, then login. The hosting activity must forward onActivityResult here so
 * the CallbackManager can deliver the result. Both a fresh login and an already valid token end in
 * requestProfile, which answers the listener asynchronously.
 */
package talvavan.login.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.velviria.talvavan.login.http.ThirdUserInFo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

public class FacebookLoginHelper {
    /**
     * Created on the first getInstance call and reused from then on.
     */
    private static FacebookLoginHelper instance;
    private CallbackManager callbackManager;
    private LoginCompleteListener listener;

    public static FacebookLoginHelper getInstance() {
        if (instance == null) {
            instance = new FacebookLoginHelper();
        }
        return instance;
    }

    /**
     * Each call replaces the listener and builds a new CallbackManager; context is not used.
     */
    public void init(Context context, LoginCompleteListener listener) {
        this.listener = listener;
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
            new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // Only success goes on to the profile request; onCancel and onError below do
                    // nothing, so the listener is not called in those cases.
                    requestProfile(loginResult.getAccessToken());
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException error) {
                }
            }
        );
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void login(Activity activity) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A missing or expired token opens the login UI with profile and email read permissions; a
        // valid one goes straight to the profile fetch.
        if (accessToken == null || accessToken.isExpired()) {
            LoginManager.getInstance().logInWithReadPermissions(
                activity,
                Arrays.asList("public_profile", "email")
            );
        } else {
            requestProfile(accessToken);
        }
    }

    private void requestProfile(AccessToken token) {
        GraphRequest request = GraphRequest.newMeRequest(token,
            new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject json, GraphResponse response) {
                    ThirdUserInFo userInfo;
                    try {
                        userInfo = new ThirdUserInFo();
                        userInfo.setPlatform(1);
                        // getString throws if "id" is absent, and the email read below does the
                        // same. Either lands in the catch, so the listener receives null; name is
                        // optional.
                        userInfo.setOpenid(json.getString("id"));

                        if (json.has("name")) {
                            userInfo.setNickName(json.getString("name"));
                        }

                        // The avatar address is built from the openid, not taken from the picture
                        // field that was requested.
                        String avatar = "https://graph.facebook.com/"
                            + userInfo.getOpenid() + "/picture?type=large";
                        userInfo.setAvatar(avatar);
                        // Gender is always "m"; platform 1 tags the user as coming from Facebook.
                        userInfo.setGender("m");
                        userInfo.setEmail(json.getString("email"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        userInfo = null;
                    }

                    if (listener != null) {
                        listener.loginComplete(userInfo);
                    }
                }
            }
        );

        Bundle parameters = new Bundle();
        // Limits the Graph response to these fields.
        parameters.putString("fields", "id,name,email,picture");
        request.setParameters(parameters);
        request.executeAsync();
    }
}
