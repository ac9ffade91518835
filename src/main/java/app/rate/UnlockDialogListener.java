/*
 * Click handler for an unlock dialog. Close only dismisses it. Unlock stores the current time in
 * seconds on the record, opens the app market and then dismisses.
 */
package app.rate;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.base.BaseLocationBridge;
import com.velviria.almanac.base.R;

import oms.mmc.util.BrowserUtil;

public class UnlockDialogListener extends BaseLocationBridge implements View.OnClickListener {
    private Activity activity;
    private Dialog dialog;
    private UnlockRecord unlockRecord;

    protected void finishActivity() {
        // Opens the market listing through BrowserUtil; no activity is finished here.
        BrowserUtil.openMarket(activity);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.alc_unlock_close == id) {
            dialog.dismiss();
        } else if (R.id.alc_unlock_unlocked == id) {
            // Seconds, not milliseconds: 5250 ms stores 5.
            unlockRecord.setTimestamp(System.currentTimeMillis() / 1000);
            finishActivity();
            dialog.dismiss();
        }
    }
}
