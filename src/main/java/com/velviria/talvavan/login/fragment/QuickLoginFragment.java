/*
 * Builds a one-click login screen around the ShanYan SDK wrapper. onViewCreated calls initView,
 * which sets the app icon and an optional remote title and description, wires the privacy links
 * and buttons, and starts the SDK login at once. Every login path goes through
 * getPhoneNumAndLogin, which checks the privacy checkbox unless told the check is already done,
 * shows a cancelable progress dialog, and lets SDK callbacks close it. The other-login and close
 * buttons finish the hosting activity, and a permission result restarts the login with the
 * checkbox check in force.
 */
package com.velviria.talvavan.login.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;

import app.sdk.OnlineParams;
import app.sdk.UmengAnalytics;

import login.UserSession;

import oms.mmc.shanyan.ShanYanLogin;
import oms.mmc.util.CancelConfirmDialog;

import org.json.JSONObject;

/**
 * 一键登录（闪验）
 */
public class QuickLoginFragment extends BaseLoginFragment {

    /**
     * Assigned in initView and read by getPhoneNumAndLogin, so a login call made before initView
     * would dereference null.
     */
    private CheckBox privacyCheckBox;

    /**
     * The no-argument overloads pass false, meaning the checkbox must be ticked. Both wrapper
     * names lead to the same getPhoneNumAndLogin.
     */
    private void checkPermissGetPhoneNumAndLogin() {
        checkPermissGetPhoneNumAndLogin(false);
    }

    private void checkPermissGetPhoneNumAndLogin(boolean hasReChecked) {
        getPhoneNumAndLogin(hasReChecked);
    }

    private void getPhoneNumAndLogin() {
        getPhoneNumAndLogin(false);
    }

    private void getPhoneNumAndLogin(boolean hasReChecked) {
        // Passing hasReChecked as true bypasses the checkbox. For example, with the box unchecked
        // and false passed, the tip toast shows and the method returns before any dialog or SDK
        // call; with true passed, the flow proceeds.
        if (!(privacyCheckBox.isChecked()) && !hasReChecked) {
            Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
            return;
        }
        // The progress dialog is cancelable, so the user can back out while the one-click SDK is
        // loading. It is dismissed when the SDK reports onStartLoginAuth or onFailure.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(true);
        progressDialog.show();

        // Registers an empty listener, so a click on the SDK's other-login control does nothing
        // here.
        ShanYanLogin.getInstance().setOtherLoginClickListener(new ShanYanCustomInterface() {
            @Override
            public void onClick(Context context, View view) {
            }
        });
        // The SDK drives the login from here. Every result arrives through these callbacks, and
        // only onStartLoginAuth and onFailure touch this fragment's state.
        ShanYanLogin.getInstance().login(getActivity(), new ShanYanLogin.OnLoginCallback() {
            @Override
            public void onGetTokenSuccess(String operatorType, String accessCode, String userInfo) {
            }

            @Override
            public void onFailure(int code, String message) {
                progressDialog.dismiss();
                // Shows the SDK's failure message as a short toast, using the context the dialog
                // was built with.
                Toast.makeText(progressDialog.getContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGetPhoneNumberSuccess(String phoneNum, String operatorType) {
            }

            @Override
            public void onGetPhoneNumberFailure(int code, String message) {
            }

            @Override
            public void onReceiveVerifyResult(boolean result) {
            }

            @Override
            public void onStartLoginAuth(String authName) {
                progressDialog.dismiss();
            }

            @Override
            public void onFinishedGetUserPhone(int code, String msg, String token) {
            }

            @Override
            public void onBackPressedListener() {
            }

            @Override
            public void onClickLogin() {
            }
        });
    }

    private void initView(View v) {
        mLoginTitleBar.setVisibility(View.GONE);
        ImageView icon = v.findViewById(R.id.talvavan_quick_icon_iv);
        PackageManager pckManager = getActivity().getPackageManager();
        // If the package manager is null, the icon is hidden and the method returns. None of the
        // later setup runs, including the checkbox lookup and the button wiring.
        if (pckManager == null) {
            icon.setVisibility(View.GONE);
            return;
        }
        try {
            // A lookup failure is only logged; the icon keeps its layout drawable and setup
            // continues.
            icon.setImageDrawable(pckManager.getApplicationIcon(getActivity().getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView title = v.findViewById(R.id.talvavan_quick_title_tv);
        TextView des = v.findViewById(R.id.talvavan_quick_des_tv);

        // The online parameter is read as a JSON object, and optString gives "" for a missing key.
        // So {"title":"X"} sets the title to X and clears the description. Malformed JSON is
        // logged and both views keep their layout text; an empty parameter skips parsing.
        String tip = OnlineParams.getInstance().getParamLegacy(getActivity(), "talvavan_login_quick_tip", "");
        if (!TextUtils.isEmpty(tip)) {
            try {
                JSONObject object = new JSONObject(tip);
                title.setText(object.optString("title"));
                des.setText(object.optString("des"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        privacyCheckBox = v.findViewById(R.id.talvavan_quick_checkbox);
        TextView privacy_text1 = v.findViewById(R.id.talvavan_quick_privacy_text1);
        TextView privacy_text2 = v.findViewById(R.id.talvavan_quick_privacy_text2);
        privacy_text1.setOnClickListener(new CancelConfirmDialog() {
            @Override
            protected void onSingleClick(View v) {
                UserSession.getInstance().getLoginApi().openGallery(getActivity(), 1);
            }
        });

        privacy_text2.setOnClickListener(new CancelConfirmDialog() {
            @Override
            protected void onSingleClick(View v) {
                UserSession.getInstance().getLoginApi().openGallery(getActivity(), 2);
            }
        });

        // Passing true skips the checkbox test, so the one-click flow starts as soon as the view
        // is built, before any tap.
        checkPermissGetPhoneNumAndLogin(true);
        v.findViewById(R.id.talvavan_quick_login_btn).setOnClickListener(new CancelConfirmDialog() {
            @Override
            protected void onSingleClick(View v) {
                checkPermissGetPhoneNumAndLogin();
            }
        });
        v.findViewById(R.id.talvavan_quick_other_btn).setOnClickListener(new CancelConfirmDialog() {
            @Override
            protected void onSingleClick(View v) {
                // Records the analytics event, opens the regular login through the session's login
                // API, then finishes this activity.
                UmengAnalytics.onEventWithValue(getActivity(), "plug_login_btn", "点击其他方式登录");
                UserSession.getInstance().getLoginApi().openLogin(getActivity());
                getActivity().finish();
            }
        });
        v.findViewById(R.id.talvavan_quick_close_iv).setOnClickListener(new CancelConfirmDialog() {
            @Override
            protected void onSingleClick(View v) {
                // Here the activity is finished before the analytics event is sent, and
                // getActivity() is still used afterwards.
                getActivity().finish();
                UmengAnalytics.onEventWithValue(getActivity(), "plug_login_btn", "关闭");
            }
        });
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_login_quick_frag, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission arrays are not inspected. Whatever the result, login is retried with the
        // checkbox check in force, and the analytics event is recorded afterwards.
        getPhoneNumAndLogin();
        UmengAnalytics.onEventWithValue(getActivity(), "plug_login_btn", "一键登录");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs the inflated view and the base class's title bar, so it runs after
        // super.onViewCreated.
        initView(view);
        UmengAnalytics.onEvent(getActivity(), "plug_enter_one_login");
    }
}
