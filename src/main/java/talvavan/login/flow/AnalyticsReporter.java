/*
 * Static wrappers that forward login-flow events to the EventTracker singleton, each through its
 * own builder. Every method first asks isTrackingDisabled and returns early if it says true;
 * otherwise it builds one event and hands it off. The page, login and phone events end with
 * report(), while the profile, info-save and registration events fill user fields from a
 * TalvavanUserInFo and end with send(). No state is kept, so calls may come in any order.
 */
package talvavan.login.flow;

import com.velviria.talvavan.login.http.TalvavanUserInFo;

import app.tracking.EventTracker;

public class AnalyticsReporter {
    /**
     * The single switch consulted by all six tracking methods; it returns false as written, so
     * every event is passed on.
     */
    private static boolean isTrackingDisabled() {
        return false;
    }

    public static void trackPageView(String page) {
        if (isTrackingDisabled()) {
            return;
        }

        // The page argument is recorded through setLoginWay, not as a separate page field.
        EventTracker.getInstance()
                .newProfileBuilder()
                .setLoginWay(page)
                .build()
                .report();
    }

    public static void trackLogin() {
        if (isTrackingDisabled()) {
            return;
        }

        EventTracker.getInstance()
                .newAliasBuilder()
                .build()
                .report();
    }

    public static void trackPhoneLogin() {
        if (isTrackingDisabled()) {
            return;
        }

        // The registration way is always the fixed value "phone".
        EventTracker.getInstance()
                .newUserPropsBuilder()
                .setRegistWay("phone")
                .build()
                .report();
    }

    public static void trackProfileUpdate(TalvavanUserInFo info,
                                           String from,
                                           String to,
                                           String email,
                                           String phone) {
        if (isTrackingDisabled()) {
            return;
        }

        // info must not be null, since its getters are called without a check; the phone number
        // from info fills both the phone and alias fields.
        EventTracker.getInstance()
                .newCommonInfoBuilder()
                .setAppUserId(info.getUserId())
                .setBirthday(from)
                .setUsername(info.getNickName())
                .setPhone(info.getPhone())
                .setGender(to)
                .setMail(info.getEmail())
                .setMaritalStatus(email)
                .setWorkStatus(phone)
                .setAlias(info.getPhone())
                .build()
                .send();
    }

    public static void trackUserInfoSave(TalvavanUserInFo info,
                                          String from,
                                          String to,
                                          String email,
                                          String phone) {
        if (isTrackingDisabled()) {
            return;
        }

        // Same field mapping as trackProfileUpdate but on the info-update builder, so the two
        // events differ only in builder type.
        EventTracker.getInstance()
                .newInfoUpdateBuilder()
                .setAppUserId(info.getUserId())
                .setBirthday(from)
                .setUsername(info.getNickName())
                .setPhone(info.getPhone())
                .setGender(to)
                .setMail(info.getEmail())
                .setMaritalStatus(email)
                .setWorkStatus(phone)
                .setAlias(info.getPhone())
                .build()
                .send();
    }

    public static void trackRegistration(TalvavanUserInFo info) {
        if (isTrackingDisabled()) {
            return;
        }

        // Only the user id from info is sent; info must not be null.
        EventTracker.getInstance()
                .newEventInfoBuilder()
                .setAppUserId(info.getUserId())
                .build()
                .send();
    }
}
