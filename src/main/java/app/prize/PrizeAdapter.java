/*
 * Binds each prize entry into a list item view. The rule ID's major type picks the icon and
 * background, and the status picks the label and may replace the background. The title comes from
 * coupon or discount data, and the expiry is shown as a date. convert runs once per item and
 * handles absent or malformed fields locally.
 */
package app.prize;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.R;

import oms.mmc.app.adapter.ViewHolder;

public class PrizeAdapter extends oms.mmc.app.adapter.CommonAdapter<PrizeEntity> {

    private Context context;

    /**
     * The context is kept so string resources can be resolved while binding.
     */
    public PrizeAdapter(Context context, int resourceId) {
        super(context, resourceId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder vh, PrizeEntity item) {

        int picRes = R.drawable.oms_mmc_prize_gift_app;
        int containerRes = R.drawable.oms_mmc_prize_item_no_use_nor;

        // Malformed rule IDs fall back to a default type with major type 6, so those items get the
        // app icon and the normal background.
        PrizeType type = PrizeType.fromCode(item.getRuleId());

        // 图标和背景由奖品大类决定
        switch (type.getBigType()) {
            case 1:
                picRes = R.drawable.oms_mmc_prize_gift_wap;
                containerRes = R.drawable.oms_mmc_prize_item_no_use_act;
                break;

            // For example, rule ID 0201003 parses to major type 2 and gets the shop icon with the
            // active background.
            case 2:
            case 3:
                picRes = R.drawable.oms_mmc_prize_gift_shop;
                containerRes = R.drawable.oms_mmc_prize_item_no_use_act;
                break;

            case 4:
            case 5:
            case 6:
            case 7:
            default:
                picRes = R.drawable.oms_mmc_prize_gift_app;
                containerRes = R.drawable.oms_mmc_prize_item_no_use_nor;
                break;
        }

        vh.setImageResource(R.id.lingji_prize_listview_item_icon, picRes);

        LinearLayout container = vh.getView(R.id.lingji_prize_listview_item_container);
        TextView statusView = vh.getView(R.id.lingji_prize_listview_item_use);
        // Used and expired statuses replace the type-based background with the used one. A status
        // not listed here sets no label text.
        if (item.getStatus() == PrizeEntity.STATUS_NOT_USED) {
            statusView.setText(R.string.oms_mmc_prize_text_use);
        } else if (item.getStatus() == PrizeEntity.STATUS_USED) {
            containerRes = R.drawable.oms_mmc_prize_item_used;
            statusView.setText(R.string.oms_mmc_prize_text_used);
        } else if (item.getStatus() == PrizeEntity.STATUS_DISABLE_AT_WORK) {
            statusView.setText(R.string.oms_mmc_prize_text_using);
        } else if (item.getStatus() == PrizeEntity.STATUS_OVER_DEALINE) {
            containerRes = R.drawable.oms_mmc_prize_item_used;
            statusView.setText(R.string.oms_mmc_prize_text_over_time);
        } else if (item.getStatus() == PrizeEntity.STATUS_AWAITING_ACTIVATION) {
            statusView.setText(R.string.oms_mmc_prize_text_wait_active);
        }

        container.setBackgroundResource(containerRes);

        // 显示送的钱
        int money = (int) item.getNum();
        // 是否是优惠券
        if ("1".equals(item.getCouponFlag()) && money != 0) {
            // For a coupon with num 20.7, money truncates to 20, and the title is the name, then
            // 20, then the coupon suffix. A num below 1 truncates to 0 and takes the discount
            // branch.
            String title = item.getName() + money + context.getString(R.string.com_velviria_pay_act_time_coupon);
            vh.setText(R.id.lingji_prize_listview_item_title, title);
        } else {
            // 是否是折扣
            String discount = PrizeEntity.formatDiscount(item.getNum());
            // formatDiscount maps 85 to 85 and 80 to 8, so a prize with num 85 reads name85折.
            if (TextUtils.isEmpty(discount)) {

                vh.setText(R.id.lingji_prize_listview_item_title, item.getName());
            } else {
                vh.setText(R.id.lingji_prize_listview_item_title, item.getName() + discount + "折");
            }
        }

        // overTime is taken as epoch seconds; a null or non-numeric value leaves the date empty.
        long overtime;
        try {
            // The value is scaled to the milliseconds that Date expects. The early return below
            // skips the date formatting entirely.
            overtime = Long.parseLong(item.getOverTime()) * 1000L;
        } catch (NumberFormatException e) {
            vh.setText(R.id.lingji_prize_listview_item_date, "");
            return;
        }
        // The pattern and locale are fixed, but the date is formatted in the device's default time
        // zone.
        DateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String dealline = context.getString(R.string.oms_mmc_prize_text_limit_time) + sdf2.format(new Date(overtime));
        vh.setText(R.id.lingji_prize_listview_item_date, dealline);
    }

}
