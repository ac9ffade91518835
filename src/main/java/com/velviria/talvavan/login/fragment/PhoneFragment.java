/*
 * Runs the phone screen of the login flow in one of two modes, chosen by the flag passed to
 * newInstance and read back from the arguments in onViewCreated. Binding mode shows the new-number
 * form at once. Change mode first asks for the current number in a second field with its own
 * country popup, and onClick checks it against the session phone before revealing the same form.
 * The confirm button then calls bindingHandle, which verifies the SMS code and, on success,
 * updates the stored phone and finishes the host activity with the new number as its result.
 */
package com.velviria.talvavan.login.fragment;

import login.UserSession;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.login.LoginValidator;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.ToastHelper;
import com.velviria.talvavan.login.http.LoginHttpUtils;
import com.velviria.talvavan.login.view.CountryListView;

import callback.ResponseCallback;

import net.alvatec.HttpResponse;

import errors.ResponseErrorParser;

public class PhoneFragment extends LoginCommonFragment {
    /**
     * True opens straight on the bind form; false starts with the old-number check. It is only set
     * in onViewCreated, so it stays false until then.
     */
    protected boolean binding;

    protected LinearLayout mOldLayout;
    protected LinearLayout mBindLayout;

    protected Button mGoNextBtn;

    protected View mPhoneLayout2;
    protected EditText mPhoneNumberEt2;
    protected Button mPhoneNumberAreaBtn2;
    protected PopupWindow mCountryWindow2;
    protected CountryListView mCountryListView2;
    /**
     * Index into mCountryCodes and mCountryShownStrs for the old-number field; onClick treats
     * index 0 as China.
     */
    protected int mPosition2;
    protected int mCountryCode2;
    protected String mPhone;

    protected ToastHelper tipUtils = ToastHelper.getInstance();

    /**
     * The mode is kept in the arguments under "ext_data" so it survives fragment recreation;
     * setResult reuses the same key for the returned phone.
     */
    public static PhoneFragment newInstance(boolean binding) {
        PhoneFragment phoneFragment = new PhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ext_data", binding);
        phoneFragment.setArguments(bundle);
        return phoneFragment;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_phone_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getArguments().getBoolean("ext_data");

        setTitleBar(binding);

        mOldLayout = view.findViewById(R.id.talvavan_login_binding_old_container);
        mBindLayout = view.findViewById(R.id.talvavan_login_binding_container);
        final TextView phoneTipTv = view.findViewById(R.id.talvavan_login_binding_phone_tip_tv);

        mPhoneNumberEt.setHint(R.string.talvavan_login_hint_phone_8);

        // The number the user must re-enter in change mode; it also fills the change-mode tip
        // text.
        mPhone = UserSession.getInstance().getPhone2();
        if (binding) {
            mBindLayout.setVisibility(View.VISIBLE);
            mOldLayout.setVisibility(View.GONE);

            phoneTipTv.setText(R.string.talvavan_login_hint_phone_10);

        } else {
            mBindLayout.setVisibility(View.GONE);
            mOldLayout.setVisibility(View.VISIBLE);

            phoneTipTv.setText(getString(R.string.talvavan_login_hint_phone_11, mPhone));
        }

        if (binding) {
            mConfirmBtn.setText(R.string.talvavan_login_hint_phone_6);
        } else {
            mConfirmBtn.setText(R.string.talvavan_login_hint_phone_7);
        }

        mPhoneLayout2 = view.findViewById(R.id.talvavan_login_phone_old_layout);
        mPhoneNumberEt2 = mPhoneLayout2.findViewById(R.id.talvavan_login_phone_number_et);
        mPhoneNumberEt2.setHint(R.string.talvavan_login_hint_phone);

        mPhoneNumberAreaBtn2 = mPhoneLayout2.findViewById(R.id.talvavan_login_phone_number_area_btn);
        mPhoneNumberAreaBtn2.setOnClickListener(this);

        mGoNextBtn = mOldLayout.findViewById(R.id.talvavan_login_old_confirm_btn);
        mGoNextBtn.setOnClickListener(this);
        mGoNextBtn.setText("下一步");

        // The popup and list are built only while null, so a recreated view reuses them. The
        // height is half of mScreen.y, e.g. 1920 gives 960.
        if (mCountryWindow2 == null) {
            mCountryWindow2 = new PopupWindow();
            mCountryWindow2.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mCountryWindow2.setHeight((int) (mScreen.y * 0.5f));
            mCountryWindow2.setBackgroundDrawable(new ColorDrawable(0));
            mCountryWindow2.setFocusable(true);
            mCountryWindow2.setOutsideTouchable(true);
        }

        if (mCountryListView2 == null) {
            mCountryListView2 = new CountryListView(getActivity());
        }
        mPosition2 = 0;
        mCountryCode2 = mCountryCodes[mPosition];
        // Code, label and list position all come from one index, so the country arrays must stay
        // aligned; picking an item also closes the popup.
        mCountryListView2.setItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPosition2 = position;
                mCountryCode2 = mCountryCodes[position];
                mPhoneNumberAreaBtn2.setText(mCountryShownStrs[position]);
                mCountryWindow2.dismiss();
            }
        });

        mCountryListView2.setItems(mCountryStrs);
        mCountryWindow2.setContentView(mCountryListView2);

    }

    protected void setTitleBar(final boolean binding) {
        if (binding) {
            getLoginTitleBar().setTitle(R.string.talvavan_login_hint_phone_4);

        } else {
            getLoginTitleBar().setTitle(R.string.talvavan_login_hint_phone_5);

        }
    }

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public void confirmBtnClick() {
        bindingHandle();
    }

    @Override
    protected void closeInput() {
        super.closeInput();

        // Also hides the keyboard for the old-number field, whichever of the two fields had focus.
        mInputMethodManager.hideSoftInputFromWindow(mPhoneNumberEt2.getWindowToken(), 0);
    }

    /**
     * Left empty, so a password-visibility request does nothing on this page.
     */
    @Override
    public void setPasswordVisiblity() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The area button opens the second country popup; the go-next button runs the old-number
        // check and sends no request.
        if (v == mPhoneNumberAreaBtn2) {
            closeInput();
            mCountryWindow2.showAtLocation(mScrollView, Gravity.BOTTOM, 0, 0);
        } else if (v == mGoNextBtn) {
            closeInput();
            final boolean isChinaSel = mPosition2 == 0;
            String phone = mPhoneNumberEt2.getText().toString().trim();

            // Numbers outside China are stored with the international "00" prefix and country code
            if (!isChinaSel) {
                // E.g. a country code of 44 and input "7700900123" give "00447700900123"; a China
                // entry keeps its bare digits.
                phone = "00" + String.valueOf(mCountryCode2) + phone;
            }
            if (!LoginValidator.checkPhoneFormat(getActivity(), isChinaSel, phone)) {
                return;
            }
            // An exact string match, so mPhone must be held in the same prefixed form. A match
            // swaps to the bind layout, and a mismatch shows a toast and stays.
            if (!phone.equals(mPhone)) {
                ToastHelper.getInstance().showToastText(getActivity(), "输入的原手机号码不对");
                return;
            }
            mOldLayout.setVisibility(View.GONE);
            mBindLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a waiting dialog that both callbacks dismiss. On error it toasts the parsed server
     * message and stays on the page; on success it toasts the message for the current mode and
     * hands the phone to setResult.
     */
    protected void bindingHandle() {
        final String phone = getFinalPhone();
        final String code = mVerifyCodeEt.getText().toString().trim();
        mLoginUIHelper.showWaitingDialog(getActivity());
        mLoginUIHelper.verifyPhoneCode(getActivity(), isChina(), phone, code, new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> response) {
                mLoginUIHelper.dismissWaitingDialog();
                tipUtils.showToastText(getActivity(), ResponseErrorParser.parse(response).getMsg());
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {

                mLoginUIHelper.dismissWaitingDialog();
                if (binding) {
                    tipUtils.showToastResId(getActivity(), R.string.talvavan_login_hint_binding_succ);
                } else {
                    tipUtils.showToastResId(getActivity(), R.string.talvavan_login_hint_change_succ);
                }
                setResult(phone);
            }
        });
    }

    /**
     * Returns early if the fragment is no longer attached when the callback arrives. Otherwise it
     * updates the stored phone, returns it under "ext_data" with RESULT_OK and closes the
     * activity.
     */
    protected void setResult(final String phone) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        LoginHttpUtils.updateUserPhone(activity, phone);

        Intent data = new Intent();
        data.putExtra("ext_data", phone);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
