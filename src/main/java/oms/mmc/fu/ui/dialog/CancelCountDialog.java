/*
 * Shows a non-cancelable dialog asking why a count was cancelled, and reports the user's choice
 * through FuActionUtils tracking calls tagged with countType. One click listener serves the cancel
 * and ok buttons and four checkable reason views. The reason views are collected into a list that
 * the listener reads, and clicking one unchecks the rest, so at most one stays checked. Cancelling
 * reports a close event, and confirming reports the checked reason.
 */
package oms.mmc.fu.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fu.R;
import oms.mmc.fu.utils.FuActionUtils;
import oms.mmc.util.ViewUtils;
import oms.mmc.widget.BaseDialog;

public class CancelCountDialog extends BaseDialog {
    public CancelCountDialog(final Context context, final int countType) {
        super(context, R.style.FyCountDialog);
        setContentLayout(R.layout.fy_layout_fu_dialog_cancelcount);

        View content = getContentView();

        // Filled after the listener is built but before any click can happen, and the listener
        // captures it. Its order (price, soft, mistake, other) decides which reason is found
        // first.
        final List<View> checkViews = new ArrayList<View>();
        View.OnClickListener l = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.fy_fu_dialog_count_cancel) {
                    dismiss();
                    FuActionUtils.trackCloseDialog(context, countType);
                } else if (v.getId() == R.id.fy_fu_dialog_count_ok) {
                    dismiss();

                    // Only the first checked view in list order is tracked, and then the loop
                    // breaks. If nothing is checked, confirming tracks nothing.
                    for (View checkView : checkViews) {
                        // Every view added to the list must implement Checkable, or this cast
                        // throws ClassCastException.
                        Checkable cv = (Checkable) checkView;
                        if (cv.isChecked()) {
                            if (checkView.getId() == R.id.fy_fu_dialog_count_price) {
                                FuActionUtils.trackPriceReasonDialog(context, countType);
                            } else if (checkView.getId() == R.id.fy_fu_dialog_count_soft) {
                                FuActionUtils.trackNoPhonePayDialog(context, countType);
                            } else if (checkView.getId() == R.id.fy_fu_dialog_count_mistake) {
                                FuActionUtils.trackMisoperationDialog(context, countType);
                            } else if (checkView.getId() == R.id.fy_fu_dialog_count_other) {
                                FuActionUtils.trackOtherDialog(context, countType);
                            }
                            break;
                        }
                    }
                } else {
                    // 其他选项被选中时取消其他选项选中状态
                    for (View checkView : checkViews) {
                        // The clicked view's own checked state is left to the view itself.
                        if (checkView != v) {
                            Checkable cv = (Checkable) checkView;
                            cv.setChecked(false);
                        }
                    }
                }
            }
        };

        ViewUtils.findViewAndSetClick(content, R.id.fy_fu_dialog_count_cancel, l);
        ViewUtils.findViewAndSetClick(content, R.id.fy_fu_dialog_count_ok, l);

        checkViews.add(ViewUtils.findViewAndSetClick(content, Integer.valueOf(R.id.fy_fu_dialog_count_price), l));
        checkViews.add(ViewUtils.findViewAndSetClick(content, Integer.valueOf(R.id.fy_fu_dialog_count_soft), l));
        checkViews.add(ViewUtils.findViewAndSetClick(content, Integer.valueOf(R.id.fy_fu_dialog_count_mistake), l));
        checkViews.add(ViewUtils.findViewAndSetClick(content, Integer.valueOf(R.id.fy_fu_dialog_count_other), l));

        // The back key cannot close the dialog, but the cancel and ok clicks both dismiss it.
        setCancelable(false);
    }
}
