/*
 * Work-order screen. onViewCreated titles the page and wires the confirm button, which checks that
 * phone and remark are non-empty, reads an optional ThirdUserInFo from the "data" argument, shows
 * a progress dialog and submits through AuthApi.submitWorkInfo. Each callback dismisses the dialog
 * and shows a toast with either the parsed error message or a success notice. A second button
 * opens the login settings through the session's login API.
 */
package com.velviria.talvavan.login.fragment;

import login.UserSession;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvavan.pay.ToastUtils;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.http.AuthApi;
import com.velviria.talvavan.login.http.ThirdUserInFo;

import callback.ResponseCallback;

import net.alvatec.HttpResponse;

import errors.ResponseErrorParser;

/**
 * 提交工单界面视图
 */
public class SendErrorFragment extends BaseLoginFragment {

    public static SendErrorFragment newInstance() {
        return new SendErrorFragment();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_senderror_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleBar();
        final EditText phoneEt = view.findViewById(R.id.edt_phone);
        final EditText remarkEt = view.findViewById(R.id.edt_beizhu);
        view.findViewById(R.id.talvavan_login_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Phone is checked before remark, so with both empty only the phone prompt
                // appears. Whitespace-only input passes because the text isn't trimmed.
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtils.showToast(getActivity(), "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(remarkEt.getText().toString())) {
                    ToastUtils.showToast(getActivity(), "请输入您的问题");
                    return;
                }

                // Missing arguments or a missing "data" entry leave info null, and the submit
                // still proceeds with null.
                Bundle arg = getArguments();
                ThirdUserInFo info = null;
                if (arg != null) {
                    info = (ThirdUserInFo) arg.getSerializable("data");
                }
                // A new dialog is created on each tap. Both callbacks dismiss it, so it closes
                // however the request ends.
                final ProgressDialog mProgressDialog = new ProgressDialog(getActivity());
                mProgressDialog.show();
                AuthApi.submitWorkInfo(getActivity(), phoneEt.getText().toString(), remarkEt.getText().toString(), info, new ResponseCallback() {
                    @Override
                    public void onError(HttpResponse<String> response) {
                        mProgressDialog.dismiss();
                        // ResponseErrorParser turns the raw response into an object whose message
                        // is shown.
                        ToastUtils.showToast(getActivity(), ResponseErrorParser.parse(response).getMsg());
                    }

                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        mProgressDialog.dismiss();
                        ToastUtils.showToast(getActivity(), "提交成功");
                    }
                });
            }
        });
        view.findViewById(R.id.talvavan_login_kefu_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSession.getInstance().getLoginApi().openLoginSetting(getActivity());
            }
        });
    }

    protected void setTitleBar() {
        getLoginTitleBar().setTitle("提交工单");
    }
}
