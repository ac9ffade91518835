/*
 * Shared base for the login, register, forgot-password and bind pages: a phone field with a
 * country-code picker, an optional picture captcha, an SMS code button with a 60-second countdown,
 * and a confirm button. `onViewCreated` loads three parallel country arrays, selects index 0,
 * binds the views, and builds a half-screen popup holding a `CountryListView`. The popup's
 * selection updates `mPosition` and `mCountryCode`, which decide how `getFinalPhone` formats the
 * number. Code requests go through `registerReqVerifyCode` with the type from `getPageType`.
 * `LoginController` answers through `getPicVerifyCode`, which switches the page into captcha mode,
 * or through `hasSendCode`, which starts the countdown.
 */
package com.velviria.talvavan.login.fragment;

import login.LoginApi;
import login.UserSession;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import talvavan.login.flow.LoginController;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.base.ToastHelper;
import com.velviria.talvavan.login.view.CountryListView;

import app.login.LoginValidator;
import app.sdk.UmengAnalytics;

/**
 * 注册/登录的共通界面
 */
public abstract class LoginCommonFragment extends BaseLoginFragment implements View.OnClickListener, LoginController.CaptchaListener, AdapterView.OnItemClickListener {

    /**
     * Page types passed to `registerReqVerifyCode`; they decide which phone-bound state is
     * required before a code is sent.
     */
    protected static final int TYPE_LOGIN = 1;
    protected static final int TYPE_REGIST = 2;
    protected static final int TYPE_FORGET = 3;
    protected static final int TYPE_BIND = 4;


    protected Point mScreen;
    protected PopupWindow mCountryWindow;
    protected CountryListView mCountryListView;
    /**
     * `mCountryStrs` fills the list, `mCountryShownStrs` labels the area button and
     * `mCountryCodes` gives the dialling code. All three are indexed by `mPosition`, so they must
     * have the same length and order.
     */
    protected int[] mCountryCodes;
    protected String[] mCountryStrs;
    protected String[] mCountryShownStrs;
    /**
     * Index into the country arrays; `isChina` treats index 0 as domestic.
     */
    protected int mPosition;
    protected int mCountryCode;
    /**
     * Set by `getPicVerifyCode` and sent back with the typed captcha text.
     */
    protected String uuid;

    protected ScrollView mScrollView;

    protected View mPhoneLayout;
    protected EditText mPhoneNumberEt;

    protected Button mPhoneNumberAreaBtn;

    protected View mPictureLayout;
    protected EditText mPictureNumberEt;
    protected ImageView mPictureNumberIv;

    protected View mmVerifyCodeLayout;
    protected EditText mVerifyCodeEt;
    protected Button mVerifyCodeBtn;
    protected Button mConfirmBtn;

    protected CountDownTimer mCountDownTimer;
    protected LoginController mLoginUIHelper;
    protected InputMethodManager mInputMethodManager;
    protected LoginApi mILoginMsgClick;

    protected boolean passwordVisible = false;
    /**
     * Becomes true once the server demands a picture captcha; nothing in this class resets it.
     */
    protected boolean needPicVerify = false;

    public abstract void confirmBtnClick();

    public abstract void setPasswordVisiblity();

    /**
     * Needs `mCountryShownStrs` and `mPosition` already set, which `onViewCreated` does before
     * calling this method.
     */
    protected void initView(View view) {
        UmengAnalytics.onEvent(getActivity(), "1024_plug_enter_login_tianji ");
        mScrollView = (ScrollView) view.findViewById(R.id.talvavan_login_scroller_view);
        mPhoneLayout = view.findViewById(R.id.talvavan_login_phone_number_layout);
        mPhoneNumberEt = mPhoneLayout.findViewById(R.id.talvavan_login_phone_number_et);
        mPhoneNumberAreaBtn = mPhoneLayout.findViewById(R.id.talvavan_login_phone_number_area_btn);
        mPhoneNumberAreaBtn.setOnClickListener(this);
        mPhoneNumberAreaBtn.setText(mCountryShownStrs[mPosition]);

        mPictureLayout = view.findViewById(R.id.talvavan_login_pic_layout);
        // Kept hidden until `getPicVerifyCode` reveals it.
        mPictureLayout.setVisibility(View.GONE);
        mPictureNumberEt = mPictureLayout.findViewById(R.id.talvavan_login_picture_number_et);
        mPictureNumberIv = mPictureLayout.findViewById(R.id.talvavan_login_picture_number_iv);
        mPictureNumberIv.setOnClickListener(this);

        mmVerifyCodeLayout = view.findViewById(R.id.talvavan_login_virfy_number_layout);

        mVerifyCodeEt = mmVerifyCodeLayout.findViewById(R.id.talvavan_login_virfy_number_et);
        mVerifyCodeBtn = mmVerifyCodeLayout.findViewById(R.id.talvavan_login_virfy_number_btn);
        mVerifyCodeBtn.setClickable(true);
        mVerifyCodeBtn.setEnabled(true);
        mVerifyCodeBtn.setOnClickListener(this);


        mConfirmBtn = view.findViewById(R.id.talvavan_login_confirm_btn);
        mConfirmBtn.setOnClickListener(this);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mILoginMsgClick = UserSession.getInstance().getLoginApi();
        mCountryStrs = getActivity().getResources().getStringArray(R.array.talvavan_login_country_array);
        mCountryCodes = getActivity().getResources().getIntArray(R.array.talvavan_login_country_num_array);
        mCountryShownStrs = getActivity().getResources().getStringArray(R.array.talvavan_login_country_show_array);

        // Each new view starts on the first country, which is the domestic one.
        mPosition = 0;
        mCountryCode = mCountryCodes[mPosition];
        initView(view);


        // The popup and list view are created once per fragment instance and reused when the view
        // is recreated. The listener and items are re-set each time because the arrays are
        // reloaded.
        if (mCountryWindow == null) {
            mScreen = new Point();

            getActivity().getWindowManager().getDefaultDisplay().getSize(mScreen);
            mCountryWindow = new PopupWindow();
            mCountryWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Half the screen height, for example 1920 px gives 960 px.
            mCountryWindow.setHeight((int) (mScreen.y * 0.5f));
            // A non-null background together with outside-touchable lets a tap outside the popup
            // dismiss it.
            mCountryWindow.setBackgroundDrawable(new ColorDrawable(0));
            mCountryWindow.setFocusable(true);
            mCountryWindow.setOutsideTouchable(true);
        }

        if (mCountryListView == null)
            mCountryListView = new CountryListView(getActivity());
        mCountryListView.setItemClick(this);
        mCountryListView.setItems(mCountryStrs);
        mCountryWindow.setContentView(mCountryListView);

        // The old timer is cancelled before it is replaced, so it cannot keep driving the button.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                mVerifyCodeBtn.setClickable(false);
                mVerifyCodeBtn.setEnabled(false);
                // Integer division gives whole seconds, for example 12800 ms shows as 12.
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
        if (v == mPhoneNumberAreaBtn) {
            closeInput();
            // The scroll view only supplies the window token; the popup is anchored to the bottom
            // of that window.
            mCountryWindow.showAtLocation(mScrollView, Gravity.BOTTOM, 0, 0);
            UmengAnalytics.onEventWithValue(getActivity(), "plug_login_btn", "切换时区");
        } else if (v == mVerifyCodeBtn) {
            closeInput();
            reqVerifyCode();
            UmengAnalytics.onEventWithValue(getActivity(), "plug_login_btn", "获取验证码");
        } else if (v == mConfirmBtn) {
            closeInput();
            confirmBtnClick();
            UmengAnalytics.onEventWithValue(getActivity(), "plug_login_btn", "登录");
        } else if (v == mPictureNumberIv) {
            closeInput();
            // Clears the stale captcha answer; the new image arrives through `getPicVerifyCode`.
            mPictureNumberEt.setText("");
            mLoginUIHelper.fetchPicVerifyCode(getActivity(), this);
        }
    }

    public String getPhone() {
        return mPhoneNumberEt.getText().toString().trim();
    }

    public String getPhonePrefix() {
        // The international prefix is "00" plus the dialling code, for example 44 gives "0044".
        return "00" + String.valueOf(mCountryCode);
    }

    /**
     * Index 0 sends the bare number. Other countries prepend the prefix, for example code 1 and
     * phone "12345" give "00112345".
     */
    public String getFinalPhone() {
        StringBuilder sBuilder;
        if (isChina()) {
            sBuilder = new StringBuilder(getPhone());
        } else {
            sBuilder = new StringBuilder(getPhonePrefix());
            sBuilder.append(getPhone());
        }
        return sBuilder.toString();
    }

    public boolean isChina() {
        return mPosition == 0;
    }

    protected void closeInput() {
        if (mInputMethodManager == null)
            mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (mInputMethodManager == null)
            return;

        mInputMethodManager.hideSoftInputFromWindow(mPhoneNumberEt.getWindowToken(), 0);
        mInputMethodManager.hideSoftInputFromWindow(mVerifyCodeEt.getWindowToken(), 0);
        // The captcha field is included because it may be visible and focused.
        mInputMethodManager.hideSoftInputFromWindow(mPictureNumberEt.getWindowToken(), 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // `position` comes from the country list, whose items are `mCountryStrs`, so it indexes
        // the parallel arrays directly.
        mPosition = position;
        mCountryCode = mCountryCodes[mPosition];
        mPhoneNumberAreaBtn.setText(mCountryShownStrs[mPosition]);
        mCountryWindow.dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginUIHelper = new LoginController();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }

    @Override
    public void getPicVerifyCode(Bitmap b, String uuid) {
        // Reveals the captcha row and sets `needPicVerify`, so every later code request takes the
        // captcha branch with this uuid.
        mPictureLayout.setVisibility(View.VISIBLE);
        mPictureNumberIv.setImageBitmap(b);
        needPicVerify = true;
        this.uuid = uuid;
        ToastHelper.getInstance().showToastResId(getActivity(), R.string.talvavan_login_hint_quick_number3);
    }

    @Override
    public void hasSendCode() {
        // The countdown begins only after the controller reports that the code was sent.
        mCountDownTimer.start();
        ToastHelper.getInstance().showToastResId(getActivity(), R.string.talvavan_login_hint_password_7);
    }

    /**
     * Defaults to login; subclasses for the other pages return their own type.
     */
    public int getPageType() {
        return TYPE_LOGIN;
    }

    /**
     * Without a captcha, login sends at once, and any other type first asks whether the phone is
     * already bound. Register and bind require "not bound", forget requires "bound", and a
     * mismatch shows a toast and stops. A type outside these four sends after the check
     * regardless. With a captcha, the phone format and non-empty captcha text are checked first,
     * then the code is sent with the uuid.
     */
    protected void registerReqVerifyCode(final int type) {
        if (!needPicVerify) {
            if (type == TYPE_LOGIN) {
                mLoginUIHelper.sendVerifyCode(getActivity(), null, null, getFinalPhone(), isChina(), this);
            } else {
                mLoginUIHelper.checkPhoneBound(getActivity(), getFinalPhone(), new LoginController.BoolCallback() {
                    @Override
                    public void onResult(boolean hasBound) {
                        ToastHelper toastHelper = ToastHelper.getInstance();
                        if (type == TYPE_REGIST) {
                            if (hasBound) {
                                toastHelper.showToastResId(getActivity(), R.string.talvavan_login_hint_register_fail);
                                return;
                            }

                        } else if (type == TYPE_FORGET) {
                            if (!hasBound) {
                                toastHelper.showToastResId(getActivity(), R.string.talvavan_login_hint_register_fail2);
                                return;
                            }
                        } else if (type == TYPE_BIND) {
                            if (hasBound) {
                                toastHelper.showToastResId(getActivity(), R.string.talvavan_login_hint_register_fail3);
                                return;
                            }
                        }
                        // `LoginCommonFragment.this` is needed because plain `this` here is the
                        // callback object, not the `CaptchaListener`.
                        mLoginUIHelper.sendVerifyCode(getActivity(), null, null, getFinalPhone(), isChina(), LoginCommonFragment.this);
                    }
                });
            }

        } else {
            String codeStr = mPictureNumberEt.getText().toString().trim();

            // Short-circuit `&&` means the captcha text is checked only if the phone passes. The
            // domestic or international rule follows the selected country.
            if (LoginValidator.checkPhoneFormat(getActivity(), isChina(), getFinalPhone()) &&
                    LoginValidator.checkNotEmpty(getActivity(), codeStr))
                mLoginUIHelper.sendVerifyCode(getActivity(), uuid, codeStr, getFinalPhone(), isChina(), this);
        }
    }

    public void reqVerifyCode() {
        // Routes through the page type so one button serves all four page kinds.
        registerReqVerifyCode(getPageType());
    }
}
