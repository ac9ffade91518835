/*
 * Lets a signed-in user bind an email address in two steps. The code button checks the email
 * format and asks AuthApi to mail a code, and the confirm button posts the email and the typed
 * code through AuthApi.updateEmail. onViewCreated sets the title and then calls initView, which
 * wires the views and the 60-second resend timer, and onDestroy cancels that timer. After a
 * successful bind a toast is shown, and close finishes the host activity with RESULT_OK one second
 * later.
 */
package com.velviria.talvavan.login.fragment;

import android.app.Activity;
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
 * 绑定邮箱
 *
 */
public class BindEmailFragment extends BaseLoginFragment {

    /**
     * Holds the email address: the layout's phone-number field, reused here with plain-text input.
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
     * Assigned in initView and started only after a code request succeeds; onDestroy cancels it if
     * it was created.
     */
    protected CountDownTimer mCountDownTimer;

    private void initView(View view) {
        mAccount = view.findViewById(R.id.talvavan_login_phone_number_et);
        mAccount.setInputType(InputType.TYPE_CLASS_TEXT);
        mAccount.setHint(R.string.talvavan_login_hint_phone1);
        mAreaBtn = view.findViewById(R.id.talvavan_login_phone_number_area_btn);
        // An email has no area code, so the area-code button is hidden.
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
                // The trimmed text is validated and then sent as typed. If checkEmailFormat
                // rejects it, no request is made and the timer stays idle.
                if (LoginValidator.checkEmailFormat(getActivity(), mAccount.getText().toString().trim())) {
                    AuthApi.requestEmailCode(mAccount.getText().toString().trim(), new ResponseCallback() {
                        @Override
                        public void onError(HttpResponse<String> response) {
                            // ResponseErrorParser turns the failed response into a message, which
                            // is shown as a toast; the code button stays enabled, so the user can
                            // ask again.
                            ToastUtils.showToast(getActivity(), ResponseErrorParser.parse(response).getMsg());
                        }

                        @Override
                        public void onSuccess(HttpResponse<String> response) {
                            // mCountDownTimer is assigned further down in initView, but this
                            // callback runs only after a click, by which time initView has
                            // returned and the field is set.
                            mCountDownTimer.start();
                            ToastUtils.showToast(getActivity(), "已发送验证码到邮件");
                        }
                    });
                }
            }
        });

        // Ticks once a second for 60 s. Each tick disables the code button and shows the whole
        // seconds left, truncated (45,300 ms left shows 45). onFinish enables the button again and
        // restores its label, so the next request has to wait for the countdown to end.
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
    }

    public static BindEmailFragment newInstance() {
        return new BindEmailFragment();
    }

    /**
     * 关闭
     */
    public void close() {
        // Posting on the button finishes the screen one second after the success toast. The
        // fragment may be detached by then, which is why run checks the activity for null.
        mConfirmBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // RESULT_OK tells the activity that started this screen that the bind went
                // through.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }, 1000);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_bind_email_frag, container, false);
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

        getLoginTitleBar().setTitle("绑定邮箱");
    }

    /**
     * 按钮事件
     */
    public void confirmBtnClick() {
        forgetHandle();
    }

    protected void closeInput() {
        if (mInputMethodManager == null) {
            // Fetched once from the activity and kept in the field for later calls.
            mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (mInputMethodManager == null) {
            return;
        }
        // Hides the soft keyboard through the email field's window token.
        mInputMethodManager.hideSoftInputFromWindow(mAccount.getWindowToken(), 0);
    }

    /**
     * 绑定邮箱处理
     */
    protected void forgetHandle() {
        // The email and the code sent to it are posted to bind the email to the signed-in account.
        String account = mAccount.getText().toString().trim();
        String code = mVerifyCodeEt.getText().toString().trim();
        // Neither value is checked here; the trimmed email and code are sent as typed, even when
        // they are empty.
        AuthApi.updateEmail(account, code, new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> response) {
                ToastUtils.showToast(getActivity(), ResponseErrorParser.parse(response).getMsg());
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                ToastUtils.showToast(getActivity(), "邮箱绑定成功");
                close();
            }
        });
    }


}
