/*
 * Lists ShengPinPayPoint items as selectable rows that show a day count, a price, an optional
 * discount tag and an optional prize text. Each row's isSelected flag picks its background and
 * colors. A row tap sends the tagged item to the listener and then rebinds every row. The
 * listener, not this adapter, is expected to change the selection flags. The price comes from
 * PayResultDispatcher, chosen by expiry day, unless AccountManager hides prices. VIP mode replaces
 * the labels with values from AccountManager's VIP pay points that have the same expiry day.
 */
package com.velviria.callerel.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPinPayPoint;

import java.util.List;

import app.callerel.core.AccountManager;
import app.pay3.PayResultDispatcher;

public class GoodsChoseTaoCanAdapter
        extends RecyclerView.Adapter<GoodsChoseTaoCanAdapter.GoodsChoseTaoCanHolder>
        implements View.OnClickListener {

    /**
     * Stored by reference and null until setClickData runs; getItemCount and onBindViewHolder read
     * it without a null check.
     */
    private List<ShengPinPayPoint> mData;
    private Context mContext;
    private GoodsChoseItemClickListener<ShengPinPayPoint> itemClickListener;

    public GoodsChoseTaoCanAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override public int getItemCount() {
        return mData.size();
    }

    public void notifyData() {
        notifyDataSetChanged();
    }

    @Override public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag is the item stored in onBindViewHolder, so the view and its current item
            // always match.
            ShengPinPayPoint type = (ShengPinPayPoint) v.getTag();
            itemClickListener.onItemClick(v, type.getId(), type);
        }
        // Rebinds every row even when no listener is set.
        notifyDataSetChanged();
    }

    public void setClickData(List<ShengPinPayPoint> list) {
        mData = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(GoodsChoseItemClickListener<ShengPinPayPoint> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSeleted(int position) {
        // Only the upper bound is checked, so position must be zero or more. Other items keep
        // their flags, and the listener receives a null view.
        if (mData != null && position < mData.size()) {
            ShengPinPayPoint type = mData.get(position);
            type.setSelected(true);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(null, type.getId(), type);
            }
            notifyDataSetChanged();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) @Override
    public void onBindViewHolder(GoodsChoseTaoCanHolder holder, final int position) {
        ShengPinPayPoint shengPinPayPoint = mData.get(position);
        holder.itemView.setTag(shengPinPayPoint);
        int expire_day = shengPinPayPoint.getExpire_day();
        String pay_price = shengPinPayPoint.getPay_price();
        // Cuts the decimal part: "128.00" becomes "128", while "128" stays as it is. pay_price
        // must not be null.
        if (pay_price.contains(".")) {
            pay_price = pay_price.substring(0, pay_price.indexOf("."));
        }

        String point_tag = shengPinPayPoint.getPoint_tag();
        // A null tag, or any text other than this literal, hides the discount view.
        if (point_tag != null && point_tag.equals("折扣")) {
            holder.mDiscountTv.setVisibility(View.VISIBLE);
        } else {
            holder.mDiscountTv.setVisibility(View.GONE);
        }

        // Selected rows get the pressed background and white text, a price-red discount text and a
        // tag tinted with cbg_top_layout_title. Unselected rows swap those two colors and get the
        // normal background and normal text color.
        if (shengPinPayPoint.isSelected) {
            holder.mFrameLayout.setBackgroundResource(R.drawable.cbg_taocan_choose_bg_pressed);
            holder.mBuyItem.setTextColor(
                    mContext.getResources().getColor(R.color.oms_mmc_white));
            holder.mDiscountTv.setTextColor(
                    mContext.getResources().getColor(R.color.cbg_dialog_price_red));
            ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.cbg_top_layout_title);
            Drawable wrapDrawable = DrawableCompat.wrap(
                    mContext.getResources().getDrawable(R.drawable.cbg_taocan_discount_tag));
            DrawableCompat.setTintList(wrapDrawable, colorStateList);
            holder.mDiscountTv.setBackground(wrapDrawable);
        } else {
            holder.mFrameLayout.setBackgroundResource(R.drawable.cbg_taocan_choose_bg_normal);
            holder.mBuyItem.setTextColor(
                    mContext.getResources().getColor(R.color.cbg_buy_taocan_tv_bg_normal));
            holder.mDiscountTv.setTextColor(
                    mContext.getResources().getColor(R.color.cbg_top_layout_title));
            ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.cbg_dialog_price_red);
            Drawable wrapDrawable = DrawableCompat.wrap(
                    mContext.getResources().getDrawable(R.drawable.cbg_taocan_discount_tag));
            DrawableCompat.setTintList(wrapDrawable, colorStateList);
            holder.mDiscountTv.setBackground(wrapDrawable);
        }

        // An empty prize title hides the prize view. Tapping it clears the title in the data, so
        // later binds keep it hidden.
        if (TextUtils.isEmpty(shengPinPayPoint.getPrizeTitle())) {
            holder.mPrize.setVisibility(View.GONE);
        } else {
            holder.mPrize.setText(shengPinPayPoint.getPrizeTitle());
            holder.mPrize.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    holder.mPrize.setVisibility(View.GONE);
                    mData.get(position).setPrizeTitle("");
                    notifyDataSetChanged();
                }
            });
            holder.mPrize.setVisibility(View.VISIBLE);
        }

        if (!AccountManager.getInstance(mContext).isPriceHidden()) {
            holder.mPrice.setVisibility(View.VISIBLE);
            // Expiry days 30, 90 and 365 map to productIds[0], [1] and [2]. Any other value leaves
            // mPrice's text as it was.
            if (expire_day == 30) {
                holder.mPrice.setText("￥" + PayResultDispatcher.getPrice(mContext, PayResultDispatcher.productIds[0]));
            } else if (expire_day == 90) {
                holder.mPrice.setText("￥" + PayResultDispatcher.getPrice(mContext, PayResultDispatcher.productIds[1]));
            } else if (expire_day == 365) {
                holder.mPrice.setText("￥" + PayResultDispatcher.getPrice(mContext, PayResultDispatcher.productIds[2]));
            }
        } else {
            holder.mPrice.setVisibility(View.GONE);
        }

        // With VIP pricing on, each VIP point with the same expiry day rewrites the label, for
        // example "30天 (" + vipPrice + ")", and shows or hides its VIP price. When several match,
        // the last one wins. When none match, the label is not changed.
        if (AccountManager.getInstance(mContext.getApplicationContext()).isVipPriceEnabled()) {
            List<ShengPinPayPoint> vipData = AccountManager.getInstance(mContext.getApplicationContext()).getVipPayPoints();
            if (vipData != null && vipData.size() > 0) {
                for (ShengPinPayPoint vipPoint : vipData) {
                    if (vipPoint.getExpire_day() == expire_day) {
                        String vipPrice = vipPoint.getPay_price();
                        if (!TextUtils.isEmpty(vipPrice)) {
                            String itemText = expire_day + "天 (" + vipPrice + ")";
                            holder.mBuyItem.setText(itemText);
                        }

                        if (!TextUtils.isEmpty(vipPoint.getVipPrice())) {
                            holder.mPrice.setVisibility(View.VISIBLE);
                            holder.mPrice.setText(vipPoint.getVipPrice());
                        } else {
                            holder.mPrice.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // With no VIP points at all, the label is just the day count, such as "30天", and
                // the price is hidden.
                String itemText = expire_day + "天";
                holder.mBuyItem.setText(itemText);
                holder.mPrice.setVisibility(View.GONE);
            }
        } else {
            // Example: an expiry of 90 and a pay_price of "128.00" give "90天 (128元)".
            String itemText = expire_day + "天 (" + pay_price + "元)";
            holder.mBuyItem.setText(itemText);
        }
    }

    @Override public GoodsChoseTaoCanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cbg_buy_taocan_select_item_layout, parent, false);
        // The adapter is the click listener for every row; the item itself comes from the view's
        // tag.
        rootView.setOnClickListener(this);
        GoodsChoseTaoCanHolder holder = new GoodsChoseTaoCanHolder(rootView);
        return holder;
    }

    public class GoodsChoseTaoCanHolder extends RecyclerView.ViewHolder {
        private final LinearLayout mFrameLayout;
        private final TextView mBuyItem;
        private final TextView mPrice;
        private final TextView mPrize;
        private final TextView mDiscountTv;

        public GoodsChoseTaoCanHolder(View itemView) {
            super(itemView);
            mFrameLayout = (LinearLayout) itemView.findViewById(R.id.cbg_taocan_chose_root_layout);
            mBuyItem = itemView.findViewById(R.id.cbg_buy_item);
            mPrize = itemView.findViewById(R.id.tv_text);
            mPrice = itemView.findViewById(R.id.tv_vipPrice);
            mDiscountTv = itemView.findViewById(R.id.cbg_buy_discount_tv);
        }
    }

    public interface GoodsChoseItemClickListener<Model> {
        /**
         * id is the clicked item's getId value; view is null when the call comes from setSeleted.
         */
        void onItemClick(View view, int id, Model model);
    }
}
