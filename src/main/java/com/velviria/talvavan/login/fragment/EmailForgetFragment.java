/*
 * Resets a password by email. The code button checks the email and asks AuthApi to mail a code,
 * and the confirm button sends the email, the new password and the code through
 * LoginController.registerWithPassword. onViewCreated sets the title and then calls initView,
 * which binds the fields, the 60-second resend timer and the password eye icon; the icon's state
 * is kept in passwordVisible. After a success a toast is shown and close finishes the activity two
 * seconds later, and onDestroy cancels the timer.
 */
package com.velviria.talvavan.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import talvavan.login.flow.CommonUtils;
import talvavan.login.flow.LoginController;

import com.talvavan.pay.ToastUtils;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.http.AuthApi;

import callback.ResponseCallback;

import errors.ResponseErrorParser;

import net.alvatec.HttpResponse;

import app.login.LoginValidator;

/**
 * 邮箱找回密码
 *
 */
public class EmailForgetFragment extends BaseLoginFragment {

    /**
     * Holds the email: the layout's phone-number field, switched to plain-text input.
     */
    private EditText mAccount;
    private Button mAreaBtn;
    private Button mConfirmBtn;

    protected LoginController mLoginUIHelper;
    /**
     * Stays null until closeInput first needs it; it is then fetched once and cached.
     */
    protected InputMethodManager mInputMethodManager;
    protected Button mVerifyCodeBtn;
    protected View mmVerifyCodeLayout;
    protected EditText mVerifyCodeEt;
    /**
     * Assigned in initView and started only when a code request succeeds; onDestroy cancels it.
     */
    protected CountDownTimer mCountDownTimer;
    protected EditText mPasswordEt;
    protected ImageView mPasswordIv;
    protected boolean passwordVisible = false;

    private void initView(View view) {
        mAccount = view.findViewById(R.id.talvavan_login_phone_number_et);
        mAccount.setInputType(InputType.TYPE_CLASS_TEXT);
        mAccount.setHint(R.string.talvavan_login_hint_phone1);
        mAreaBtn = view.findViewById(R.id.talvavan_login_phone_number_area_btn);
        // The area-code button is hidden because an email has no area code.
        mAreaBtn.setVisibility(View.GONE);
        mConfirmBtn = view.findViewById(R.id.talvavan_login_confirm_btn);
        mConfirmBtn.setText(R.string.oms_mmc_confirm);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeInput();
                confirmBtnClick();
            }
        });

        mmVerifyCodeLayout = view.findViewById(R.id.talvavan_login_virfy_number_layout);
        mVerifyCodeEt = mmVerifyCodeLayout.findViewById(R.id.talvavan_login_virfy_number_et);
        mVerifyCodeBtn = mmVerifyCodeLayout.findViewById(R.id.talvavan_login_virfy_number_btn);
        mVerifyCodeBtn.setClickable(true);
        mVerifyCodeBtn.setEnabled(true);
        mVerifyCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If checkEmailFormat rejects the trimmed text, no request goes out and the
                // countdown does not start.
                if (LoginValidator.checkEmailFormat(getActivity(), mAccount.getText().toString().trim())) {
                    AuthApi.requestEmailCode(mAccount.getText().toString().trim(), new ResponseCallback() {
                        @Override
                        public void onError(HttpResponse<String> response) {
                            // ResponseErrorParser turns the failed response into a message for the
                            // toast; the button stays enabled, so the user can retry.
                            ToastUtils.showToast(getActivity(), ResponseErrorParser.parse(response).getMsg());
                        }

                        @Override
                        public void onSuccess(HttpResponse<String> response) {
                            // The timer field is assigned later in initView, but this runs only
                            // after a click, when initView has already returned.
                            mCountDownTimer.start();
                            ToastUtils.showToast(getActivity(), "已发送验证码到邮件");
                        }
                    });
                }
            }
        });

        // Ticks every second for 60 s. Each tick disables the code button and shows the seconds
        // left, truncated (30,999 ms shows 30). onFinish enables the button again and restores its
        // label.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mVerifyCodeBtn.setClickable(false);
                mVerifyCodeBtn.setEnabled(false);
                long time = millisUntilFinished / 1000;
                mVerifyCodeBtn.setText("已发送(" + time + "S)");
            }

            @Override
            public void onFinish() {
                mVerifyCodeBtn.setClickable(true);
                mVerifyCodeBtn.setEnabled(true);
                mVerifyCodeBtn.setText(R.string.talvavan_login_quick_number_text);
            }
        };
        mPasswordEt = view.findViewById(R.id.talvavan_login_password_et);
        mPasswordIv = view.findViewById(R.id.talvavan_login_password_iv);
        mPasswordIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the call, so the helper gets the new state; the first
                // tap passes true.
                passwordVisible = !passwordVisible;
                CommonUtils.togglePasswordVisibility(mPasswordEt, mPasswordIv, passwordVisible);
            }
        });
        mPasswordEt.setHint(R.string.talvavan_login_hint_password_2);
    }

    public static EmailForgetFragment newInstance() {
        return new EmailForgetFragment();
    }

    /**
     * 关闭
     */
    public void close() {
        // Finishes two seconds after the success toast and sets no result code. The null check
        // covers a fragment that has been detached by then.
        mConfirmBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, 2000);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_forget_email_frag, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginUIHelper = new LoginController();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleBar();
        initView(view);
    }

    protected void setTitleBar() {

        getLoginTitleBar().setTitle(R.string.talvavan_login_forget_password_text2);
    }

    /**
     * 按钮事件
     */
    public void confirmBtnClick() {
        forgetHandle();
    }

    protected void closeInput() {
        if (mInputMethodManager == null) {
            // Fetched once from the activity and cached in the field.
            mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (mInputMethodManager == null) {
            return;
        }
        // Only the email field's token is passed; the fields share the activity window, so one
        // token covers them.
        mInputMethodManager.hideSoftInputFromWindow(mAccount.getWindowToken(), 0);
    }

    /**
     * 忘记密码处理
     */
    protected void forgetHandle() {
        String account = mAccount.getText().toString().trim();
        String pwd = mPasswordEt.getText().toString().trim();
        String code = mVerifyCodeEt.getText().toString().trim();
        // The trimmed email, password and code go out without local checks, even when they are
        // empty.
        mLoginUIHelper.registerWithPassword(getActivity(), account, pwd, code, new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> response) {
                ToastUtils.showToast(getActivity(), ResponseErrorParser.parse(response).getMsg());
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                ToastUtils.showToast(getActivity(), "密码找回成功，请用新密码登录");
                close();
            }
        });
    }


}
