/*
 * Shows a teacher's profile in a dialog built from the DailyVoiceModel passed as an argument:
 * avatar, nickname, introduction, a praise icon chosen from the voice's praise status, and three
 * counts capped at "999+". The ask button records a statistic, closes the dialog, and opens the
 * question web page for that teacher's tid.
 */
package com.velviria.almanac.almanac.home.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.yiqiwenvoice.model.DailyVoiceModel;

import almanac.voice.VoiceApi;
import almanac.voice.VoiceStatistics;

import app.navigation.AppNavigator;

import oms.mmc.liba_login.widget.image.SmartImageView;

public class YuyinTeacherDialog extends DialogFragment implements View.OnClickListener {

    private SmartImageView mAvactarIv;
    private TextView mNameTv;
    private TextView mContentTv;
    private TextView mAskTv;
    private TextView mListenTv;
    private TextView mPraiseTv;
    private TextView mAnsweredTv;

    private DailyVoiceModel mVoiceModel;


    /**
     * The model is stored under "ext_data"; onViewCreated reads it back and fills the views only
     * if arguments are present.
     */
    public static YuyinTeacherDialog newInstance(DailyVoiceModel voiceBean) {
        YuyinTeacherDialog fragment = new YuyinTeacherDialog();
        Bundle args = new Bundle();
        args.putSerializable("ext_data", voiceBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//无title
        return inflater.inflate(R.layout.almanac_yuyin_teacher, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mAvactarIv = view.findViewById(R.id.almanac_yuyin_teacher_avactar);
        mNameTv = view.findViewById(R.id.almanac_yuyin_teacher_name);
        mContentTv = view.findViewById(R.id.almanac_yuyin_teacher_desc);
        mAskTv = view.findViewById(R.id.almanac_yuyin_teacher_ask);
        mAskTv.setOnClickListener(this);

        mListenTv = view.findViewById(R.id.almanac_yuyin_teacher_listened);
        mPraiseTv = view.findViewById(R.id.almanac_yuyin_teacher_paise);
        mAnsweredTv = view.findViewById(R.id.almanac_yuyin_teacher_answer);

        // onClick uses mVoiceModel, so the dialog needs to be built through newInstance for the
        // ask button to work.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mVoiceModel = (DailyVoiceModel) bundle.getSerializable("ext_data");
            setDataToView(mVoiceModel);
        }

    }

    private void setDataToView(DailyVoiceModel model) {
        mAvactarIv.setImageUrl(model.getTeacher().getAvatar());
        mNameTv.setText(model.getTeacher().getNickname());
        mContentTv.setText(model.getTeacher().getIntroduce());

        // A praise status of 0 selects the "no" icon; any other value selects the "yes" icon.
        if (model.getVoice().getPraiseStatus() == 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.almanac_yuyin_paise_no_small);
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // the minimum size first or the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mPraiseTv.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.almanac_yuyin_paise_yes_small);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mPraiseTv.setCompoundDrawables(drawable, null, null, null);
        }

        int playCount = model.getTeacher().getPlayCount();
        int praiseCount = model.getTeacher().getPraiseCount();
        int answers = model.getTeacher().getAnswers();

        // A count above 999 is shown as "999+": 1000 gives "999+", while 999 gives "999".
        mListenTv.setText(playCount > 999 ? "999+" : playCount + "");
        mPraiseTv.setText(praiseCount > 999 ? "999+" : praiseCount + "");
        mAnsweredTv.setText(answers > 999 ? "999+" : answers + "");
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "YuyinTeacherDialog");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.almanac_yuyin_teacher_ask) {
            VoiceStatistics.trackMasterAsk(getActivity(), mVoiceModel.getTeacher().getNickname());
            // The dialog is dismissed before the web page opens, and the teacher's tid from the
            // model builds the question URL.
            dismiss();
            AppNavigator.openWebPage(getActivity(), VoiceApi.getQuestionUrl(mVoiceModel.getTeacher().getTid()));
        }
    }
}
