/*
 * Runs the login screen. It switches between a quick mode (phone plus verification code) and an
 * account mode (phone, username or email plus password). Every submit and third-party button is
 * gated on the privacy checkbox, and the collected input goes to mLoginUIHelper or to the strategy
 * returned by createLoginHandler. onViewCreated reads the online flag that hides the register and
 * forgot controls, builds the title bar, obtains the third-party strategy and then wires the views
 * in getView, so the flag and the strategy exist before the views use them. Third-party results
 * come back through loginComplete, and activity results are forwarded to the Facebook and Google
 * helpers.
 */
package com.velviria.talvavan.login.fragment;

import login.UserSession;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import talvavan.login.flow.FacebookLoginHelper;
import talvavan.login.flow.GoogleLoginHelper;
import talvavan.login.flow.LoginCompleteListener;
import talvavan.login.flow.ThirdLoginStrategy;
import talvavan.login.flow.CommonUtils;
import talvavan.login.flow.LoginController;
import talvavan.login.flow.LoginPrefs;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.http.AuthApi;
import com.velviria.talvavan.login.http.ThirdUserInFo;
import com.velviria.talvavan.login.view.LogintabLayout;

import app.sdk.OnlineParams;
import app.sdk.UmengAnalytics;

import callback.ResponseCallback;

import oms.mmc.util.CancelConfirmDialog;

import org.json.JSONObject;

import net.alvatec.HttpResponse;

/**
 * getView passes this fragment to setWayChange as the tabs' WayChangeListener. It is also the
 * LoginCompleteListener handed to every third-party login call on mThirdLoginHelper.
 */
public class LoginFragment extends LoginCommonFragment implements LoginCompleteListener, LogintabLayout.WayChangeListener {
    protected LinearLayout mLoginOtherWxBtn;
    protected LinearLayout mLoginOtherQqBtn;
    protected LinearLayout mLoginOtherWbBtn;
    protected LinearLayout mLoginOtherFbBtn;
    protected LinearLayout mLoginOtherGoogleBtn;
    protected Button mLoginForgotBtn;
    protected LogintabLayout mLogintabLayout;
    protected EditText mPasswordEt;
    protected ImageView mPasswordIv;
    protected View mPasswordLayout;
    protected CheckBox privacyCheckBox;
    /**
     * True selects quick mode, which uses the verification code; false selects account mode, which
     * uses the password. getView sets it to true before the first setLoginWay, and both
     * loginHandle and setLoginWay branch on it.
     */
    protected boolean loginDirect = false;
    /**
     * Label of the last third-party provider tapped. Each handler sets it just before starting its
     * login, and loginComplete reports it as the analytics value.
     */
    private String loginWay = "";

    /**
     * Created in onViewCreated before getView wires the buttons, so no third-party handler can be
     * reached while it is still null.
     */
    protected ThirdLoginStrategy mThirdLoginHelper;
    /**
     * Set only when the online parameter login_hide_button equals exactly "true". It blanks the
     * register text in setTitleBar and hides the forgot button and the tabs in getView.
     */
    private boolean isHideLoginButton = false;

    protected FrameLayout mOtherLine;
    protected ImageView mAppIconView;

    /**
     * Any code other than CN, compared case-insensitively, switches to account mode and hides the
     * tabs, so "cn" keeps both modes. A null code also takes this path, because equalsIgnoreCase
     * returns false for null.
     */
    private void foreignLogin(String countryCode) {
        if (!"CN".equalsIgnoreCase(countryCode)) {//外国手机，只能账号登陆
            loginDirect(false);
            mLogintabLayout.hideTabs();
        }
    }

    /**
     * Shows a non-cancelable progress dialog, then fetches the position JSON and applies its
     * country_id. The code goes to foreignLogin and is saved with the current time through
     * LoginPrefs. Each callback returns early when LoginController reports the activity invalid,
     * so nothing touches the dialog or views after the screen is gone.
     */
    private void handleforeign() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("请稍等...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AuthApi.fetchPositionJson(getActivity(), new ResponseCallback() {
            @Override
            public void onFinish() {
                if (LoginController.isActivityInvalid(getActivity())) {
                    return;
                }
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                if (LoginController.isActivityInvalid(getActivity())) {
                    return;
                }
                progressDialog.dismiss();
                // If the body is not JSON or has no country_id, getString throws before
                // foreignLogin and the save run. The exception is swallowed, so the current mode
                // stays as it is.
                try {
                    String json = response.getData();
                    JSONObject obj = new JSONObject(json);
                    String code = obj.getString("country_id");
                    foreignLogin(code);
                    LoginPrefs.saveUserLocation(getActivity(),code,System.currentTimeMillis());
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                // A failed response goes through the same parsing as a successful one, so a
                // failure body that still carries country_id is applied.
                onSuccess(response);
            }
        });
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected void closeInput() {
        super.closeInput();
        // Beyond what the base class closes, this also hides the keyboard attached to the password
        // field.
        mInputMethodManager.hideSoftInputFromWindow(mPasswordEt.getWindowToken(), 0);
    }

    @Override
    public void confirmBtnClick() {
        // Login is refused with a long toast until the privacy checkbox is ticked. The same check
        // guards each third-party button in onClick.
        if (!privacyCheckBox.isChecked()) {
            Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
            return;
        }
        loginHandle();
    }

    protected void fackBookHandle() {
        loginWay = "fackBook";
        mThirdLoginHelper.loginFacebook(getActivity(), this);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_login_frag, container, false);
    }

    @Override
    public int getPageType() {
        return 1;
    }

    /**
     * Binds the views and decides which third-party buttons show. The custom-UI flag first picks a
     * set: Fb and Google when it is true, Wx, Qq and Wb otherwise. Each availability query on
     * mILoginMsgClick can then only hide more. For example, custom UI with haveGoogle false leaves
     * only Fb.
     */
    protected void getView(View view) {
        mConfirmBtn.setText(R.string.talvavan_login_login_text);
        mAppIconView = view.findViewById(R.ViewIds.talvavan_login_app_icon_iv);
        mLogintabLayout = view.findViewById(R.ViewIds.talvavan_login_tab);
        mLogintabLayout.setWayChange(this);
        mPasswordLayout = view.findViewById(R.ViewIds.talvavan_login_password_layout);
        mPasswordEt = view.findViewById(R.ViewIds.talvavan_login_password_et);
        mPasswordIv = view.findViewById(R.ViewIds.talvavan_login_password_iv);
        mPasswordIv.setOnClickListener(this);
        mLoginForgotBtn = view.findViewById(R.ViewIds.talvavan_login_forgot_btn);
        mLoginForgotBtn.setOnClickListener(this);

        mOtherLine = view.findViewById(R.ViewIds.talvavan_login_other_line);
        mLoginOtherWxBtn = view.findViewById(R.ViewIds.talvavan_login_other_wx_btn);
        mLoginOtherWxBtn.setOnClickListener(this);
        mLoginOtherQqBtn = view.findViewById(R.ViewIds.talvavan_login_other_qq_btn);
        mLoginOtherQqBtn.setOnClickListener(this);
        mLoginOtherWbBtn = view.findViewById(R.ViewIds.talvavan_login_other_weibo_btn);
        mLoginOtherWbBtn.setOnClickListener(this);
        mLoginOtherFbBtn = view.findViewById(R.ViewIds.talvavan_login_other_facebook_btn);
        mLoginOtherFbBtn.setOnClickListener(this);
        mLoginOtherGoogleBtn = view.findViewById(R.ViewIds.talvavan_login_other_google_btn);
        mLoginOtherGoogleBtn.setOnClickListener(this);

        if (UserSession.getInstance().getLoginApi().isCustomLoginUi()) {
            mLoginOtherWxBtn.setVisibility(View.GONE);
            mLoginOtherQqBtn.setVisibility(View.GONE);
            mLoginOtherWbBtn.setVisibility(View.GONE);
        } else {
            mLoginOtherFbBtn.setVisibility(View.GONE);
            mLoginOtherGoogleBtn.setVisibility(View.GONE);
        }

        if (mILoginMsgClick != null) {
            //条件不满足时，隐藏相应的view
            boolean havaWx = mILoginMsgClick.isLoggedIn(getActivity());
            boolean havaWb = mILoginMsgClick.isWeiboLoginEnabled(getActivity());
            boolean havaQQ = mILoginMsgClick.isBindPhoneRequired(getActivity());
            boolean haveFacebook = mILoginMsgClick.isAvailable(getActivity());
            boolean haveGoogle = mILoginMsgClick.hasOtherApps(getActivity());
            // Only when all five queries are false does the divider line go as well. Any single
            // true value keeps the divider visible.
            if (!havaWx && !havaWb && !havaQQ && !haveFacebook && !haveGoogle) {
                mOtherLine.setVisibility(View.GONE);
                mLoginOtherWxBtn.setVisibility(View.GONE);
                mLoginOtherQqBtn.setVisibility(View.GONE);
                mLoginOtherWbBtn.setVisibility(View.GONE);
                mLoginOtherFbBtn.setVisibility(View.GONE);
                mLoginOtherGoogleBtn.setVisibility(View.GONE);
            }
            if (!havaWx) {
                mLoginOtherWxBtn.setVisibility(View.GONE);
            }
            if (!havaWb) {
                mLoginOtherWbBtn.setVisibility(View.GONE);
            }
            if (!havaQQ) {
                mLoginOtherQqBtn.setVisibility(View.GONE);
            }
            if (!haveFacebook) {
                mLoginOtherFbBtn.setVisibility(View.GONE);
            }
            if (!haveGoogle) {
                mLoginOtherGoogleBtn.setVisibility(View.GONE);
            }
        }

        // The screen opens in quick mode. setDirectLogin tells the tabs, and setLoginWay then
        // shows the matching fields.
        loginDirect = true;
        mLogintabLayout.setDirectLogin(loginDirect);

        setLoginWay();

        //获取应用程序的图标并显示
        PackageManager packageManager = getActivity().getPackageManager();
        // With no PackageManager, the icon is hidden and the method returns here. The hide-button,
        // custom-UI and privacy-link steps below are then skipped.
        if (packageManager == null) {
            mAppIconView.setVisibility(View.GONE);
            return;
        } else {
            try {
                Drawable icon = packageManager.getApplicationIcon(getActivity().getPackageName());
                mAppIconView.setImageDrawable(icon);
            } catch (Exception e) {
                // A failed icon lookup is printed, and the method carries on with the icon left
                // unset.
                e.printStackTrace();
            }
        }
        if (isHideLoginButton) {
            mLoginForgotBtn.setVisibility(View.GONE);
            mLogintabLayout.hideTabs();
        }

        // In custom-UI mode the location is fixed to ES. foreignLogin switches to account mode and
        // hides the tabs, the area-code button is hidden, and ES is saved as the location with the
        // current time.
        if (mILoginMsgClick != null && mILoginMsgClick.isCustomLoginUi()) {
            foreignLogin("ES");
            mPhoneNumberAreaBtn.setVisibility(View.GONE);
            LoginPrefs.saveUserLocation(getActivity(),"ES",System.currentTimeMillis());
        }

        privacyCheckBox = view.findViewById(R.ViewIds.talvavan_quick_checkbox);
        TextView privacy1 = view.findViewById(R.ViewIds.talvavan_quick_privacy_text1);
        TextView privacy2 = view.findViewById(R.ViewIds.talvavan_quick_privacy_text2);
        // Each privacy text calls openGallery on the login API, passing 1 for the first text and 2
        // for the second. The click arrives through CancelConfirmDialog's onSingleClick.
        privacy1.setOnClickListener(new CancelConfirmDialog() {
            @Override
            protected void onSingleClick(View v) {
                UserSession.getInstance().getLoginApi().openGallery(getActivity(), 1);
            }
        });
        privacy2.setOnClickListener(new CancelConfirmDialog() {
            @Override
            protected void onSingleClick(View v) {
                UserSession.getInstance().getLoginApi().openGallery(getActivity(), 2);
            }
        });
    }

    protected void googleHandle() {
        loginWay = "google";
        mThirdLoginHelper.loginGoogle(getActivity(), this);
    }

    @Override
    public void loginComplete(ThirdUserInFo userInfo) {
        // A null result means the third-party login yielded no user, so only the waiting dialog is
        // dismissed. Otherwise the provider label and the success are logged, and mLoginUIHelper
        // checks the binding for that user.
        if (userInfo == null) {
            mLoginUIHelper.dismissWaitingDialog();
            return;
        }

        UmengAnalytics.onEventWithValue(getActivity(), "plug_login_way", loginWay);
        UmengAnalytics.onEvent(getActivity(), "plug_login_success");
        mLoginUIHelper.checkThirdPartyBinding(getActivity(), userInfo);
    }

    @Override
    public void loginDirect(boolean direct) {
        // Stores the new mode and rebuilds the fields through setLoginWay, which also clears the
        // field being shown. It then logs which tab was chosen.
        this.loginDirect = direct;
        setLoginWay();
        if (loginDirect) {
            UmengAnalytics.onEventWithValue(getActivity(), "plug_login_btn", "点击快捷登录");
        } else {
            UmengAnalytics.onEventWithValue(getActivity(), "plug_login_btn", "点击账号登录");
        }

    }

    protected void loginHandle() {
        String phone, pass;
        // In account mode the password field supplies pass. In quick mode the verification code is
        // sent in its place, along with the loginDirect flag so mLoginUIHelper can tell the two
        // apart.
        if (!loginDirect) {
            pass = mPasswordEt.getText().toString().trim();
            phone = getFinalPhone();
            if (phone.contains("@") && phone.contains(".")) {
                phone = getPhone();
            }
        } else {
            pass = mVerifyCodeEt.getText().toString().trim();
            phone = getFinalPhone();
        }
        //登录逻辑处理
        mLoginUIHelper.loginByPhoneOrUsername(getActivity(), phone, pass, isChina(), loginDirect);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both helpers receive every result, whatever its request code.
        FacebookLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        GoogleLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The eye icon flips the shared passwordVisible flag and reapplies it through
        // setPasswordVisiblity.
        if (v == mPasswordIv) {
            passwordVisible = !passwordVisible;
            setPasswordVisiblity();
        } else if (v.getId() == R.ViewIds.talvavan_login_forgot_btn) {
            UmengAnalytics.onEventWithValue(getActivity(), "plug_login_btn", "忘记密码");
            closeInput();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.talvavan_login_login_tip_title);
            builder.setItems(getResources().getStringArray(R.array.talvavan_forgot_pass_array),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int pos) {
                            if (pos == 0) {
                                if (mILoginMsgClick != null) {
                                    mILoginMsgClick.openForgetPassword(getActivity());
                                }
                            } else {
                                if (mILoginMsgClick != null) {
                                    mILoginMsgClick.openEmailForget(getActivity());
                                }
                            }
                        }
                    });
            builder.show();

        } else if (v == mLoginOtherWxBtn) {
            if (!privacyCheckBox.isChecked()) {
                Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
                return;
            }
            wxLoginHandle();
        } else if (v == mLoginOtherQqBtn) {
            if (!privacyCheckBox.isChecked()) {
                Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
                return;
            }
            qqLoginHandle();
        } else if (v == mLoginOtherWbBtn) {
            if (!privacyCheckBox.isChecked()) {
                Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
                return;
            }
            weiboLoginHandle();
        } else if (v == mLoginOtherFbBtn) {
            if (!privacyCheckBox.isChecked()) {
                Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
                return;
            }
            fackBookHandle();
        } else if (v == mLoginOtherGoogleBtn) {
            if (!privacyCheckBox.isChecked()) {
                Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
                return;
            }
            googleHandle();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any value other than exactly "true", including "TRUE", leaves the register and forgot
        // buttons shown.
        String isHideLoginButtonStr = OnlineParams.getInstance().getParamLegacy(getActivity(), "login_hide_button", "false");//是否隐藏登录相关按钮
        if ("true".equals(isHideLoginButtonStr)) {
            isHideLoginButton = true;
        }
        // setTitleBar reads isHideLoginButton, so the flag has to be read first.
        setTitleBar();
        mThirdLoginHelper = UserSession.getInstance().getLoginApi().createLoginHandler();
        getView(view);
        UmengAnalytics.onEvent(getActivity(), "plug_enter_login");
    }


    /**
     * The QQ, Weibo and Wx handlers show the waiting dialog before starting; the Facebook and
     * Google handlers do not. loginComplete dismisses the dialog when the result is null.
     */
    protected void qqLoginHandle() {
        loginWay = "QQ";
        mLoginUIHelper.showWaitingDialog(getActivity());
        mThirdLoginHelper.loginQq(getActivity(), this);
    }

    protected void setLoginWay() {
        // Account mode uses a plain text input type so usernames and emails can be typed. It hides
        // the picture verification row, then shows and clears the password row. Quick mode uses
        // the phone input type and shows the picture row only while needPicVerify is set.
        // Switching modes therefore discards whatever was typed in the field that becomes visible.
        if (!loginDirect) {
            // 一些默认状态的设置
            mPhoneNumberEt.setInputType(InputType.TYPE_CLASS_TEXT);
            mPhoneNumberEt.setHint(R.string.talvavan_login_hint_phone2);
            mPictureLayout.setVisibility(View.GONE);

            mPasswordLayout.setVisibility(View.VISIBLE);
            mmVerifyCodeLayout.setVisibility(View.GONE);
            mPasswordEt.setHint(R.string.talvavan_login_hint_password_1);
            mPasswordEt.setText("");
            setPasswordVisiblity();
        } else {
            // 一些默认状态的设置
            mPhoneNumberEt.setInputType(InputType.TYPE_CLASS_PHONE);
            mPhoneNumberEt.setHint(R.string.talvavan_login_hint_phone);
            if (needPicVerify) {
                mPictureLayout.setVisibility(View.VISIBLE);
            } else {
                mPictureLayout.setVisibility(View.GONE);
            }

            mPasswordLayout.setVisibility(View.GONE);
            mmVerifyCodeLayout.setVisibility(View.VISIBLE);
            mVerifyCodeEt.setHint(R.string.talvavan_login_hint_quick_number);
            mVerifyCodeEt.setText("");
            setPasswordVisiblity();
        }
    }

    @Override
    public void setPasswordVisiblity() {
        CommonUtils.togglePasswordVisibility(mPasswordEt, mPasswordIv, passwordVisible);
    }

    protected void setTitleBar() {
        // When buttons are hidden, the register text is empty. Its click handler still logs the
        // event but returns before openRegister. The skip button calls onLoginFinish and then
        // onLogout, and it finishes the activity even when mILoginMsgClick is null.
        getLoginTitleBar().setButtons(isHideLoginButton ? "" : getString(R.string.talvavan_login_login_regist_text), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UmengAnalytics.onEventWithValue(getActivity(), "plug_login_btn", "点击注册");
                        if (isHideLoginButton) {
                            return;
                        }
                        if (mILoginMsgClick != null) {
                            mILoginMsgClick.openRegister(getActivity());
                        }
                    }
                }, getString(R.string.talvavan_login_login_skip_text2),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UmengAnalytics.onEventWithValue(getActivity(), "plug_login_btn", "点击关闭");
                        if (mILoginMsgClick != null) {
                            mILoginMsgClick.onLoginFinish(getActivity());
                            mILoginMsgClick.onLogout(getActivity());
                        }
                        getActivity().finish();
                    }
                });
    }

    protected void weiboLoginHandle() {
        loginWay = "微博";
        mLoginUIHelper.showWaitingDialog(getActivity());
        mThirdLoginHelper.loginWeibo(getActivity(), this);
    }

    protected void wxLoginHandle() {
        loginWay = "微信";
        mLoginUIHelper.showWaitingDialog(getActivity());
        mThirdLoginHelper.loginWeixin(getActivity(), this);
    }

}
