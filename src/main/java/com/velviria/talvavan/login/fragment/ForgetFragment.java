/*
 * Resets a password for a phone account. On top of the inherited phone and code inputs it binds
 * two password fields and filters what is typed into them; on confirm it passes the phone, the
 * code, both passwords and isChina() to LoginController.resetPassword. Each password field keeps
 * only ASCII letters and digits, up to 18 characters. One shared passwordVisible flag, flipped by
 * either eye icon, shows or hides both fields together.
 */
package com.velviria.talvavan.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import talvavan.login.flow.CommonUtils;

import com.velviria.talvavan.login.R;

import java.util.regex.Pattern;

/**
 * 忘记密码
 *
 */
public class ForgetFragment extends LoginCommonFragment {

    /**
     * New password and its repeat. Both come from layouts with the same ids, so each is looked up
     * inside its own container.
     */
    protected EditText mPasswordEt1;
    protected EditText mPasswordEt2;
    protected View mPasswordLayout1;
    protected View mPasswordLayout2;
    protected ImageView mPasswordIv1;
    protected ImageView mPasswordIv2;

    public static ForgetFragment newInstance() {
        return new ForgetFragment();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_forget_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleBar();
        getView(view);
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void setPasswordVisiblity() {
        // Both fields follow the one flag, so they always show or hide together.
        CommonUtils.togglePasswordVisibility(mPasswordEt1, mPasswordIv1, passwordVisible);
        CommonUtils.togglePasswordVisibility(mPasswordEt2, mPasswordIv2, passwordVisible);
    }

    protected void getView(View view) {
        // mConfirmBtn is inherited and must already be bound when getView runs; it is not looked
        // up here.
        mConfirmBtn.setText(R.string.talvavan_login_login_save);
        mPasswordLayout1 = view.findViewById(R.id.talvavan_login_password_layout1);
        // The lookup is scoped to layout 1 because both password layouts use the same ids.
        mPasswordEt1 = mPasswordLayout1.findViewById(R.id.talvavan_login_password_et);
        mPasswordIv1 = mPasswordLayout1.findViewById(R.id.talvavan_login_password_iv);
        mPasswordIv1.setOnClickListener(this);
        mPasswordEt1.setHint(R.string.talvavan_login_hint_password_3);
        mPasswordLayout2 = view.findViewById(R.id.talvavan_login_password_layout2);
        mPasswordEt2 = mPasswordLayout2.findViewById(R.id.talvavan_login_password_et);
        mPasswordIv2 = mPasswordLayout2.findViewById(R.id.talvavan_login_password_iv);
        mPasswordIv2.setOnClickListener(this);
        mPasswordEt2.setHint(R.string.talvavan_login_hint_password_4);

        mPasswordEt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = mPasswordEt1.getText().toString();
                // Removes every character that is not an ASCII letter or digit, so "ab c_1"
                // becomes "abc1"; after that, trim has nothing left to remove.
                String str = Pattern.compile("[^a-zA-Z0-9]").matcher(editable).replaceAll("").trim();
                if (!editable.equals(str)) {
                    // setText runs this watcher again; the second pass finds clean text and
                    // changes nothing, so it does not loop.
                    mPasswordEt1.setText(str);
                    //设置新的光标所在位置
                    mPasswordEt1.setSelection(mPasswordEt1.getText().length());
                }
                // Caps the field's current text, as left by any filtering rewrite above, at 18
                // characters.
                if (mPasswordEt1.getText().length() > 18) {
                    mPasswordEt1.setText(mPasswordEt1.getText().subSequence(0, 18));
                    //设置新的光标所在位置
                    mPasswordEt1.setSelection(mPasswordEt1.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPasswordEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = mPasswordEt2.getText().toString();
                String str = Pattern.compile("[^a-zA-Z0-9]").matcher(editable).replaceAll("").trim();
                if (!editable.equals(str)) {
                    mPasswordEt2.setText(str);
                    //设置新的光标所在位置
                    mPasswordEt2.setSelection(mPasswordEt2.getText().length());
                }
                // Same cap as the first field: pasting 20 letters or digits keeps the first 18.
                if (mPasswordEt2.getText().length() > 18) {
                    mPasswordEt2.setText(mPasswordEt2.getText().subSequence(0, 18));
                    //设置新的光标所在位置
                    mPasswordEt2.setSelection(mPasswordEt2.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Either eye icon flips the one shared flag.
        if (view == mPasswordIv1 || view == mPasswordIv2) {
            passwordVisible = !passwordVisible;
            setPasswordVisiblity();
        }
    }

    protected void setTitleBar() {
        getLoginTitleBar().setTitle(R.string.talvavan_login_forget_password_text2);
    }

    @Override
    protected void closeInput() {
        super.closeInput();
        // Relies on super.closeInput having obtained mInputMethodManager; it is not fetched here.
        mInputMethodManager.hideSoftInputFromWindow(mPasswordEt1.getWindowToken(), 0);
        mInputMethodManager.hideSoftInputFromWindow(mPasswordEt2.getWindowToken(), 0);
    }

    /**
     * 按钮事件
     */
    @Override
    public void confirmBtnClick() {
        forgetHandle();
    }

    /**
     * 忘记密码处理
     */
    protected void forgetHandle() {
        String code = mVerifyCodeEt.getText().toString().trim();
        String password1 = mPasswordEt1.getText().toString().trim();
        String password2 = mPasswordEt2.getText().toString().trim();
        // Both passwords are passed as typed; this method does not compare them.
        mLoginUIHelper.resetPassword(getActivity(), getFinalPhone(), code, password1, password2, isChina());
    }

}
