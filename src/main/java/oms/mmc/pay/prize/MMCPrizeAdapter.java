/*
 * Binds each MMCPrizeEntity to a list row. The prize rule id picks the icon and base background,
 * prizestatus picks the status text and may swap the background, priceType and num shape the
 * title, and overtime becomes an expiry date line. Holder reuse comes from CommonAdapter; this
 * class only fills views in convert.
 */
package oms.mmc.pay.prize;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oms.mmc.R;
import oms.mmc.app.adapter.CommonAdapter;
import oms.mmc.app.adapter.ViewHolder;

public class MMCPrizeAdapter extends CommonAdapter<MMCPrizeEntity> {

    private Context mContext;
    public MMCPrizeAdapter(Context context, List<MMCPrizeEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        mContext = context;
    }

    public MMCPrizeAdapter(Context context, int layoutId) {
        super(context, layoutId);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, MMCPrizeEntity mmcPrizeEntity) {
        // getPrizeType never returns null: an invalid rule id gives the default type, whose big
        // type 6 matches no case below, so the row keeps the app icon.
        MMCPrizeType type = MMCPrizeType.getPrizeType(mmcPrizeEntity.getPrizeruleid());
        int resId = R.drawable.oms_mmc_prize_gift_app;
        int backgroudId = R.drawable.oms_mmc_prize_item_no_use_nor;
        // SHOP and SHIWU share the shop icon; any big type without a case keeps both defaults.
        switch (type.getBigType()) {
            case MMCPrizeType.BigType.ZAIXIAN:
                resId = R.drawable.oms_mmc_prize_gift_wap;
                backgroudId = R.drawable.oms_mmc_prize_item_no_use_act;//不能使用
                break;
            case MMCPrizeType.BigType.SHOP:
            case MMCPrizeType.BigType.SHIWU:
                resId = R.drawable.oms_mmc_prize_gift_shop;
                backgroudId = R.drawable.oms_mmc_prize_item_no_use_act;//不能使用
                break;
        }
        holder.setImageResource(R.id.lingji_prize_listview_item_icon, resId);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lingji_prize_listview_item_container);
        TextView mPrizeUseTextView = (TextView) holder.getView(R.id.lingji_prize_listview_item_use);
        // Statuses 1 and 3 replace the background with the used one; a status outside 0 to 4 sets
        // no text.
        if (mmcPrizeEntity.getPrizestatus() == 0) {//可用
            mPrizeUseTextView.setText(R.string.oms_mmc_prize_text_use);
        } else if (mmcPrizeEntity.getPrizestatus() == 1) {//已使用
            backgroudId = R.drawable.oms_mmc_prize_item_used;
            mPrizeUseTextView.setText(R.string.oms_mmc_prize_text_used);
        } else if (mmcPrizeEntity.getPrizestatus() == 2) {//使用中
            mPrizeUseTextView.setText(R.string.oms_mmc_prize_text_using);
        } else if (mmcPrizeEntity.getPrizestatus() == 3) {//过期
            backgroudId = R.drawable.oms_mmc_prize_item_used;
            mPrizeUseTextView.setText(R.string.oms_mmc_prize_text_over_time);
        } else if (mmcPrizeEntity.getPrizestatus() == 4) {//已领取，不可使用
            mPrizeUseTextView.setText(R.string.oms_mmc_prize_text_wait_active);
        }
        linearLayout.setBackgroundResource(backgroudId);
        // The float is truncated, so 8.9 becomes 8 and any value below 1 counts as zero.
        int num = (int) mmcPrizeEntity.getNum();
        // A priceType of "1" with a non-zero count shows name, count and the coupon unit, for
        // example name + 3 + unit.
        if ("1".equals(mmcPrizeEntity.getPriceType()) && num != 0) {//体验券
            holder.setText(R.id.lingji_prize_listview_item_title, mmcPrizeEntity.getPrizename() + num + mContext.getString(R.string.com_velviria_pay_act_time_coupon));
        } else {//折扣券
            // Otherwise num is read as a discount: 85 gives "85" and 80 gives "8", each followed
            // by 折.
            String saleDiscount = MMCPrizeEntity.getSaleDiscount(mmcPrizeEntity.getNum());
            if (TextUtils.isEmpty(saleDiscount)) {
                holder.setText(R.id.lingji_prize_listview_item_title, mmcPrizeEntity.getPrizename());
            } else {
                holder.setText(R.id.lingji_prize_listview_item_title, mmcPrizeEntity.getPrizename() + saleDiscount + "折");
            }
        }
        // 过期时间以秒为单位
        long datatime;
        try {
            // Overtime is in seconds, so it is scaled to milliseconds; a null or non-numeric value
            // clears the date line and ends binding.
            datatime = Long.parseLong(mmcPrizeEntity.getOvertime()) * 1000;
        } catch (NumberFormatException e) {
            holder.setText(R.id.lingji_prize_listview_item_date, "");
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String limitDate = mContext.getString(R.string.oms_mmc_prize_text_limit_time);
        Date dateinfo = new Date(datatime);
        String dateString = sdf.format(dateinfo);
        limitDate += dateString;
        holder.setText(R.id.lingji_prize_listview_item_date, limitDate);
    }
}
