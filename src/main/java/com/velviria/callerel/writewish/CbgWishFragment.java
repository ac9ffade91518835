/*
 * Wish form with three fields: a filtered name, a birthday chosen from a lunar date picker, and
 * free-text content. Through CbgWishView the fragment exposes field getters, dialogs and
 * finishThisView to the WishEditPresenter it creates, and asks that presenter to refill the form
 * once its arguments are read. On OK the fields are checked locally. A confirm dialog then calls
 * either the update or the single submit, depending on the isupdate argument. Closing through
 * finishThisView, including on back, sets WISH_RESULT_CODE with a ShengPin as the activity result.
 */
package com.velviria.callerel.writewish;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.velviria.callerel.R;
import com.velviria.callerel.R.ViewIds;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.writewish.base.CbgBaseFragment;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import popup.WaitingDialog;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.numerology.LunarCalendar;
import oms.mmc.widget.BaseDialog;
import oms.mmc.widget.LunarDateTimePicker;
import oms.mmc.widget.LunarDateTimeView;

public class CbgWishFragment
        extends CbgBaseFragment<WishEditPresenter> implements CbgWishView,
        View.OnClickListener,View.OnTouchListener, View.OnFocusChangeListener{

    /**
     * Result code used by finishThisView for every close, whether it comes from back or from a
     * direct call.
     */
    public static final int WISH_RESULT_CODE = 121;

    private EditText mEditTextWishName;
    private  EditText mEditTextWishBirthday;
    private  EditText mEditTextWishContent;
    private Button mButtonWishOk;
    private ShengPin mShengPin;
    private boolean mIsupdate;

    private BaseDialog mDialog;
    private boolean isClickBack;
    private TextView mTopTitle;

    private TextView wishContentLengthView;

    private WaitingDialog waitingDialog;

    private LunarDateTimePicker timePopupWindow;


    /**
     * Picker type as text; it stays "0" until a date is chosen.
     */
    private String birthdayType = "0";
    /**
     * Chosen birthday in epoch seconds; it stays 0 until a date is chosen.
     */
    private long birthdayLong;

    /**
     * Lunar text last written into the birthday field, returned by getWishBirthdayStr.
     */
    private String wishBirthdayStr = "";
    boolean isClickBirthdayEditText;
    private TextView wishEventIntroductionView;
    /**
     * Holds an introduction that arrives before the view exists; initView applies it.
     */
    private String intro;

    // 在创建Fragment的时候，传入相关数据
    public static CbgWishFragment newInstance(ShengPin shengPin, boolean isUpdate) {
        // The keys "shengpin" and "isupdate" must match the ones initDataOnCreate reads back from
        // getArguments().
        CbgWishFragment fragment = new CbgWishFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shengpin",shengPin);
        bundle.putBoolean("isupdate",isUpdate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected WishEditPresenter setupPresenter() {
       return  new WishEditPresenter(this);
    }

    @Override
    protected int setupContentView() {
        return R.layout.cbg_fix_wish_layout;
    }


    @Override
    protected void initView(View view) {
        mEditTextWishName = (EditText) view.findViewById(ViewIds.cbgWishName);
        mEditTextWishBirthday = (EditText) view.findViewById(ViewIds.cbgWishBirthday);
        mEditTextWishContent = (EditText) view.findViewById(ViewIds.cbgWishContent);
        // typeFilter runs first, so rejected characters never count toward the 8-character limit.
        mEditTextWishName.setFilters(new InputFilter[]{typeFilter, new InputFilter.LengthFilter(8)});
        mButtonWishOk = (Button) view.findViewById(ViewIds.cbgWishOk);
        wishContentLengthView = view.findViewById(ViewIds.cbgWishContentLength);

        mEditTextWishName.setOnFocusChangeListener(this);
        mEditTextWishBirthday.setOnFocusChangeListener(this);
        mEditTextWishContent.setOnFocusChangeListener(this);

        mButtonWishOk.setOnClickListener(this);
        mEditTextWishBirthday.setOnTouchListener(this);
        mEditTextWishContent.addTextChangedListener(wishContentWatcher);
        view.findViewById(ViewIds.cbg_back_btn).setOnClickListener(this);
        mTopTitle = view.findViewById(ViewIds.cbg_top_title);
        mTopTitle.setText(R.string.cbg_wish_title);
        view.findViewById(ViewIds.cbg_top_right).setVisibility(View.GONE);

        wishEventIntroductionView = view.findViewById(ViewIds.cbgWishTip4);
        // Applies an introduction handed to updateEventIntroduction before this view was built.
        if (intro != null && !intro.isEmpty()){
            wishEventIntroductionView.setText(intro);
        }
    }

    @Override
    protected void initDataOnCreate() {
        if (getArguments() != null) {
            mShengPin = ((ShengPin) getArguments().getSerializable("shengpin"));
            mIsupdate = getArguments().getBoolean("isupdate");
        }
        //回显数据
        presenter.onResumeView(getContext());
    }

    public void onBackPressed() {
        isClickBack = true;
        // Back returns the ShengPin argument unchanged as the result.
        finishThisView(mShengPin);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onClick(View view) {
        if (view == mButtonWishOk) {
            // Moves focus off the content field before the check; clearFocus below drops it again
            // once the dialog is shown.
            mEditTextWishName.requestFocus();
            // A name needs at least 2 characters after trimming, and the birthday and content must
            // be non-empty; for example "Li" with empty content fails and shows the second toast.
            if ((getWishPersonName().length() > 1)&&
                    !mEditTextWishBirthday.getText().toString().trim().equals("")
                    && !getWishContent().equals("")) {



                mDialog = new BaseDialog(getActivity());
                mDialog.setContentLayout(R.layout.cbg_wish_commit_dialog);
                // Only the two buttons close the dialog, so one of them always decides the
                // outcome.
                mDialog.setCanceledOnTouchOutside(false);
                Button ok = (Button) mDialog.findViewById(ViewIds.cbg_dialog_ok);
                Button cancel = (Button) mDialog.findViewById(ViewIds.cbg_dialog_cancel);

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();

                        // The isupdate argument picks the submit path; both paths receive the
                        // ShengPin argument.
                        if (mIsupdate) {
                            presenter.checkAndSubmitUpdate(getContext(), mShengPin);

                        } else {
                            presenter.checkAndSubmitSingle(getContext(), mShengPin);
                        }


                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                    }
                });

                mEditTextWishName.clearFocus();
                mDialog.show();


            }else {

                // A valid name means another field is empty, so the general tip is shown;
                // otherwise the name tip is shown.
                if (getWishPersonName().length() > 1) {

                    Toast.makeText(getActivity(),
                            R.string.cbg_order_shiwu_tip,
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(),
                            R.string.cbg_fix_wish_name_tip, Toast.LENGTH_SHORT).show();
                }
            }
        }else if (view.getId() == ViewIds.cbg_back_btn){
            onBackPressed();
        }
    }



    @Override
    public void showNonWriteSourceDialog() {

    }

    public void showLoginDialog(ShengPin shengPin) {
    }


    private void forceCloseEditText(EditText et) {
        // TYPE_NULL stops the soft keyboard from opening on this field, and
        // hideSoftInputFromWindow closes any keyboard already showing.
        et.setInputType(InputType.TYPE_NULL);
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }

    private TextWatcher wishContentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The counter is capped at 90; 95 characters still show 90, and the text itself is not
            // cut here.
            wishContentLengthView.setText(getString(R.string.cbg_wish_content_length,
                    editable.length() <= 90 ? editable.length() : 90));
        }
    };

    // 只允许输入字母和汉字
    private InputFilter typeFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {

            // The whole inserted chunk must match: pasting "ab1" is dropped entirely, while "ab"
            // passes. A deletion gives an empty source that fails the match, and returning "" then
            // replaces nothing with nothing.
            Pattern pattern = Pattern.compile("[a-zA-Z|\u4E00-\u9FA5]+");
            Matcher matcher = pattern.matcher(source.toString());
            if (!matcher.matches()) {
                return "";
            }
            return null;
        }
    };

    @Override
    public void showWarmingFullDialog() {

    }

    @Override
    public String getWishPersonName() {
        if (mEditTextWishName != null) {
            // Returns "" before initView has run, so the length check and the presenter never see
            // null.
            return mEditTextWishName.getText().toString().trim(); 
        } else {
            return "";
        }
    }

    @Override
    public String getWishContent() {
        if (mEditTextWishContent != null) {
            return mEditTextWishContent.getText().toString().trim();
        } else {
            return "";
        }
    }



    @Override
    public long getWishBirthdayLong() {
        return birthdayLong ;
    }

    @Override
    public String getWishBirthdayStr() {
        return wishBirthdayStr;
    }

    @Override
    public void finishThisView(ShengPin shengPin) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shengpin", shengPin);
        intent.putExtras(bundle);
        // getActivity() must be non-null here, so the fragment has to be attached when this is
        // called.
        getActivity().setResult(WISH_RESULT_CODE, intent);
        getActivity().finish();
    }

    public boolean getIsOpenWish() {
        return true;
    }

    @Override
    public void showWaitingDialog() {
        // Created lazily and kept after it is hidden; a call while it is already showing dismisses
        // it and shows it again, so only one dialog is ever open.
        if (waitingDialog == null){
            waitingDialog = new WaitingDialog(getActivity(), getString(R.string.cbg_msg_loading));
            }
        if (waitingDialog.isShowing()){
            waitingDialog.dismiss();
        }

        waitingDialog.show();
    }

    @Override
    public void dismissWaitingDialog() {
        if (waitingDialog != null){
            waitingDialog.dismiss();
            // Nulling it means the next showWaitingDialog builds a fresh dialog.
            waitingDialog = null;
        }
    }

    @Override
    public void printSaveWishFail() {
        Toast.makeText(getActivity(),R.string.gongqing_wish_save_err,Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Reacts only to ACTION_UP, so a single tap opens the picker once, not once per touch
        // event.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

            if (mEditTextWishBirthday != null) {

                forceCloseEditText(mEditTextWishBirthday);
                mEditTextWishName.clearFocus();
                mEditTextWishContent.clearFocus();

                isClickBirthdayEditText = true;

                showDateDialog();
            }


        }
        // Consuming every touch keeps the EditText from placing a cursor or opening the keyboard;
        // the field is filled only through the picker.
        return true;
    }

    private void showDateDialog() {


        // The picker and its listener are built once and reused on later taps.
        if (timePopupWindow == null) {
            timePopupWindow = new LunarDateTimePicker(getActivity(), new LunarDateTimeView.SolarDateSetListener() {
                @Override
                public void onDateSet(LunarDateTimeView dateView, int type, int year, int month, int day, int hour, String shichen) {
                    Calendar startCalendar = Calendar.getInstance();
                    // The picker's month is 1-based and Calendar's is 0-based, so 1990/5/20 hour 8
                    // becomes 20 May 1990 08:00:00 local time.
                    startCalendar.set(year, month - 1, day, hour, 0, 0);
                    birthdayType = String.valueOf(type);
                    // Dividing by 1000 keeps seconds and drops the milliseconds that set() leaves
                    // over from getInstance().
                    birthdayLong = startCalendar.getTimeInMillis() / 1000;

                    Calendar calendar = Calendar.getInstance();
                    // Rebuilds a Calendar from the stored seconds, so the displayed text matches
                    // birthdayLong exactly.
                    calendar.setTimeInMillis(birthdayLong * 1000);
                    String lunCalendar = getLunCalendar(calendar);
                    mEditTextWishBirthday.setText(lunCalendar);
                    wishBirthdayStr = lunCalendar;
                    mEditTextWishBirthday.clearFocus();
                }
            });
        }
        View parent = getActivity().getWindow().getDecorView();
        timePopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }

    @NonNull
    private String getLunCalendar(Calendar calendar) {

        new StringBuilder().append("lunar =新year:").append(calendar.get(Calendar.YEAR))
                .append(" month:").append(calendar.get(Calendar.MONTH) + 1)
                .append(" day:").append(calendar.get(Calendar.DAY_OF_MONTH))
                .append(" hour:").append(calendar.get(Calendar.HOUR_OF_DAY));

        // The four cyclical indices from Lunar, for year, month, day and hour, are each turned to
        // text by getCyclicalString.
        Lunar lunarBysolar = LunarCalendar.getLunar(calendar);
        int year = lunarBysolar.getCyclicalYear();
        int month = lunarBysolar.getCyclicalMonth();
        int date = lunarBysolar.getCyclicalDay();
        int hour = lunarBysolar.getCyclicalTime();

        new StringBuilder().append("lunar =year:").append(year).append(" month:").append(month)
                .append(" day:").append(date).append(" hour:").append(hour);

        FragmentActivity activity = getActivity();
        // Joins the four parts with 年, 月 and 日 and ends with the cbg_hour string.
        String s = Lunar.getCyclicalString(activity, year) + "年"
                + Lunar.getCyclicalString(activity, month) + "月"
                + Lunar.getCyclicalString(activity, date) + "日"
                + Lunar.getCyclicalString(activity, hour) + getString(R.string.cbg_hour);
        new StringBuilder().append("lunar =").append(s);
        return s;
    }

    public String getBirthdayType() {
        return birthdayType;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
    }


    /**
     * Works before or after initView: it writes to the view when it exists, and otherwise stores
     * the text for initView.
     */
    public void updateEventIntroduction(String intro) {
        if (wishEventIntroductionView != null){
            wishEventIntroductionView.setText(intro);
        }else{
            this.intro = intro;
        }
    }
}
