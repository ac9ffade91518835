/*
 * Registration screen built on LoginCommonFragment. onViewCreated sets the title bar and reads the
 * stored user location to choose a Chinese-locale layout. getView then adjusts the phone input and
 * binds the password field, consent checkbox, other-account button and privacy links. Confirm is
 * refused with a toast until the consent box is ticked; otherwise registerHandle gathers code,
 * password and the final phone number and passes them to the inherited login helper.
 */
package com.velviria.talvavan.login.fragment;

import login.UserSession;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import talvavan.login.flow.CommonUtils;
import talvavan.login.flow.LoginPrefs;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.ToastHelper;

import app.sdk.UmengAnalytics;

import oms.mmc.util.CancelConfirmDialog;

/**
 * 注册页面视图
 */
public class RegisterFragment extends LoginCommonFragment implements
        CompoundButton.OnCheckedChangeListener {

    protected CheckBox mAcceptProCk;
    protected EditText mPasswordEt;
    protected ImageView mPasswordIv;
    protected Button mLoginOther;
    /**
     * Set once in onViewCreated and read again in registerHandle, where its negation is the last
     * argument of registerWithCode.
     */
    private boolean isChineseLocale;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }


    @Override
    protected void closeInput() {
        super.closeInput();
        // mPasswordEt is bound in getView, so this override relies on onViewCreated having run;
        // the base class hides its own fields first.
        mInputMethodManager.hideSoftInputFromWindow(mPasswordEt.getWindowToken(), 0);
    }

    @Override
    public void confirmBtnClick() {
        // A registration request is sent only when the consent checkbox is ticked.
        if (!mAcceptProCk.isChecked()) {
            ToastHelper.getInstance().showToastResId(getActivity(), R.string.talvavan_privacy_tip_txt);
            return;
        }
        registerHandle();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_register_frag, container, false);
    }

    @Override
    public int getPageType() {
        return 2;
    }

    /**
     * 设置注册画面各个元素
     *
     * @param view       view
     * @param isCnVer    是否是国内用户
     */
    protected void getView(View view, boolean isCnVer) {
        mConfirmBtn.setText(R.string.talvavan_login_login_regist);

        // Chinese users get a phone keyboard and the area button. Others get free text with a
        // different hint and no area button. The code-entry layout is shown in both branches.
        if (isCnVer) {
            mPhoneNumberEt.setInputType(InputType.TYPE_CLASS_PHONE);
            mPhoneNumberAreaBtn.setVisibility(View.VISIBLE);
            mmVerifyCodeLayout.setVisibility(View.VISIBLE);
        } else {
            mPhoneNumberEt.setInputType(InputType.TYPE_CLASS_TEXT);
            mPhoneNumberEt.setHint(R.string.talvavan_login_hint_phone1);
            mPhoneNumberAreaBtn.setVisibility(View.GONE);
            mmVerifyCodeLayout.setVisibility(View.VISIBLE);
        }

        mPasswordEt = (EditText) view
                .findViewById(R.id.talvavan_login_password_et);
        mPasswordIv = (ImageView) view
                .findViewById(R.id.talvavan_login_password_iv);
        // The fragment itself listens for clicks on the eye icon and the other-account button and
        // tells them apart by id in onClick. The checkbox change callback is empty.
        mPasswordIv.setOnClickListener(this);
        mPasswordEt.setHint(R.string.talvavan_login_hint_password_2);

        mAcceptProCk = (CheckBox) view
                .findViewById(R.id.talvavan_login_accept_ck);
        mAcceptProCk.setOnCheckedChangeListener(this);
        mLoginOther = (Button) view.findViewById(R.id.talvavan_login_other_account_btn);
        mLoginOther.setOnClickListener(this);

        TextView privacy_text1 = view.findViewById(R.id.talvavan_quick_privacy_text1);
        TextView privacy_text2 = view.findViewById(R.id.talvavan_quick_privacy_text2);
        // The privacy views are null-checked because findViewById may return null for them here.
        // Each link passes 1 or 2 to openGallery.
        if (privacy_text1 != null) {
            privacy_text1.setOnClickListener(new CancelConfirmDialog() {
                @Override
                protected void onSingleClick(View v) {
                    UserSession.getInstance().getLoginApi().openGallery(getActivity(), 1);
                }
            });
        }

        if (privacy_text2 != null) {
            privacy_text2.setOnClickListener(new CancelConfirmDialog() {
                @Override
                protected void onSingleClick(View v) {
                    UserSession.getInstance().getLoginApi().openGallery(getActivity(), 2);
                }
            });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then the ids this class adds are dispatched.
        super.onClick(v);
        if (v.getId() == R.id.talvavan_login_password_iv) {
            // 密码可见性
            passwordVisible = !passwordVisible;
            setPasswordVisiblity();
        } else if (v.getId() == R.id.talvavan_login_other_account_btn) {
            // Without a login API, the other-account click does nothing and the activity stays
            // open.
            if (mILoginMsgClick != null) {
                mILoginMsgClick.openUserCenter(getActivity());
                getActivity().finish();
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleBar();
        String language_tag = LoginPrefs.getUserLocation(getActivity());
        // The comparison ignores case, so "cn" or "Cn" count as Chinese; any other value,
        // including null, gives false.
        isChineseLocale = "CN".equalsIgnoreCase(language_tag);
        getView(view, isChineseLocale);
        UmengAnalytics.onEvent(getActivity(), "plug_enter_register");
    }

    /**
     * 注册处理
     */
    protected void registerHandle() {
        String authCode = mVerifyCodeEt.getText().toString().trim();
        String password = mPasswordEt.getText().toString().trim();
        // The phone comes from getFinalPhone in the base class. Trimming removes spaces around the
        // code and password, so a password of only spaces is sent empty.
        String phoneNumber = getFinalPhone();
        mLoginUIHelper.registerWithCode(getActivity(), phoneNumber,
                authCode, password, isChina(), !isChineseLocale);
    }

    @Override
    public void setPasswordVisiblity() {
        CommonUtils.togglePasswordVisibility(mPasswordEt, mPasswordIv, passwordVisible);
    }

    protected void setTitleBar() {
        getLoginTitleBar().setTitle(R.string.talvavan_login_login_regist_text);
        // Back in the title bar finishes the whole hosting activity.
        getLoginTitleBar().setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }
}
