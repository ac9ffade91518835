/*
 * For a user who is not a VIP, shows a full-screen dialog with a title, a message, a
 * struck-through price and a VIP price. It then logs a show event and returns true. For a VIP it
 * shows nothing and returns false. Each button dismisses the dialog and logs a click event tagged
 * with name before calling into AccountManager.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.callerel.core.AccountManager;
import app.callerel.core.StatsLogger;
import app.sdk.UmengAnalytics;
import com.velviria.callerel.R;
import popup.FullScreenDialog;

public class VipBackDialog {

    public static boolean showBackVipDialog(final Activity activity, final String name, String msg, String price, String vipPrice) {
        if (!AccountManager.getInstance(activity).isVip()) {
            final FullScreenDialog dialog = new FullScreenDialog(activity);
            View viewRoot = LayoutInflater.from(activity).inflate(R.layout.lingji_vip_back_dialog, null);
            viewRoot.findViewById(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first means the dialog is already gone whatever the account call
                    // that follows does.
                    dialog.dismiss();
                    UmengAnalytics.onEventWithValue(activity, "V10.0.0_vip_back_dialog", "点击了解：" + name);
                    AccountManager.getInstance(activity).getCallback();
                    // 此处总是抛出 NullPointerException
                    throw null;
                }
            });
            viewRoot.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the buy button also logs through StatsLogger, alongside the analytics
                    // event.
                    StatsLogger.logStatistic(activity, "藏宝阁_卡_返回弹窗_成为会员：v1024_cbg_card_detail_back_vip");
                    dialog.dismiss();
                    UmengAnalytics.onEventWithValue(activity, "V10.0.0_vip_back_dialog", "点击马上成为会员：" + name);
                    AccountManager.getInstance(activity).getCallback();
                    throw null;
                }
            });
            TextView title = viewRoot.findViewById(R.id.tv_title);
            TextView tvMsg = viewRoot.findViewById(R.id.tv_msg);
            TextView tvPrice = viewRoot.findViewById(R.id.tv_price);
            TextView tvVipPrice = viewRoot.findViewById(R.id.tv_vipPrice);

            title.setText(name);
            tvMsg.setText(msg);
            tvPrice.setText(price);
            tvVipPrice.setText(vipPrice);

            dialog.setContentView(viewRoot);
            // setFlags replaces all of the paint's existing flags, such as anti-aliasing, with the
            // strike-through flag alone.
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            dialog.show();
            // The show event is logged only after show() returns, so an exception while building
            // or showing the dialog skips it.
            UmengAnalytics.onEventWithValue(activity, "V10.0.0_vip_back_dialog", "展示：" + name);
            return true;
        }
        return false;
    }

}
