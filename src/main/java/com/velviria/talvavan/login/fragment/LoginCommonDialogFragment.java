/*
 * Base dialog for phone-number login with a send-code button, a confirm button and a close icon.
 * `onCreate` builds the `LoginController` and `onViewCreated` binds the views and builds a
 * 60-second countdown, so both exist before any click arrives. A code-button click validates the
 * phone number and asks the controller to send a code. The controller reports back through
 * `hasSendCode`, which starts the countdown; the confirm button is handled by the subclass's
 * `confirmBtnClick`.
 */
package com.velviria.talvavan.login.fragment;

import login.LoginApi;
import login.UserSession;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import talvavan.login.flow.LoginController;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginDialogFragment;
import com.velviria.talvavan.login.base.ToastHelper;

import app.login.LoginValidator;
import app.sdk.UmengAnalytics;

/**
 * Subclasses supply a layout containing every id looked up in `initView` and implement
 * `confirmBtnClick`; the `CaptchaListener` methods are how `LoginController` calls back into this
 * dialog.
 */
public abstract class LoginCommonDialogFragment extends BaseLoginDialogFragment implements View.OnClickListener, LoginController.CaptchaListener {
    protected CheckBox privacyCheckBox;
    protected EditText mPhoneNumberEt;

    protected View mmVerifyCodeLayout;
    protected EditText mVerifyCodeEt;
    protected Button mVerifyCodeBtn;
    protected Button mConfirmBtn;
    protected ImageView mCloseView;

    protected CountDownTimer mCountDownTimer;
    protected LoginController mLoginUIHelper;
    protected InputMethodManager mInputMethodManager;
    /**
     * Fetched from `UserSession` each time the view is created; subclasses can use it.
     */
    protected LoginApi mILoginMsgClick;

    /**
     * Each `findViewById` result is dereferenced at once, so a layout missing one of these ids
     * fails here with a `NullPointerException`. The code field and button are searched inside the
     * code layout, not the whole view.
     */
    protected void initView(View view) {
        UmengAnalytics.onEvent(getActivity(), "1024_plug_enter_login_tianji ");
        mPhoneNumberEt = view.findViewById(R.id.talvavan_login_phone_number_et);


        mmVerifyCodeLayout = view.findViewById(R.id.talvavan_login_virfy_number_layout);
        mVerifyCodeEt = mmVerifyCodeLayout.findViewById(R.id.talvavan_login_virfy_number_et);
        mVerifyCodeBtn = mmVerifyCodeLayout.findViewById(R.id.talvavan_login_virfy_number_btn);
        // The button starts enabled; only the countdown disables it.
        mVerifyCodeBtn.setClickable(true);
        mVerifyCodeBtn.setEnabled(true);
        mVerifyCodeBtn.setOnClickListener(this);

        mConfirmBtn = view.findViewById(R.id.talvavan_login_confirm_btn);
        mConfirmBtn.setOnClickListener(this);
        mCloseView = (ImageView) view.findViewById(R.id.QuickLogin_ivClose);
        mCloseView.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mILoginMsgClick = UserSession.getInstance().getLoginApi();
        initView(view);

        // Runs for 60000 ms with a tick every 1000 ms, and the code button stays disabled while it
        // runs.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                mVerifyCodeBtn.setClickable(false);
                mVerifyCodeBtn.setEnabled(false);
                // Integer division drops the fraction, so 59400 ms remaining shows as 59.
                long temp = l / 1000;
                mVerifyCodeBtn.setText(getString(R.string.talvavan_login_quick_send_code, String.valueOf(temp)));
            }

            @Override
            public void onFinish() {
                mVerifyCodeBtn.setClickable(true);
                mVerifyCodeBtn.setEnabled(true);
                mVerifyCodeBtn.setText(R.string.talvavan_login_quick_number_text);
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the stored fields, so only these three views
        // react.
        if (v == mVerifyCodeBtn) {
            closeInput();
            reqVerifyCode();
            UmengAnalytics.onEventWithValue(getActivity(), "plug_login_btn", "获取验证码");
        } else if (v == mConfirmBtn) {
            closeInput();
            confirmBtnClick();
            UmengAnalytics.onEventWithValue(getActivity(), "plug_login_btn", "登录");
        } else if (v == mCloseView) {
            dismissAllowingStateLoss();
        }
    }

    public String getPhone() {
        return mPhoneNumberEt.getText().toString().trim();
    }


    public abstract void confirmBtnClick();


    /**
     * The input manager is looked up once and cached. The keyboard is hidden for both text fields
     * because either may hold focus.
     */
    protected void closeInput() {
        if (mInputMethodManager == null)
            mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (mInputMethodManager == null)
            return;

        mInputMethodManager.hideSoftInputFromWindow(mPhoneNumberEt.getWindowToken(), 0);
        mInputMethodManager.hideSoftInputFromWindow(mVerifyCodeEt.getWindowToken(), 0);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in `onCreate`, which runs before `onViewCreated`, so it is ready before any
        // button is wired.
        mLoginUIHelper = new LoginController(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the button after the fragment is gone.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }

    @Override
    public void getPicVerifyCode(Bitmap b, String uuid) {

    }

    @Override
    public void hasSendCode() {
        // Starting the countdown here rather than on click means the button locks only after the
        // controller confirms that the code was sent.
        mCountDownTimer.start();
        ToastHelper.getInstance().showToastResId(getActivity(), R.string.talvavan_login_hint_password_7);
    }

    public void reqVerifyCode() {
        // The phone is validated as a domestic number (`true`), because this dialog has no country
        // picker.
        if (!LoginValidator.checkPhoneFormat(getActivity(), true, getPhone())) {
            return;
        }
        // Null uuid and captcha text mean no picture check; `this` receives `hasSendCode` or
        // `getPicVerifyCode`.
        mLoginUIHelper.sendVerifyCode(getActivity(), null, null, getPhone(), true, this);
    }

}
