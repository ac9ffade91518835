/*
 * Shows the quick-login dialog layout, wires two privacy text links in initView, and on confirm
 * hands the phone and code to the inherited login helper only when the privacy checkbox is ticked.
 * confirmBtnClick runs checkIsAgreePrivacy first and calls loginHandle only if it returns true, so
 * no login request is made while the box is unchecked.
 */
package com.velviria.talvavan.login.fragment;

import login.UserSession;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.velviria.talvavan.login.R;

import oms.mmc.util.CancelConfirmDialog;

public class QuickLoginDialogFragment extends LoginCommonDialogFragment {
    /**
     * Starts true and is passed as the last argument of loginByPhoneOrUsername. Once the
     * fixed-account branch sets it false, nothing in this class sets it back, so later attempts
     * from the same instance also pass false.
     */
    private boolean isLoginDirect = true;

    /**
     * Reads the inherited privacy checkbox that initView assigns, and shows a long toast when it
     * is unchecked. Calling this before initView would dereference a null checkbox.
     */
    private boolean checkIsAgreePrivacy() {
        boolean isAgree = privacyCheckBox.isChecked();
        if (!isAgree) {
            Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
        }
        return isAgree;
    }

    private void loginHandle() {
        String code = mVerifyCodeEt.getText().toString().trim();
        String phone = getPhone();
        // Fixed account: uses a preset code and skips direct login
        if (phone.equals("13000000000")) {
            isLoginDirect = false;
            code = "1234567";
        }
        mLoginUIHelper.loginByPhoneOrUsername(getActivity(), phone, code, true, isLoginDirect);
    }

    @Override
    public void confirmBtnClick() {
        if (!checkIsAgreePrivacy()) {
            return;
        }
        loginHandle();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        privacyCheckBox = view.findViewById(R.id.talvavan_quick_checkbox);
        // Both links call openGallery with the same activity and differ only in the second
        // argument, 1 or 2.
        TextView privacy_text1 = view.findViewById(R.id.talvavan_quick_privacy_text1);
        TextView privacy_text2 = view.findViewById(R.id.talvavan_quick_privacy_text2);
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
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_quick_login_dialog_layout, container, false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing a dialog after the manager has saved its state throws IllegalStateException.
        // The show is therefore dropped silently in that case, or once the manager is destroyed.
        if (manager.isDestroyed() || manager.isStateSaved()) {
            return;
        }
        super.show(manager, tag);
    }
}
