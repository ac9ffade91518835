/*
 * Shows the signed-in user's profile (avatar, nickname, birth time, gender, work status, marital
 * status, phone) and lets the user edit each field. It runs in one of two modes, view or
 * write-profile, set through newInstance. onViewCreated renders the cached user through
 * onReceivedUserInFo and may ask LoginController for fresh data. Each edit changes mUserInFo in
 * place and sends it through modifiedUserInfo; LoginController answers through onReceivedUserInFo
 * or onModifyFail. Avatar changes come back from ProfileImageChanger and are uploaded. Broadcasts
 * limited to this app's package report a completed registration (type 3) and a changed profile
 * (type 4).
 */
package com.velviria.talvavan.login.fragment;

import login.LoginApi;
import login.UserSession;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import talvavan.login.flow.ProfileImageChanger;
import talvavan.login.flow.CommonUtils;
import talvavan.login.flow.LoginController;

import com.talvavan.pay.ToastUtils;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.base.ToastHelper;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.AuthApi;
import com.velviria.talvavan.login.http.LoginHttpUtils;
import com.velviria.talvavan.login.view.EditNickNameView;

import app.sdk.UmengAnalytics;

import java.io.File;
import java.util.Calendar;

import oms.mmc.util.LogUtil;
import oms.mmc.widget.LunarDateTimeView;
import oms.mmc.widget.LunarDateTimePicker;

import org.json.JSONException;
import org.json.JSONObject;

import errors.ResponseErrorParser;
import net.alvatec.HttpResponse;
import callback.ResponseCallback;
import app.imageload.ImageLoader2;

/**
 * As a fragment it handles its own clicks, birth dates from the picker and images from the avatar
 * helper. As a LoginController listener it receives the results of fetch and update requests.
 */
public class ProfileFragment extends BaseLoginFragment implements LoginController.UserInfoListener, View.OnClickListener, LunarDateTimeView.SolarDateSetListener, ProfileImageChanger.OnChangedImgListener {
    public static final int REQUEST_LOGOUT = 10000;
    /**
     * Request code passed to openPhoneLogin. onActivityResult matches it to read back the newly
     * bound phone number; any other code is handed to the avatar helper.
     */
    public static final int REQUEST_PHOTO_MODIFIED = 45678;
    /**
     * onReceivedUserInFo can run twice, once for the cached user and once for the fetched one.
     * This flag makes sure sendRegister fires at most once per fragment instance.
     */
    private boolean register = false;


    /**
     * Nickname captured just before each update request, so onModifyFail can put it back. Only the
     * nickname is restored; other edited fields keep their new values.
     */
    private String mTempNickName;

    /**
     * Builds the web user-center address, which carries the current access token and a channel
     * parameter. AuthApi.enabled switches it to the sandbox host, and LogUtil.debug adds a debug
     * flag. The page is then opened through the LoginApi.
     */
    private void goToWebUser() {
        String urlStr = "https://user-center.example/#/user/login?token=" + UserSession.getInstance().getAccessToken2() + "&channel=user_app";
        if (AuthApi.enabled) {
            urlStr = "https://sandbox-user-center.example/#/user/login?token=" + UserSession.getInstance().getAccessToken2() + "&channel=user_app";
        }
        if (LogUtil.debug) {
            urlStr += "&isDebug=true";
        }
        UserSession.getInstance().getLoginApi().openWebPage(getActivity(), urlStr);
    }

    /**
     * The flag is stored under "ext_data" and read back in onViewCreated; true selects
     * write-profile mode. Creating the fragment any other way leaves getArguments() null, and
     * onViewCreated would then fail.
     */
    public static ProfileFragment newInstance(boolean writProfile) {
        ProfileFragment f = new ProfileFragment();
        Bundle data = new Bundle();
        data.putBoolean("ext_data", writProfile);
        f.setArguments(data);
        return f;
    }

    /**
     * Created in onCreate. It also receives permission results and every activity result that is
     * not a phone-binding result.
     */
    protected ProfileImageChanger mAvatarUtil;
    // 登录帮助
    protected LoginController mLoginUIHelper;

    protected TextView mPhoneContentTv;
    protected TextView mPhoneTitleTv;
    protected View mPhoneLayout;
    protected TextView mModiPasswordContentTv;
    protected TextView mModiPasswordTitleTv;
    protected View mModiPasswordLayout;
    protected TextView mBirthdayContentTv;
    protected TextView mBirthdayTitleTv;
    protected TextView mSexContentTv;
    protected TextView mSexTitleTv;
    protected TextView mMarryContentTv;
    protected TextView mMarryTitleTv;
    protected TextView mWorkContentTv;
    protected TextView mWorkTitleTv;
    protected View mBirthdayLayout;
    protected View mSexLayout;
    protected View mMarryLayout;
    protected View mWorkLayout;

    protected TextView mNickNameTv;
    protected TextView mNickNameTitleTv;
    protected View mNickNameLayout;

    protected LinearLayout mIconLayout;
    protected ImageView mIconIv;

    protected Button mQuitBtn;

    /**
     * Taken from UserSession in onViewCreated. It is null-checked before opening the password and
     * phone-login screens.
     */
    protected LoginApi mILoginMsgClick;

    /**
     * The object being edited and shown. It is set only by onReceivedUserInFo, and clicks are
     * ignored while it is null.
     */
    protected TalvavanUserInFo mUserInFo;
    protected boolean mWriteProfile;
    /**
     * Snapshot taken before the first render. onDestroy compares it with mUserInFo to decide
     * whether to broadcast a change.
     */
    protected TalvavanUserInFo mOldUserInFo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The avatar helper is given this fragment and listener here, before any click can open
        // its source dialog.
        mAvatarUtil = new ProfileImageChanger(getActivity());
        mAvatarUtil.setFragment(this);
        mAvatarUtil.setListener(this);
        mLoginUIHelper = new LoginController();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_profile_frag, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded because the avatar helper's permission requests are
        // made on behalf of this fragment.
        mAvatarUtil.getPermissionsHelper().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mILoginMsgClick = UserSession.getInstance().getLoginApi();
        mWriteProfile = getArguments().getBoolean("ext_data");
        setTitleBar(mWriteProfile);
        initView(view);
        TalvavanUserInFo talvavanUserInFo = UserSession.getInstance().getUserInfo();
        if (talvavanUserInFo != null) {
            try {
                // Cloned because onReceivedUserInFo keeps this same instance as mUserInFo, and
                // edits change it in place. If cloning fails, mOldUserInFo stays null and
                // onDestroy never broadcasts.
                mOldUserInFo = (TalvavanUserInFo) talvavanUserInFo.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            onReceivedUserInFo(talvavanUserInFo);
        }
        // 非写资料界面默认刷新下个人数据
        if (!mWriteProfile) {
            // View mode always refreshes from the server, even when a cached user was just shown.
            reqUserInFo();
        }
        // 写资料界面，缓存不存在的时候，也刷新下
        if (mWriteProfile && talvavanUserInFo == null) {
            // Write mode skips the fetch when a cached user exists. It fetches only when there is
            // nothing to show.
            reqUserInFo();
        }
    }

    protected void initView(View view) {
        // The hour unit is loaded before any render, because onReceivedUserInFo appends it to the
        // birth time.
        shi = getString(R.string.oms_mmc_hour);
        //退出
        view.findViewById(R.id.talvavan_profile_logout_btn).setOnClickListener(this);
        //用户头像
        mIconLayout = view.findViewById(R.id.talvavan_profile_icon_layout);
        mIconLayout.setOnClickListener(this);
        mIconIv = view.findViewById(R.id.talvavan_profile_icon_iv);
        //用户昵称
        mNickNameLayout = view.findViewById(R.id.talvavan_profile_nick_name_layout);
        mNickNameLayout.setOnClickListener(this);
        mNickNameTitleTv = (TextView) view.findViewById(R.id.talvavan_profile_nick_title_tv);
        mNickNameTitleTv.setText(R.string.talvavan_profile_avatar_text2);
        mNickNameTv = view.findViewById(R.id.talvavan_profile_nick_name_tv);
        //出生日期
        mBirthdayLayout = view.findViewById(R.id.talvavan_profile_birthday_layout);
        mBirthdayLayout.setOnClickListener(this);
        mBirthdayTitleTv = (TextView) mBirthdayLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        mBirthdayTitleTv.setText(R.string.talvavan_profile_avatar_text3);
        mBirthdayContentTv = (TextView) mBirthdayLayout.findViewById(R.id.talvavan_profile_right_content_tv);
        //性别
        mSexLayout = view.findViewById(R.id.talvavan_profile_sex_layout);
        mSexLayout.setOnClickListener(this);
        mSexTitleTv = (TextView) mSexLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        mSexTitleTv.setText(R.string.talvavan_profile_avatar_text4);
        mSexContentTv = (TextView) mSexLayout.findViewById(R.id.talvavan_profile_right_content_tv);
        //工作状态
        mWorkLayout = view.findViewById(R.id.talvavan_profile_work_layout);
        mWorkLayout.setOnClickListener(this);
        mWorkTitleTv = (TextView) mWorkLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        mWorkTitleTv.setText(R.string.talvavan_profile_avatar_text5);
        mWorkContentTv = (TextView) mWorkLayout.findViewById(R.id.talvavan_profile_right_content_tv);
        //婚姻状况
        mMarryLayout = view.findViewById(R.id.talvavan_profile_marry_layout);
        mMarryLayout.setOnClickListener(this);
        mMarryTitleTv = (TextView) mMarryLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        mMarryTitleTv.setText(R.string.talvavan_profile_avatar_text6);
        mMarryContentTv = (TextView) mMarryLayout.findViewById(R.id.talvavan_profile_right_content_tv);
        //手机号
        mPhoneLayout = view.findViewById(R.id.talvavan_profile_phone_layout);
        mPhoneLayout.setOnClickListener(this);
        mPhoneTitleTv = (TextView) mPhoneLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        mPhoneTitleTv.setText(R.string.talvavan_profile_avatar_text7);
        mPhoneContentTv = (TextView) mPhoneLayout.findViewById(R.id.talvavan_profile_right_content_tv);
        mPhoneContentTv.setText(R.string.talvavan_login_hint_phone_9);
        //修改密码
        mModiPasswordLayout = view.findViewById(R.id.talvavan_profile_password_layout);
        mModiPasswordLayout.setOnClickListener(this);
        mModiPasswordTitleTv = (TextView) mModiPasswordLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        mModiPasswordTitleTv.setText(R.string.talvavan_profile_avatar_text8);
        mModiPasswordContentTv = (TextView) mModiPasswordLayout.findViewById(R.id.talvavan_profile_right_content_tv);
        mModiPasswordContentTv.setText("");
        //退出登录
        mQuitBtn = (Button) view.findViewById(R.id.talvavan_profile_quit_btn);
        mQuitBtn.setOnClickListener(this);
        // In write mode the bottom button becomes "save", which runs checkInfo, and the logout row
        // is hidden. Otherwise the button logs out.
        if (mWriteProfile) {
            mQuitBtn.setText(R.string.talvavan_login_login_save);
            view.findViewById(R.id.talvavan_profile_logout_layout).setVisibility(View.GONE);
        } else {
            mQuitBtn.setText(R.string.talvavan_login_login_quit_text);
        }

        // The picker reports selections back to onDateSet, because this fragment is passed as its
        // listener.
        mDataTimePicker = new LunarDateTimePicker(getActivity(), this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Broadcasts only when a snapshot and a current profile both exist and equals reports a
        // difference.
        if (mOldUserInFo != null && mUserInFo != null && !mOldUserInFo.equals(mUserInFo)) {
            sendUpdate();
        }
    }

    @Override
    public boolean onBackPressed() {
        // The back press is always consumed: checkInfo returns true in every branch and decides
        // itself whether to finish.
        return checkInfo();
    }

    /**
     * Sends type 4 to receivers in this app's own package, naming the package in the extras.
     */
    private void sendUpdate() {
        Intent i = new Intent();
        i.setAction("mmc.talvavan.login.action");
        i.putExtra("talvavan_login_pkg", getActivity().getPackageName());
        i.putExtra("talvavan_login_type", 4);
        i.setPackage(getActivity().getPackageName());
        getActivity().sendBroadcast(i);
    }


    /**
     * 检查个人资料
     */
    protected boolean checkInfo() {
        // With no profile loaded there is nothing to check, so the screen just closes.
        if (mUserInFo == null) {
            getActivity().finish();
            return true;
        }

        // An incomplete profile shows a tip and keeps the screen open; the activity is not
        // finished.
        if (CommonUtils.isUserInfoIncomplete(mUserInFo)) {
            ToastHelper.getInstance().showToastResId(getActivity(), R.string.talvavan_login_change_info_tip);
            return true;
        }
        // Only write mode announces the update before closing.
        if (mWriteProfile) {
            sendUpdate();
        }
        getActivity().finish();

        return true;
    }


    /**
     * Opens a dialog prefilled with the current nickname. Confirm applies the name only if
     * CommonUtils.isValidNickname accepts it, then saves and logs an analytics event. An invalid
     * name shows a toast and leaves mUserInFo unchanged.
     */
    protected void editNickName() {
        final EditNickNameView nameView = new EditNickNameView(getActivity());
        // Saved so onModifyFail can undo the nickname if the server rejects the update.
        mTempNickName = mUserInFo.getNickName();
        nameView.setName(mUserInFo.getNickName());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.talvavan_profile_nick_name_hint2);
        builder.setView(nameView);
        builder.setPositiveButton(R.string.oms_mmc_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String nickName = nameView.getName();
                if (CommonUtils.isValidNickname(nickName)) {
                    mUserInFo.setNickName(nickName);
                    modifiedUserInfo();
                    dialog.dismiss();
                    nameView.release();
                    UmengAnalytics.onEventWithValue(getActivity(), "plug_change_userInfo", "修改昵称");

                } else {
                    ToastHelper.getInstance().showToastResId(getActivity(), R.string.talvavan_profile_nick_name_hint3);
                }
            }
        });
        builder.setNegativeButton(R.string.oms_mmc_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                nameView.release();
                dialog.dismiss();
            }
        });
        AlertDialog dlg = builder.create();
        dlg.show();
    }

    /**
     * Appends valueStr to the label text and colours only the appended part red. For a 2-character
     * label plus "(必填)" (4 characters), the span covers positions 2 to 6.
     */
    public SpannableStringBuilder getBitianSb(int textRes, String valueStr) {
        String contentStr = getString(textRes);
        SpannableStringBuilder spannable = new SpannableStringBuilder(contentStr);
        spannable.append(valueStr);
        spannable.setSpan(new ForegroundColorSpan(Color.RED), spannable.length() - valueStr.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void onReceivedUserInFo(TalvavanUserInFo u) {
        if (u == null) {
            return;
        }
        this.mUserInFo = u;
        // Registration is announced only in write mode, and only for the first user received.
        if (mWriteProfile) {
            if (!register) {
                sendRegister();
                register = true;
            }
        }
        String iconPath = u.getAvatar();
        // When the avatar is empty, the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(iconPath)) {
            ImageLoader2.getInstance().loadImage(getActivity(), iconPath, mIconIv, R.drawable.talvavan_login_user_img);
        }
        // 昵称
        if (!TextUtils.isEmpty(u.getNickName())) {
            mNickNameTv.setText(u.getNickName());
        } else {
            if (mWriteProfile) {
                mNickNameTitleTv.setText(getBitianSb(R.string.talvavan_profile_avatar_text2, "(必填)"));
            }
            mNickNameTv.setText("点击填写昵称");
        }

        // 手机号码
        String mPhone = u.getPhone();
        // CommonUtils.isInvalidPassword is applied to the phone here. When it returns false, the
        // number is masked as its first 3 characters, "XXXX" and its last 4; for example
        // 13812345678 becomes 138XXXX5678. The substrings need at least 4 characters.
        if (!CommonUtils.isInvalidPassword(mPhone)) {
            mPhone = mPhone.substring(0, 3) + "XXXX" + mPhone.substring(mPhone.length() - 4);
            mPhoneContentTv.setText(mPhone);
        } else {
            int grayColor = getResources().getColor(R.color.talvavan_login_profile_content_color);
            mPhoneContentTv.setTextColor(grayColor);
            mPhoneContentTv.setText(R.string.talvavan_login_hint_phone_9);
        }
        // 出生时间
        long mBirthday = u.getBirthday();
        // A birthday of 0 means unset. Otherwise it is formatted with the user's stored timezone,
        // and the hour unit is appended.
        String birthdayStr = CommonUtils.formatTimestamp(mBirthday, u.getTimezone());
        if (mBirthday != 0) {
            mBirthdayContentTv.setText(birthdayStr + shi);
        } else {
            if (mWriteProfile) {
                mBirthdayTitleTv.setText(getBitianSb(R.string.talvavan_profile_avatar_text3, "(必选)"));
            }
            mBirthdayContentTv.setText("点击选择");
        }
        // 性别
        int mGender = u.getGender();
        // Gender 2 is GENDER_NO_CHOICE. Any other value is shown only when it indexes
        // talvavan_login_sex_array, so a bad value from the server shows the prompt instead of
        // throwing.
        if (mGender != 2) {
            String[] sexArr = getResources().getStringArray(R.array.talvavan_login_sex_array);
            if (mGender >= 0 && mGender < sexArr.length) {
                mSexContentTv.setText(sexArr[mGender]);
            } else {
                if (mWriteProfile) {
                    mSexTitleTv.setText(getBitianSb(R.string.talvavan_profile_avatar_text4, "(必选)"));
                }
                mSexContentTv.setText("点击选择");
            }
        } else {
            if (mWriteProfile) {
                mSexTitleTv.setText(getBitianSb(R.string.talvavan_profile_avatar_text4, "(必选)"));
            }
            mSexContentTv.setText("点击选择");
        }
        // 工作
        int mWorkStatus = u.getWorkStatus();
        // Work status is 1-based, with 0 as WORK_NO_CHOICE. A stored 3 shows worksArr[2]; values
        // above the array length show the prompt.
        if (mWorkStatus != WORK_NO_CHOICE) {
            String[] worksArr = getResources().getStringArray(R.array.talvavan_login_work_array);
            if (mWorkStatus > 0 && mWorkStatus <= worksArr.length) {
                mWorkContentTv.setText(worksArr[mWorkStatus - 1]);
            } else {
                mWorkContentTv.setText("点击选择");
            }
        } else {
            mWorkContentTv.setText("点击选择");
        }
        // 婚姻
        int mMarried = u.getMarried();
        // Marital status is 0-based, with 3 as MARRY_NO_CHOICE. Values outside the array show the
        // prompt, but unlike nickname, birthday and gender they never get a red "required" mark.
        if (mMarried != MARRY_NO_CHOICE) {
            String[] marryArr = getResources().getStringArray(R.array.talvavan_login_marry_array);
            if (mMarried >= 0 && mMarried < marryArr.length) {
                mMarryContentTv.setText(marryArr[mMarried]);
            } else {
                mMarryContentTv.setText("点击选择");
            }
        } else {
            mMarryContentTv.setText("点击选择");
        }
        u.getPasswordState();
    }


    @Override
    public void onClick(View v) {

        // Every handler below reads or changes mUserInFo, so clicks do nothing until a profile has
        // arrived.
        if (mUserInFo == null) {
            return;
        }
        if (v == mNickNameLayout) {
            editNickName();
        } else if (v == mBirthdayLayout) {
            // The birth-time picker pops up at the bottom of the activity window.
            mDataTimePicker.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (v == mSexLayout) {
            // Type codes 0 (gender), 1 (work) and 2 (marriage) must match the switch cases in
            // itemChoice and in its dialog listener.
            itemChoice(getResources().getStringArray(R.array.talvavan_login_sex_array), 0);
        } else if (v == mWorkLayout) {
            itemChoice(getResources().getStringArray(R.array.talvavan_login_work_array), 1);
        } else if (v == mMarryLayout) {
            itemChoice(getResources().getStringArray(R.array.talvavan_login_marry_array), 2);
        } else if (v == mModiPasswordLayout) {
            if (mILoginMsgClick != null) {
                mILoginMsgClick.openModifyPassword(getActivity());
            }
        } else if (v == mIconLayout) {
            // 点击了用户头像
            mAvatarUtil.showImageSourceDialog();
        } else if (v == mQuitBtn) {
            // Write mode treats the button as save and runs the completeness check. View mode logs
            // out and closes.
            if (mWriteProfile) {
                checkInfo();
            } else {
                UmengAnalytics.onEvent(getActivity(), "plug_login_exit");
                UserSession.getInstance().logout(getActivity());
                getActivity().finish();
            }
        } else if (v == mPhoneLayout) {
            //手机号 点击事件
            if (CommonUtils.isInvalidPassword(mUserInFo.getPhone())) {
                if (mILoginMsgClick != null) {
                    mILoginMsgClick.openPhoneLogin(getActivity(), true, REQUEST_PHOTO_MODIFIED);
                }
            } else {
                goToWebUser();
            }
        } else if (v.getId() == R.id.talvavan_profile_logout_btn) {
            goToWebUser();
        }
    }

    protected String shi;  //小时单位，时

    protected LunarDateTimePicker mDataTimePicker;

    @Override
    public void onDateSet(LunarDateTimeView picker, int lunar, int year, int month, int day, int hour, String title) {
        // Calendar months are zero-based, hence month - 1. Seconds and milliseconds keep the
        // values Calendar.getInstance() took from the current time. For example, (1990, 5, 20, 8)
        // becomes 20 May 1990 08:00 local time, stored in seconds.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, hour, 0);
        long birth = calendar.getTimeInMillis() / 1000;
        // A birth time in the future is rejected with a toast, and nothing is saved.
        if (calendar.getTimeInMillis() - System.currentTimeMillis() > 0) {
            Toast.makeText(getActivity(), "出生日期要早于当前日期哦", Toast.LENGTH_LONG).show();
            return;
        }
        mUserInFo.setBirthday(birth);
        //获取时区
        mUserInFo.setTimezone(CommonUtils.getTimezoneOffsetHours());
        mTempNickName = mUserInFo.getNickName();
        modifiedUserInfo();
    }
    /**
     * Works out which item to preselect from the stored value, shows a single-choice dialog, and
     * converts the tapped index back into the stored encoding before saving.
     */
    protected void itemChoice(String[] array, int type) {   //list选择并且取值
        int which = 0;
        switch (type) {
            case 0:
                which = mUserInFo.getGender();
                // Gender: 2 (no choice) preselects item 0. Any value outside 0..2 preselects item
                // 2.
                if (which == 2) {
                    which = 0;
                }
                if (which <= 2 && which >= 0) {
                } else {
                    which = 2;
                }
                break;
            case 1:
                // Work: the stored 1-based value is shifted to a 0-based index, so a stored 4
                // preselects item 3. A stored 0 stays 0, and results outside 0..7 fall back to 0.
                which = mUserInFo.getWorkStatus();
                if (which == 0) {
                    which = 0;
                } else {
                    which = mUserInFo.getWorkStatus() - 1;
                }
                if (which <= 7 && which >= 0) {
                } else {
                    which = 0;
                }
                break;
            case 2:
                // Marriage: 3 (no choice) preselects item 0. Values outside 0..3 become 3.
                which = mUserInFo.getMarried();
                if (which == 3) {
                    which = 0;
                } else {
                    which = mUserInFo.getMarried();
                }
                if (which <= 3 && which >= 0) {
                } else {
                    which = 3;
                }
                break;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final int finalType = type;
        // Tapping an item saves at once; the dialog has no confirm button.
        builder.setSingleChoiceItems(array, which, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (finalType) {
                    case 0:
                        mUserInFo.setGender(which);
                        mTempNickName = mUserInFo.getNickName();
                        modifiedUserInfo();
                        UmengAnalytics.onEventWithValue(getActivity(), "plug_change_userInfo", "修改性别");
                        break;
                    case 1:
                        // Adding 1 turns the list index back into the 1-based stored work status.
                        mUserInFo.setWorkStatus(which + 1);
                        mTempNickName = mUserInFo.getNickName();
                        modifiedUserInfo();
                        UmengAnalytics.onEventWithValue(getActivity(), "plug_change_userInfo", "修改工作状态");
                        break;
                    case 2:
                        mUserInFo.setMarried(which);
                        mTempNickName = mUserInFo.getNickName();
                        modifiedUserInfo();
                        UmengAnalytics.onEventWithValue(getActivity(), "plug_change_userInfo", "修改婚姻状态");
                        break;
                    default:
                        break;
                }
                // The dialog closes after every tap, whichever type was edited.
                dialog.dismiss();
            }
        });
        AlertDialog dlg = builder.create();
        dlg.show();
    }

    protected void modifiedUserInfo() {
        // The already-changed mUserInFo is sent as it is. Success or failure comes back through
        // this fragment's listener methods.
        mLoginUIHelper.updateUserInfo(getActivity(), mUserInFo, this);
    }

    @Override
    public void onModifyFail() {
        // Undoes only the nickname, using the value captured before the request.
        mUserInFo.setNickName(mTempNickName);
    }

    protected void reqUserInFo() {
        mLoginUIHelper.fetchUserInfo(getActivity(), this);
    }

    /**
     * Sentinels for "not chosen yet" in marriage, work and gender, matching the checks in
     * onReceivedUserInFo and itemChoice.
     */
    public static final int MARRY_NO_CHOICE = 3;

    public static final int WORK_NO_CHOICE = 0;

    public static final int GENDER_NO_CHOICE = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The bound phone arrives in "ext_data", and an empty value leaves the profile unchanged.
        // Any other request code, or this code without RESULT_OK, goes to the avatar helper.
        if (requestCode == REQUEST_PHOTO_MODIFIED && resultCode == android.app.Activity.RESULT_OK) {
            String phone = data.getStringExtra("ext_data");
            if (!TextUtils.isEmpty(phone)) {
                mUserInFo.setPhone(phone);
                mPhoneContentTv.setText(phone);
            }
        } else {
            mAvatarUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onReceivedChangedImg(String avatarPath) {
        String phone = mUserInFo.getPhone();
        if (mUserInFo != null && !CommonUtils.isInvalidPassword(phone)) {
            phone.startsWith("00");
        }
        // A waiting dialog is shown before the upload, and both callbacks dismiss it.
        mLoginUIHelper.showWaitingDialog(getActivity());
        final File file = new File(avatarPath);
        mLoginUIHelper.uploadAvatar(getActivity(), file, new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> response) {
                mLoginUIHelper.dismissWaitingDialog();
                // The server's error message is extracted from the failed response and shown as a
                // toast.
                ResponseErrorParser.ParsedResponse parser = ResponseErrorParser.parse(response);
                ToastUtils.showToast(getActivity(), parser.getMsg());
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                mLoginUIHelper.dismissWaitingDialog();
                try {
                    // The response body is JSON whose "data" field is a string that LoginHttpUtils
                    // parses into a user.
                    JSONObject jsonObject = new JSONObject(response.getData());
                    String data = jsonObject.getString("data");
                    TalvavanUserInFo user = LoginHttpUtils.parseUserInfo(data);
                    // onSuccess can fire with a body whose "data" parses to a null user; the
                    // image load below then shows the avatar kept before the upload.
                    if (user != null) {
                        mUserInFo.setAvatar(user.getAvatar());
                    }
                    ImageLoader2.getInstance().loadImage(getActivity(), mUserInFo.getAvatar(), mIconIv,
                            R.drawable.talvavan_login_user_img
                    );
                } catch (JSONException e) {
                    // If the response body is not valid JSON, the local image file is decoded and
                    // shown directly instead.
                    e.printStackTrace();
                    Bitmap iconImg = BitmapFactory.decodeFile(avatarPath);
                    if (iconImg != null) {
                        mIconIv.setImageBitmap(iconImg);
                    }
                }
                // After any completed upload, the fragment behaves as in write mode: save and back
                // now run checkInfo, which broadcasts an update. The fetch that follows uses an
                // empty listener, so its result is not applied here.
                mWriteProfile = true;
                mLoginUIHelper.fetchUserInfo(getActivity(), new LoginController.UserInfoListener() {
                    @Override
                    public void onReceivedUserInFo(TalvavanUserInFo u) {
                    }

                    @Override
                    public void onModifyFail() {

                    }
                });
            }
        });
    }

    //通知页面已经注册成功
    protected void sendRegister() {
        // Sends type 3 with the user's phone, limited to this app's package.
        Intent i = new Intent();
        i.setAction("mmc.talvavan.login.action");
        i.putExtra("talvavan_login_pkg", getActivity().getPackageName());
        i.putExtra("talvavan_login_type", 3);
        i.putExtra("phone", mUserInFo.getPhone());
        i.setPackage(getActivity().getPackageName());
        getActivity().sendBroadcast(i);
    }

    /**
     * Sets the title for the mode and wires the back arrow. In write mode the arrow runs the
     * completeness check; otherwise it just closes.
     */
    protected void setTitleBar(boolean writeProfile) {
        if (writeProfile) {
            getLoginTitleBar().setTitle(R.string.talvavan_login_login_write_profile);
        } else {
            getLoginTitleBar().setTitle(R.string.talvavan_login_login_user_profile);
        }
        getLoginTitleBar().getLeftBackBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWriteProfile) {
                    checkInfo();
                } else {
                    getActivity().finish();
                }
            }
        });
    }

}
