/*
 * Checks login form input (phone numbers, email, verification codes or passwords, and password
 * confirmation). Each static method returns true when the input passes. Otherwise it shows a toast
 * from the ToastHelper singleton and returns false. The methods share no state and do not call
 * each other.
 */
package app.login;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.ToastHelper;

/**
 * Description:  输入框输入格式验证，提示显示
 */
public class LoginValidator {

    /**
     * 电话不能为空
     *
     * @return true 不为空
     */
    public static boolean checkPhoneNotEmpty(Context context, String code) {
        ToastHelper toast = ToastHelper.getInstance();
        // TextUtils.isEmpty treats both null and "" as empty, so a null input returns here and
        // never reaches a later step.
        if (TextUtils.isEmpty(code)) {
            toast.showToastResId(context, R.string.talvavan_login_hint_phone2);
            return false;
        }

        return true;
    }

    /**
     * @return true 不为空且包含@
     */
    public static boolean checkEmailFormat(Context context, String code) {
        ToastHelper toast = ToastHelper.getInstance();
        if (TextUtils.isEmpty(code)) {
            toast.showToastResId(context, R.string.talvavan_login_hint_phone1);
            return false;
        } else {
            // Only the presence of "@" is checked: "a@" passes, while "ab" fails with the second
            // toast.
            if (!code.contains("@")) {
                toast.showToastResId(context, R.string.talvavan_login_hint_phone_13);
                return false;
            }
        }

        return true;
    }

    /**
     * 输入的验证码不能为空
     *
     * @return true 不为空
     */
    public static boolean checkCodeOrPasswordNotEmpty(Context context, boolean isQuick, String code) {
        ToastHelper toast = ToastHelper.getInstance();
        if (TextUtils.isEmpty(code)) {
            // isQuick only chooses which toast resource is shown; the emptiness test is the same
            // in both modes.
            if (!isQuick) {
                toast.showToastResId(context, R.string.talvavan_login_hint_password_1);
            } else {
                toast.showToastResId(context, R.string.talvavan_login_hint_quick_number);
            }
            return false;
        }

        return true;
    }

    /**
     * 是否为手机格式
     *
     * @return true 格式正确
     */
    public static boolean checkPhoneFormat(Context context, boolean isDomestic, String phone) {
        ToastHelper toast = ToastHelper.getInstance();
        boolean phoneIsEmpty;
        // For non-domestic numbers the literal "00" also counts as empty, so it gets the
        // empty-input toast rather than the format toast.
        if (!isDomestic) {
            phoneIsEmpty = TextUtils.isEmpty(phone) || "00".equals(phone);
        } else {
            phoneIsEmpty = TextUtils.isEmpty(phone);
        }
        if (phoneIsEmpty) {
            toast.showToastResId(context, R.string.talvavan_login_hint_phone);
            return false;
        }

        // Domestic numbers must be exactly 11 digits starting with 1, so "10000000000" passes and
        // "20000000000" fails. Other numbers may be any 8 to 17 digits. phone is non-null here
        // because the empty check has already returned.
        String regex = isDomestic ? "^1[0-9]{10}$" : "^[0-9]{8,17}$";
        if (!phone.matches(regex)) {
            toast.showToastResId(context, R.string.talvavan_login_hint_phone_3);
            return false;
        }

        return true;
    }

    /**
     * 是否为空
     *
     * @return true 不为空
     */
    public static boolean checkNotEmpty(Context context, String password) {
        ToastHelper toast = ToastHelper.getInstance();
        boolean isEmpty = TextUtils.isEmpty(password);
        if (isEmpty) {
            toast.showToastResId(context, R.string.talvavan_login_hint_password_8);
        }

        // Negated so that true still means "not empty", matching the other checks.
        return !isEmpty;
    }

    /**
     * 是否为密码格式
     *
     * @return true 格式正确
     */
    public static boolean checkPasswordFormat(Context context, String pwd) {
        ToastHelper toast = ToastHelper.getInstance();
        if (TextUtils.isEmpty(pwd)) {
            toast.showToastResId(context, R.string.talvavan_login_hint_password_1);
            return false;
        }
        // Allows ASCII letters and digits only, 6 to 18 characters: "abc123" passes, while "abc12"
        // (too short) and "abc 123" (contains a space) fail.
        String regex = "^[a-zA-Z0-9]{6,18}$";
        if (!pwd.matches(regex)) {
            toast.showToastResId(context, R.string.talvavan_login_hint_password_9);
            return false;
        }

        return true;
    }

    /**
     * 两次输入的密码是否一致
     */
    public static boolean checkPasswordMatch(Context context, String password, String newPassword) {
        ToastHelper toast = ToastHelper.getInstance();
        if (TextUtils.isEmpty(newPassword)) {
            toast.showToastResId(context, R.string.talvavan_login_hint_password_4);
            return false;
        }
        // The comparison is exact and case-sensitive. Only newPassword is tested for emptiness, so
        // an empty password with a non-empty newPassword reaches the mismatch toast.
        if (!newPassword.equals(password)) {
            toast.showToastResId(context, R.string.talvavan_login_hint_password_10);
            return false;
        }

        return true;
    }
}
