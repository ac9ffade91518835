package oms.mmc.fu;

import android.content.DialogInterface;
import android.widget.TextView;

import oms.mmc.fu.utils.FuUserInfoManager;

/**
 * 对话框确定键的监听
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds the values entered in the sign-in dialog for DalroZaSubmitCallback to save after a
     * successful submit. calendarType 0 means dateView's tag holds a Calendar.
     */
    final FyDalroZaActivity activity;
    final TextView dateView;
    final String sexText, nameText, placeText;
    final int calendarType;

    ConfirmClickListener(FyDalroZaActivity activity, int calendarType, TextView dateView, String nameText, String sexText, String placeText) {
        this.activity = activity;
        this.calendarType = calendarType;
        this.dateView = dateView;
        this.nameText = nameText;
        this.sexText = sexText;
        this.placeText = placeText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button submits the label. The callback receives this listener to reach
        // the dialog's activity and form values.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            FuUserInfoManager.getInstance().uploadOne(activity.getApplicationContext(), FyDalroZaActivity.getCurrentDalroza(activity), new DalroZaSubmitCallback(ConfirmClickListener.this));
        }
    }
}
