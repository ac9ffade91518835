/*
 * Shows an exit confirmation with two buttons and reports the choice to one listener as a
 * ClickType. The constructor builds the whole dialog up front, so show only displays it. The
 * cancel button dismisses the dialog before notifying, while the quit button only notifies and
 * leaves the dialog as it is.
 */
package com.velviria.almanac.almanac.calravio.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velviria.almanac.almanac.R;

import oms.mmc.util.ViewUtils;

public class ExitDialog implements View.OnClickListener {

	public interface OnExitDialogListener {
		void onExitDialogClick(ClickType type);
	}

	private OnExitDialogListener listener;
	private Dialog dialog = null;
	private Context context;
	private LayoutInflater inflater = null;

	public ExitDialog(Context context, OnExitDialogListener listener) {
		this.context = context;
		this.listener = listener;
		inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		dialog = new Dialog(context, R.style.alc_yueli_jishi_style);
		LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.alc_layout_yueli_exit_dialog, null);
		ViewUtils.findViewAndSetClick(ll, R.id.alc_yueli_exit_waive_btn, this);
		ViewUtils.findViewAndSetClick(ll, R.id.alc_yueli_exit_cancel_btn, this);

		// The context must be an Activity, because the display width is read from its window
		// manager. The dialog is 80% of that width (for example, 1080 px gives 864), and its
		// height wraps the content.
		int w = ( (Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		dialog.setContentView(ll, new LinearLayout.LayoutParams((int) (w * 0.8),
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	public void show() {
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.alc_yueli_exit_waive_btn) {
			if (listener != null) {
				listener.onExitDialogClick(ClickType.QUIT);
			}

		} else if (v.getId() == R.id.alc_yueli_exit_cancel_btn) {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			if (listener != null) {
				listener.onExitDialogClick(ClickType.CANCLE);
			}
		}
	}

	public enum ClickType {
		QUIT,
		CANCLE
	}
}
