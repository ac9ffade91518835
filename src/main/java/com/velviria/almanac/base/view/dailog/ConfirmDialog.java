/*
 * Shows a modal confirm dialog with a title, a body and two buttons. The setters store their
 * values in fields and can be called before the dialog is shown. onCreate then inflates the layout
 * and bindData copies the stored values into the views. Either button reports its choice to the
 * listener, if one is set, and then dismisses.
 */
package com.velviria.almanac.base.view.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velviria.almanac.base.R;
import com.velviria.almanac.util.res.ResourceUtils;

public class ConfirmDialog extends Dialog {

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvCancel;
    private TextView mTvSure;
    /**
     * Default button labels are read from resources when the object is built; bindData writes them
     * on creation.
     */
    private String mSureText = ResourceUtils.getStringById(R.string.alc_city_dialog_ok);
    private String mCancelText = ResourceUtils.getStringById(R.string.alc_city_dialog_cancel);
    private String mContent;
    private String mTitle;
    /**
     * Starts false, so the dialog cannot be cancelled unless setCancelable2(true) is called.
     */
    private boolean mCancelable;
    private ConfirmListener mListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.alc_comment_confirm_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Every text view must already be found by initViews, or this fails.
     */
    private ConfirmDialog bindData() {
        mTvTitle.setText(mTitle);
        mTvContent.setText(mContent);
        mTvCancel.setText(mCancelText);
        mTvSure.setText(mSureText);
        setCancelable(mCancelable);
        return this;
    }

    /**
     * Runs on the first show, so setters called before show are applied here through bindData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alc_comment_confirm_dialog);
        initViews();
    }

    private void initViews() {
        mTvTitle = (TextView) findViewById(R.id.alc_comment_confirm_title);
        mTvContent = (TextView) findViewById(R.id.alc_comment_confirm_content);
        mTvCancel = (TextView) findViewById(R.id.alc_comment_confirm_cancel);
        mTvSure = (TextView) findViewById(R.id.alc_comment_confirm_sure);
        // Confirm reports true and cancel reports false; the dialog is dismissed in both cases,
        // after the listener runs.
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mListener != null) {
                    mListener.onConfirm(true);
                }
                dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mListener != null) {
                    mListener.onConfirm(false);
                }
                dismiss();
            }
        });
        // setCancelable2 applies the stored flag, so it runs while the dialog is being created as
        // well as when called by the caller.
        setCancelable2(mCancelable);
        bindData();
    }

    public ConfirmDialog setListener(ConfirmListener listener) {
        mListener = listener;
        return this;
    }

    public ConfirmDialog setCancelable2(boolean cancelable) {
        mCancelable = cancelable;
        // The flag is applied to the dialog on every call, whether or not it is showing.
        setCancelable(cancelable);
        return this;
    }

    /**
     * Before onCreate the text view is null, so the value is only stored; afterwards the view is
     * updated at once.
     */
    public ConfirmDialog setContent(String content) {
        mContent = content;
        if (mTvContent != null) {
            mTvContent.setText(content);
        }
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        this.mTitle = title;
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
        return this;
    }

    public interface ConfirmListener {
        void onConfirm(boolean confirm);
    }
}
