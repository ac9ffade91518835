/*
 * Static helpers that turn the login server's JSON into what the session keeps: the token JSON
 * with a login stamp, a TokenModel, the user profile and a uuid, plus one that edits the saved
 * profile. Parse failures come back as null instead of exceptions, except in updateUserPhone,
 * which logs them and saves nothing.
 */
package com.velviria.talvavan.login.http;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.almanac.util.res.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import login.UserSession;

/**
 * Reads the login server's answers.
 */
public class LoginHttpUtils {

    /**
     * The token JSON to keep: the answer's token, stamped with the device time of the login.
     * Null when the answer is not a JSON object.
     */
    public static String parseTokenJson(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // Milliseconds since the epoch; put replaces any login_time the answer already had.
            json.put("login_time", System.currentTimeMillis());
            return json.toString();
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Null when the JSON holds no access token.
     */
    public static TokenModel parseToken(String tokenJson) {
        TokenModel model = TextUtils.isEmpty(tokenJson) ? null : GsonUtils.fromJson(tokenJson, TokenModel.class);
        // A token that parses but has an empty access token counts as no token.
        return model == null || TextUtils.isEmpty(model.getAccessToken()) ? null : model;
    }

    public static TalvavanUserInFo parseUserInfo(String userJson) {
        return TextUtils.isEmpty(userJson) ? null : GsonUtils.fromJson(userJson, TalvavanUserInFo.class);
    }

    public static String parseUuid(String data) {
        try {
            // optString gives "" when uuid is absent; null comes only from text that is not a JSON
            // object.
            return new JSONObject(data).optString("uuid");
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Keeps the new phone number in the saved user info.
     */
    public static void updateUserPhone(Context context, String phone) {
        UserSession session = UserSession.getInstance();
        try {
            JSONObject json = new JSONObject(session.getSavedUserJson(context));
            json.put("phone", phone);
            // Saves the edited JSON and the profile parsed from it together so both agree; "phone"
            // is the key TalvavanUserInFo maps to its phone field.
            session.saveUserInfo(context, json.toString(), parseUserInfo(json.toString()));
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
