/*
 * Inflates a coupon layout into this LinearLayout and fills in the amount, unit, title, click
 * handler and days left until expiry from a CouponModel. formatCouponValue builds one display
 * string, and bindCoupon splits that string back into a number and a unit.
 */
package com.velviria.callerel.view;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvavan.pay.model.CouponModel;
import com.velviria.callerel.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponItemView extends LinearLayout {

    public CouponItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context);
    }

    private void inflate(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.callerel_coupon_top_item, this, true);
    }

    /**
     * The "random" and "save" types both show the smaller of save and maxSave in 元. The "discount"
     * type shows discount / 10 in 折, for example 80 gives 8折, and a discount of 0 gives 免费. Any
     * other type returns an empty string. The "0.##" pattern keeps at most two decimals and drops
     * trailing zeros, so 12.50 shows as 12.5.
     */
    public static String formatCouponValue(CouponModel couponModel) {
        String couponType = couponModel.getType();
        //定义数字格式，最多保留两位小数
        NumberFormat df = new DecimalFormat("0.##");
        if ("random".equals(couponType)) {
            String saveNum = df.format(Math.min(couponModel.getSave(), couponModel.getMaxSave()));
            return saveNum + "元";
        } else if ("discount".equals(couponType)) {
            return couponModel.getDiscount() == 0 ? "免费" : (df.format(couponModel.getDiscount() == 0 ? 0 : couponModel.getDiscount() / 10) + "折");
        } else if ("save".equals(couponType)) {
            String saveNum = df.format(Math.min(couponModel.getSave(), couponModel.getMaxSave()));
            return saveNum + "元";
        }
        return "";
    }

    public void bindCoupon(Context context, CouponModel couponModel, View.OnClickListener onClickListener) {
        TextView tvNum = findViewById(R.id.tv_num);
        TextView tvZhe = findViewById(R.id.tv_zhe);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvUse = findViewById(R.id.tv_use);
        TextView tvTime = findViewById(R.id.tv_time);
        // An unknown type yields an empty string and takes the else branch, which leaves tvNum
        // empty and sets tvZhe to 元.
        if (formatCouponValue(couponModel).equals("免费")) {
            tvNum.setText("免费");
            tvNum.setTextSize(40);
            tvZhe.setText("");
        } else {
            tvNum.setText(formatCouponValue(couponModel).replace("折", "").replace("元", ""));
            tvZhe.setText(formatCouponValue(couponModel).contains("折") ? "折" : "元");
        }
        tvTitle.setText(couponModel.getName());
        tvUse.setOnClickListener(onClickListener);
        // The expiry time is parsed in the default time zone. On a ParseException the stack trace
        // is printed and tvTime keeps its old text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date endDate = simpleDateFormat.parse(couponModel.getExpiredAt());
            Date nowDate = new Date(System.currentTimeMillis());
            long timeDiff = endDate.getTime() - nowDate.getTime();
            // Expired coupons clear tvTime, so a recycled view does not keep its previous
            // text.
            if (timeDiff > 0) {
                // Integer division truncates whole days. For example, 36 hours left shows 1天, and
                // anything under a day shows 0天.
                int day = (int) (timeDiff / (60 * 60 * 24 * 1000));
                String htmlTime = "<font color='red'>" + day + "天</font>后过期";

                // From API 24 on, the form with a mode flag is used; older versions only have the
                // one-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvTime.setText(Html.fromHtml(htmlTime, Html.FROM_HTML_MODE_LEGACY));
                } else {

                    tvTime.setText(Html.fromHtml(htmlTime));
                }
            } else {
                tvTime.setText("");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

}
