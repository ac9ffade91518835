/*
 * A base DialogFragment for dialogs that wraps show, dismiss and onDismiss so that any exception
 * from the fragment machinery is logged under the "LHL" tag instead of propagating. In onStart it
 * stretches the dialog window to full width with content height. Subclasses must supply getNoAdBg,
 * and mIsDismissed records that a dismissal has completed.
 */
package com.velviria.almanac.main.dailog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velviria.almanac.base.view.dailog.DialogMarker;

import oms.mmc.util.LogUtil;

/**
 * @描述：功能性说明：最新版本弹框
 */

public abstract class BaseAdVersionAlertDialog extends DialogFragment {
    protected DialogMarker mDismissListener;
    /**
     * Set true only after super.onDismiss returns without throwing, and nothing in this class sets
     * it back to false.
     */
    protected boolean mIsDismissed;

    public void setOnDismissListener(DialogMarker dismissListener) {
    }

    @Override
    public void dismiss() {
        try {
            // The fragment transaction can throw, for example IllegalStateException once the
            // host's state is saved, so the error is logged here rather than crashing the caller.
            super.dismiss();
        } catch (Exception e) {
            LogUtil.log("LHL", e.getLocalizedMessage());
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            super.onDismiss(dialog);
            mIsDismissed = true;
        } catch (Exception e) {
            // getLocalizedMessage can be null, so the message is logged only when one is present.
            if (e.getLocalizedMessage() != null) {
                LogUtil.log("LHL", e.getLocalizedMessage());
            }
        }

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Any failure to commit the show transaction is caught and logged, which leaves the
            // dialog not shown.
            super.show(manager, tag);
        } catch (Exception e) {
            LogUtil.log("LHL", e.getLocalizedMessage());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    abstract int getNoAdBg();

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // This runs in onStart because the dialog's window exists by then, and it sets the
            // width to fill the screen and the height to wrap the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
