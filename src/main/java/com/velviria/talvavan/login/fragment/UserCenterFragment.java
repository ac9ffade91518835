/*
 * User center screen that shows either the signed-in profile summary or a sign-in prompt. onCreate
 * builds a LoginController, and onViewCreated fetches the login API from UserSession, binds the
 * views and calls setLoginState. setLoginState reads the session and stores the result in the
 * login flag; onRestart repeats it so the screen reflects changes made elsewhere. A header click
 * goes to the profile or the user center depending on that flag, and the order area opens orders.
 */
package com.velviria.talvavan.login.fragment;

import login.LoginApi;
import login.UserSession;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talvavan.login.flow.LoginController;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.mob.tools.gui.AsyncImageView;

import oms.mmc.util.BrowserUtil;

/**
 * 用户中心界面视图
 */
public class UserCenterFragment extends BaseLoginFragment implements View.OnClickListener {

    protected TextView mCenterName, mCenterTip, mCenterTip2;
    protected AsyncImageView mCenterImg;
    protected RelativeLayout mCenterLoginLayout;
    protected FrameLayout mCenterOrderLayout;
    protected LoginController mLoginUIHelper;
    /**
     * Starts true, but setLoginState overwrites it in onViewCreated right after the views are
     * bound, before any click can be handled.
     */
    protected boolean login = true;
    protected LoginApi mILoginMsgClick;

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_personal_frag, container, false);
    }

    protected void initView(View v) {
        mCenterLoginLayout = v
                .findViewById(R.id.talvavan_user_center_login_layout);
        mCenterLoginLayout.setOnClickListener(this);
        mCenterImg = v.findViewById(R.id.talvavan_user_center_img);
        // Rounds the avatar using 20 dp converted to pixels for the current screen.
        mCenterImg.setRound(BrowserUtil.dipToPx(getActivity(), 20.0F));
        mCenterName = v.findViewById(R.id.talvavan_user_center_name);
        mCenterTip = v.findViewById(R.id.talvavan_user_center_tip);
        mCenterTip2 = v.findViewById(R.id.talvavan_user_center_tip2);
        mCenterOrderLayout = v.findViewById(R.id.talvavan_user_center_order_layout);
        mCenterOrderLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mCenterLoginLayout) {
            if (mILoginMsgClick != null) {
                // Signed-in users go to openProfile with false; otherwise openUserCenter is used.
                // A null API makes the header click do nothing.
                if (login) {
                    mILoginMsgClick.openProfile(getActivity(), false);
                } else {
                    mILoginMsgClick.openUserCenter(getActivity());
                }
            }
        } else if (v == mCenterOrderLayout) {
            mILoginMsgClick.openOrders(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginUIHelper = new LoginController();
    }

    @Override
    public void onRestart() {
        // Refreshes from the session; the views must already be bound, since setLoginState writes
        // to them.
        setLoginState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mILoginMsgClick = UserSession.getInstance().getLoginApi();
        setTitleBar();
        initView(view);
        setLoginState();
    }

    protected void setLoginState() {
        login = UserSession.getInstance().isLoggedIn();
        if (login) {
            mCenterName.setVisibility(View.VISIBLE);
            mCenterTip.setVisibility(View.GONE);
            mCenterTip2.setVisibility(View.GONE);
            // The default drawable is requested first, so the placeholder shows even when there is
            // no avatar URL; a non-empty avatar then replaces it.
            mCenterImg.execute(null, R.drawable.talvavan_login_user_img, R.drawable.talvavan_login_user_img);
            TalvavanUserInFo userInFo = UserSession.getInstance().getUserInfo();
            // With no user info, the name view is shown but its text is left as it was.
            if (userInFo != null) {
                String avatar = userInFo.getAvatar();
                if (!TextUtils.isEmpty(avatar)) {
                    mCenterImg.execute(avatar, R.drawable.talvavan_login_user_img, R.drawable.talvavan_login_user_img);
                }
                String nickName = userInFo.getNickName();
                if (!TextUtils.isEmpty(nickName)) {
                    mCenterName.setText(nickName);
                } else {
                    // Fallback label used when the nickname is empty or null.
                    mCenterName.setText("暂未设置昵称");
                }
            }
        } else {
            mCenterName.setVisibility(View.GONE);
            mCenterTip.setVisibility(View.VISIBLE);
            mCenterTip2.setVisibility(View.VISIBLE);
        }
    }

    protected void setTitleBar() {
        getLoginTitleBar().setTitle(R.string.talvavan_login_login_user_center);
    }
}
