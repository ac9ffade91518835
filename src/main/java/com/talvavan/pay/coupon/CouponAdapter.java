/*
 * Supplies coupon rows to a list view. setCoupons replaces the backing list and asks the view to
 * redraw. getView then builds or reuses a row per coupon through a ViewHolder. Each row shows the
 * sale text chosen by coupon type, the name, a minimum-spend line and an expiry date. The
 * DecimalFormat and currency given to the constructor format every amount shown.
 */
package com.talvavan.pay.coupon;

import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvavan.pay.R;
import com.talvavan.pay.SpannableBuilder;
import com.talvavan.pay.model.CouponModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {

    /**
     * Shared by every row, so all amounts in the list use the same number pattern.
     */
    DecimalFormat format;
    private List<CouponModel> coupons;

    private String currency;

    public CouponAdapter(DecimalFormat format, String currency) {
        this.format = format;
        this.currency = currency;
        // Starts empty, so getCount is 0 until setCoupons is called.
        coupons = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public CouponModel getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable id; the position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        int id = R.layout.pay_coupon_list_item;
        // A null view means no row can be recycled, so inflate one and cache its four text views
        // in a ViewHolder stored as the tag; recycled rows reuse that holder.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(id, viewGroup, false);
            holder = new ViewHolder();
            holder.saleView = view.findViewById(R.id.pay_coupon_list_item_sale);
            holder.nameView = view.findViewById(R.id.pay_coupon_list_item_text);
            holder.limitView = view.findViewById(R.id.pay_coupon_list_item_limit);
            holder.dateView = view.findViewById(R.id.pay_coupon_list_item_date);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CouponModel data = getItem(position);
        String type = data.getType();
        if ("random".equals(type)) {
            // Shows the smaller of save and maxSave, with the number enlarged twice. For example,
            // save 30 and maxSave 20 show "20" followed by the currency.
            float saleprice = Math.min(data.getSave(), data.getMaxSave());
            SpannableBuilder builder = new SpannableBuilder();
            builder.appendSpan(format.format(saleprice), new RelativeSizeSpan(2.0f));
            builder.append(currency);
            holder.saleView.setText(builder);
        } else if ("discount".equals(type)) {
            float discount = data.getDiscount();
            // A zero discount is displayed as the free-of-charge string instead of a number.
            if (discount == 0) {
                SpannableBuilder builder = new SpannableBuilder();
                builder.appendSpan(viewGroup.getContext().getString(R.string.pay_coupon_free), new RelativeSizeSpan(2.0f));
                holder.saleView.setText(builder);
            } else {
                // Divides by 10 for display, so a stored discount of 85 is shown as "8.5折".
                float saleprice = data.getDiscount() == 0 ? 0 : data.getDiscount() / 10.0f;
                SpannableBuilder builder = new SpannableBuilder();
                builder.appendSpan(format.format(saleprice), new RelativeSizeSpan(2.0f));
                builder.append("折");
                holder.saleView.setText(builder);
            }
        } else if ("save".equals(type)) {
            float saleprice = Math.min(data.getSave(), data.getMaxSave());
            SpannableBuilder builder = new SpannableBuilder();
            builder.appendSpan(format.format(saleprice), new RelativeSizeSpan(2.0f));
            builder.append(currency);
            holder.saleView.setText(builder);
        } else {
            // Clearing is needed because a recycled row would otherwise keep the previous coupon's
            // sale text.
            holder.saleView.setText("");
        }

        holder.nameView.setText(data.getName());
        CouponModel.ScopeModel scopeModel = data.getScope();
        // Shows the scope's minimum spend as the currency followed by the formatted amount; a null
        // scope would throw here.
        holder.limitView.setText(String.format("满 %1$s%2$s 可用", currency, format.format(scopeModel.getAmount())));
        String limit = viewGroup.getContext().getString(R.string.pay_coupon_limit);
        // Splits the expiry on single spaces. Only a value with exactly two parts, such as "<date>
        // <time>", shows its first part after the limit label; anything else hides the date. A
        // null expiry throws.
        String[] me = data.getExpiredAt().split("[ ]");
        if (me.length == 2) {
            // Visibility is set on both branches because a recycled row may have been hidden by an
            // earlier coupon.
            holder.dateView.setVisibility(View.VISIBLE);
            holder.dateView.setText(String.format("%s%s", limit, me[0]));
        } else {
            holder.dateView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Copies the given elements into the internal list, so later changes to the argument do not
     * affect the adapter until setCoupons is called again.
     */
    public void setCoupons(List<CouponModel> list) {
        coupons.clear();
        coupons.addAll(list);
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView saleView;
        public TextView nameView;
        public TextView limitView;
        public TextView dateView;
    }
}
