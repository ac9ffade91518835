/*
 * Finishes a third-party sign-in by binding a phone number or, when the arguments carry type
 * "email", an email address. onViewCreated reads the mode from the arguments before it sets the
 * title and the views, because both read the flag. On confirm, the serialized ThirdUserInFo, the
 * chosen account and the typed code go to LoginController.loginWithThirdParty.
 */
package com.velviria.talvavan.login.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import talvavan.login.flow.LoginController;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.http.ThirdUserInFo;

/**
 * 绑定手机号,邮箱 界面
 *
 */
public class BingPhoneFragment extends LoginCommonFragment {

    protected LoginController mLoginUIHelper;
    protected Button mConfirmBtn;
    /**
     * Defaults to phone mode. Only the argument type "email" turns it off; a missing or different
     * value keeps phone mode.
     */
    private boolean isBindPhone = true;

    public static BingPhoneFragment newInstance() {
        return new BingPhoneFragment();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_bindphone_frag, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginUIHelper = new LoginController();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String type = getArguments().getString("type");
        if ("email".equals(type)) {
            isBindPhone = false;
        }
        setTitleBar();
        getView(view);
    }

    @Override
    public void setPasswordVisiblity() {

    }

    protected void getView(View view) {
        // In email mode the inherited phone field is bound again as a plain-text field, and the
        // area-code button is hidden.
        if (!isBindPhone) {
            mPhoneNumberEt = view.findViewById(R.id.talvavan_login_phone_number_et);
            mPhoneNumberEt.setInputType(InputType.TYPE_CLASS_TEXT);
            mPhoneNumberEt.setHint(R.string.talvavan_login_hint_phone1);
            mPhoneNumberAreaBtn = view.findViewById(R.id.talvavan_login_phone_number_area_btn);
            mPhoneNumberAreaBtn.setVisibility(View.GONE);
        }
        mConfirmBtn = view.findViewById(R.id.talvavan_login_confirm_btn);
        // The fragment itself handles the click through the OnClickListener it inherits.
        mConfirmBtn.setOnClickListener(this);
        mConfirmBtn.setText(R.string.talvavan_login_login_save);
    }

    protected void setTitleBar() {
        if (isBindPhone) {
            getLoginTitleBar().setTitle(R.string.talvavan_login_hint_phone_9);
        } else {
            getLoginTitleBar().setTitle(R.string.talvavan_login_hint_phone_90);
        }
    }

    /**
     * 按钮事件
     */
    @Override
    public void confirmBtnClick() {
        modifiedHandle();
    }

    /**
     * 绑定手机号或邮箱处理
     */
    protected void modifiedHandle() {
        Bundle bundle = getArguments();
        ThirdUserInFo data = (ThirdUserInFo) bundle.getSerializable("data");
        // Without the serialized third-party user data, the submit does nothing and shows nothing.
        if (data == null) {
            return;
        }
        String code = mVerifyCodeEt.getText().toString().trim();
        // Phone mode sends getFinalPhone(); email mode sends the getPhone() text.
        mLoginUIHelper.loginWithThirdParty(getActivity(), data,
                isBindPhone ? getFinalPhone() : getPhone(), code);
    }
}
