/*
 * Shows the password-change screen. It has two password fields, each filtered as the user types to
 * letters and digits and capped at 18 characters, plus the verification code field from the base
 * class. When UserSession has a second phone, the phone field is filled with it and locked. On
 * confirm, the trimmed code, new password and confirmation go to a LoginController created in
 * onCreate. A single passwordVisible flag drives both fields, so tapping either eye icon shows or
 * hides both.
 */
package com.velviria.talvavan.login.fragment;

import login.UserSession;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import talvavan.login.flow.CommonUtils;
import talvavan.login.flow.LoginController;

import com.velviria.talvavan.login.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModifiedFragment extends LoginCommonFragment {
    protected Button mConfirmBtn;
    protected View mPasswordLayout2;
    protected EditText mPasswordEt2;
    protected ImageView mPasswordIv2;
    protected View mPasswordLayout3;
    protected EditText mPasswordEt3;
    protected ImageView mPasswordIv3;
    /**
     * Shared by both password rows; setPasswordVisiblity applies it to each.
     */
    protected boolean passwordVisible = false;
    /**
     * Created in onCreate, which runs before onViewCreated, so it exists by the time the confirm
     * button is wired.
     */
    protected LoginController mLoginUIHelper;

    public static ModifiedFragment newInstance() {
        return new ModifiedFragment();
    }

    @Override
    protected void closeInput() {
        super.closeInput();
        // Beyond what the base class closes, this hides the keyboard for both password fields.
        mInputMethodManager.hideSoftInputFromWindow(mPasswordEt3.getWindowToken(), 0);
        mInputMethodManager.hideSoftInputFromWindow(mPasswordEt2.getWindowToken(), 0);
    }

    @Override
    public void confirmBtnClick() {
        modifiedHandle();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_modified_frag, container, false);
    }

    protected void getView(View view) {
        String phone2 = UserSession.getInstance().getPhone2();
        // Only a non-empty stored phone is filled in and locked; otherwise the field stays
        // editable.
        if (!TextUtils.isEmpty(phone2)) {
            mPhoneNumberEt.setText(phone2);
            mPhoneNumberEt.setEnabled(false);
        }
        // Looked up from the layout and registered with this fragment as its click listener, with
        // the save text applied.
        mConfirmBtn = view.findViewById(R.ViewIds.talvavan_login_confirm_btn);
        mConfirmBtn.setOnClickListener(this);
        mConfirmBtn.setText(R.string.talvavan_login_login_save);
        mPasswordLayout2 = view.findViewById(R.ViewIds.talvavan_login_password_layout2);
        // Both password rows reuse the same inner ids. Each field is therefore found inside its
        // own layout, not from the root view.
        mPasswordEt2 = mPasswordLayout2.findViewById(R.ViewIds.talvavan_login_password_et);
        mPasswordIv2 = mPasswordLayout2.findViewById(R.ViewIds.talvavan_login_password_iv);
        mPasswordIv2.setOnClickListener(this);
        mPasswordEt2.setHint(R.string.talvavan_login_hint_password_3);
        mPasswordLayout3 = view.findViewById(R.ViewIds.talvavan_login_password_layout3);
        mPasswordEt3 = mPasswordLayout3.findViewById(R.ViewIds.talvavan_login_password_et);
        mPasswordIv3 = mPasswordLayout3.findViewById(R.ViewIds.talvavan_login_password_iv);
        mPasswordIv3.setOnClickListener(this);
        mPasswordEt3.setHint(R.string.talvavan_login_hint_password_4);
        mPasswordEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every character outside a-z, A-Z and 0-9 is removed, and the cursor moves to the
                // end. For example, "ab c!1" becomes "abc1". setText re-enters this watcher, and
                // that second pass finds nothing left to strip.
                String str = mPasswordEt2.getText().toString();
                String regEx = "[^a-zA-Z0-9]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(str);
                String result = m.replaceAll("").trim();
                if (!str.equals(result)) {
                    mPasswordEt2.setText(result);
                    mPasswordEt2.setSelection(mPasswordEt2.getText().length());
                }
                // The cap compares the field's current text. A 20-character
                // paste is cut to its first 18 characters.
                if (mPasswordEt2.getText().length() > 18) {
                    mPasswordEt2.setText(mPasswordEt2.getText().subSequence(0, 18));
                    mPasswordEt2.setSelection(18);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPasswordEt3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same filter and 18-character cap to the confirmation field.
                String str = mPasswordEt3.getText().toString();
                String regEx = "[^a-zA-Z0-9]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(str);
                String result = m.replaceAll("").trim();
                if (!str.equals(result)) {
                    mPasswordEt3.setText(result);
                    mPasswordEt3.setSelection(mPasswordEt3.getText().length());
                }
                if (mPasswordEt3.getText().length() > 18) {
                    mPasswordEt3.setText(mPasswordEt3.getText().subSequence(0, 18));
                    mPasswordEt3.setSelection(18);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    protected void modifiedHandle() {
        String newPass, confirm, verifyCode;
        // Only surrounding whitespace is trimmed; the change filters have already removed spaces
        // from both password fields.
        newPass = mPasswordEt2.getText().toString().trim();
        confirm = mPasswordEt3.getText().toString().trim();
        verifyCode = mVerifyCodeEt.getText().toString().trim();
        mLoginUIHelper.changePassword(getActivity(), verifyCode, newPass, confirm);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Either eye icon flips the single shared flag, so both fields change together.
        if (v == mPasswordIv3 || v == mPasswordIv2) {
            passwordVisible = !passwordVisible;
            setPasswordVisiblity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mLoginUIHelper = new LoginController();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleBar();
        getView(view);
    }

    @Override
    public void setPasswordVisiblity() {
        CommonUtils.togglePasswordVisibility(mPasswordEt2, mPasswordIv2, passwordVisible);
        CommonUtils.togglePasswordVisibility(mPasswordEt3, mPasswordIv3, passwordVisible);
    }

    protected void setTitleBar() {
        // Sets the shared title bar to the modify-password title; no buttons are added.
        getLoginTitleBar().setTitle(R.string.talvavan_login_modified_password_text);
    }

}
