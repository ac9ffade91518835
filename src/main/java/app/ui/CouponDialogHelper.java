/*
 * Shows one of two full-screen dialogs, chosen by openFrom, and logs an analytics event when a
 * dialog shows and on each button click. With openFrom 1 and a coupon, formatCouponValue turns the
 * coupon into a number plus a unit suffix. showCouponDialog splits that into the amount and unit
 * views, next to the coupon name and expiry. With openFrom 2 it shows a purchase-guide dialog. Any
 * other value, or openFrom 1 with a null coupon, finishes the activity without showing anything.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.callerel.core.AccountManager;
import app.sdk.UmengAnalytics;
import com.talvavan.pay.model.CouponModel;
import com.velviria.callerel.R;
import popup.FullScreenDialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CouponDialogHelper {

    /**
     * Builds "<amount>元" or "<amount>折" from the coupon type. An unrecognised type yields "",
     * which the caller shows as an empty amount with the 折 unit, because "" contains no 元. The
     * "0.##" pattern drops trailing zeros and keeps at most two decimals: 5.0 gives "5", 7.25
     * gives "7.25", 3.456 gives "3.46".
     */
    private static String formatCouponValue(CouponModel coupon) {
        String type = coupon.getType();
        NumberFormat nf = new DecimalFormat("0.##");
        String amountString = "";
        if ("random".equals(type)) {
            // 随机减 // 最多减xx
            float save = Math.min(coupon.getSave(), coupon.getMaxSave());
            amountString =  nf.format(save) + "元";
        } else if ("discount".equals(type)) {
            // 折扣
            float discount = 0;
            // The raw discount is divided by 10 before formatting; a zero discount skips the
            // division and formats as "0折".
            if (coupon.getDiscount() != 0) {
                discount = coupon.getDiscount() / 10;
            }
            amountString = nf.format(discount) + "折";
        } else if ("save".equals(type)) {
            // 直减
            float amount = Math.min(coupon.getSave(), coupon.getMaxSave());
            amountString = nf.format(amount) + "元";
        }
        return amountString;
    }




    public static void showCouponDialog(final Activity activity, int openFrom, final CouponModel couponModel) {
        if (openFrom == 1 && couponModel != null) {
            // 显示优惠券弹窗
            UmengAnalytics.onEventWithValue(activity, "v10.0.6_vip_first_dialog_show", "会员首单赠送优惠券弹窗显示:藏宝阁");
            final Dialog dialog = new FullScreenDialog(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.cbg_vip_get_coupon_dialog, null, false);
            TextView title = view.findViewById(R.id.tv_title);
            TextView num = view.findViewById(R.id.tv_num);
            TextView zhe = view.findViewById(R.id.tv_zhe);
            String formatCouponValue = formatCouponValue(couponModel);
            // Strips the unit so tv_num holds only the number and tv_zhe only the unit: "8.5折"
            // becomes "8.5" and "折".
            num.setText(formatCouponValue.replace("元", "").replace("折", ""));
            zhe.setText(formatCouponValue.contains("元")?"元":"折" );
            TextView time = view.findViewById(R.id.tv_time);
            TextView ok = view.findViewById(R.id.tv_ok);

            title.setText(couponModel.getName());
            // Reads the month from positions 5–6 and the day from positions 8–9, as in a
            // yyyy-MM-dd prefix. A string shorter than 10 characters makes substring throw
            // StringIndexOutOfBoundsException while the dialog is being built.
            time.setText("有效期至:" + couponModel.getExpiredAt().substring(5,7)+ "月" +couponModel.getExpiredAt().substring(8,10) + "日");

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmengAnalytics.onEventWithValue(activity, "v10.0.6_vip_first_dialog_click", "会员首单赠送优惠券弹窗点击：藏宝阁");
                    // Clicks branch on the coupon's extend type: a missing type or action, "url",
                    // or "module". Any other type ends the click after the analytics event.
                    if (couponModel.getExtend().getType() == null || couponModel.getExtend().getAction() == null) {
                        AccountManager.getInstance(activity).getCallback();
                        // 此处总是抛出 NullPointerException
                        throw null;
                    } else {
                        if ("url".equals(couponModel.getExtend().getType())) {
                            // url 后面携带优惠券code参数
                            String action = couponModel.getExtend().getAction();
                            if (action.contains("?")) {
                                action += "&code=" + couponModel.getCode();
                            } else {
                                action += "?code=" + couponModel.getCode();
                            }
                            AccountManager.getInstance(activity).getCallback();
                            throw null;
                        } else if ("module".equals(couponModel.getExtend().getType())) {
                            AccountManager.getInstance(activity).getCallback();
                            String action = couponModel.getExtend().getAction();
                            String data = couponModel.getExtend().getData();
                            throw null;
                        }
                    }
                }
            });
            dialog.setContentView(view);
            dialog.show();
        } else if (openFrom == 2) {
            // 引导购买
            UmengAnalytics.onEventWithValue(activity, "v10.0.6_guide_vip_dialog_show", "引导会员弹窗显示：藏宝阁");
            final Dialog dialog = new FullScreenDialog(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.cbg_no_vip_guide_dialog, null, false);
            View goBuy = view.findViewById(R.id.iv_go);
            View tvMore = view.findViewById(R.id.tv_more);

            // Both buttons log under the same event id with different labels, so only the label
            // tells a purchase click from a learn-more click.
            goBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmengAnalytics.onEventWithValue(activity, "v10.0.6_guide_vip_dialog_click", "引导会员弹窗点击购买：藏宝阁");
                    AccountManager.getInstance(activity).getCallback();
                    // 此处总是抛出 NullPointerException
                    throw null;
                }
            });
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmengAnalytics.onEventWithValue(activity, "v10.0.6_guide_vip_dialog_click", "引导会员弹窗点击了解：藏宝阁");
                    AccountManager.getInstance(activity).getCallback();
                    throw null;
                }
            });

            dialog.setContentView(view);
            dialog.show();
        } else {
            // 不显示任何
            activity.finish();
        }
    }
}
