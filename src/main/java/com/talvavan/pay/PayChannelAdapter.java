/*
 * Binds a list of pay channels to rows that show an icon, name, description, an optional tip title
 * and a price adjustment label, and tracks one checked channel. getView reuses rows through a
 * ViewHolder kept as the row tag, so every field is set again on each bind. The adapter is also
 * the list's item-click listener. A click moves the selected index, redraws the list so the radio
 * buttons follow, and reports the new index to the OnChannelSelectListener.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talvavan.pay.model.PayChannelModel;

import java.text.DecimalFormat;
import java.util.List;

import imageloader.ImageLoader;
import imageloader.ImageLoaderProvider;

/**
 * 支付方式列表 Adapter
 */
public class PayChannelAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    /**
     * Used to inflate rows and, cast to Activity, to load icons.
     */
    private Context context = null;
    /**
     * Kept by reference, so getCount and getItem read the caller's list on each call. A null list
     * throws on the first getCount.
     */
    private List<PayChannelModel> payChannels;
    private OnChannelSelectListener channelSelectListener;
    /**
     * Index into payChannels of the checked channel. It starts at 0, so the first channel shows as
     * checked until a click changes it.
     */
    private int selectedIndex = 0;

    /**
     * "0.##" prints at most two decimals and drops trailing zeros.
     */
    private DecimalFormat df;

    public PayChannelAdapter(Context context, List<PayChannelModel> payChannels) {
        this.context = context;
        this.payChannels = payChannels;

        df = new DecimalFormat("0.##");
    }

    @Override
    public PayChannelModel getItem(int position) {
        return payChannels.get(position);
    }

    public interface OnChannelSelectListener {
        void onChannelSelected(int index);
    }

    public void setOnChannelSelectListener(OnChannelSelectListener listener) {
        this.channelSelectListener = listener;
    }

    @Override
    public int getCount() {
        return payChannels.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder as the tag, so only a newly inflated row runs
        // the findViewById lookups.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.pay_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.setIconView(convertView.findViewById(R.id.pay_mode_icon_img));
            viewHolder.setNameView(convertView.findViewById(R.id.pay_mode_name));
            viewHolder.setDescriptionView(convertView.findViewById(R.id.pay_mode_description));
            viewHolder.setRecommendView(convertView.findViewById(R.id.pay_mode_recommend));
            viewHolder.setRadioButton(convertView.findViewById(R.id.pay_mode_rbtn));
            viewHolder.setDiscountView(convertView.findViewById(R.id.pay_mode_discount));
            convertView.setTag(viewHolder);
        }
        PayChannelModel payChannelModel = getItem(position);
        // The context must be an Activity, or this cast throws.
        // The loader is the one the application set; until then no icon is loaded.
        ImageLoader imageLoader = ImageLoaderProvider.getInstance().getStrategy();
        if (imageLoader != null) {
            imageLoader.loadImage((Activity) context, payChannelModel.getIconUrl(), viewHolder.getIconView(), 0);
        }
        viewHolder.getNameView().setText(payChannelModel.getName());
        viewHolder.getDescriptionView().setText(payChannelModel.getDescription());
        PayChannelModel.Tip payTip = payChannelModel.getPayTip();
        // Each branch sets visibility both ways because a recycled row may still show another
        // channel's tip.
        if (payTip == null) {
            viewHolder.getRecommendView().setVisibility(View.GONE);
        } else {
            String tipTitle = payTip.getTitle();
            String tipInfo = payTip.getInfo();

            if (!TextUtils.isEmpty(tipTitle)) {
                viewHolder.getRecommendView().setVisibility(View.VISIBLE);
                viewHolder.getRecommendView().setText(tipTitle);
            } else {
                viewHolder.getRecommendView().setVisibility(View.GONE);
            }

            // A non-empty tip info replaces the description set above. Otherwise the channel's own
            // description is shown.
            if (!TextUtils.isEmpty(tipInfo)) {
                viewHolder.getDescriptionView().setText(tipInfo);
            } else {
                viewHolder.getDescriptionView().setText(payChannelModel.getDescription());
            }
        }

        // Set on every bind so a recycled row doesn't keep an earlier check.
        if (selectedIndex == position) {
            viewHolder.getRadioButton().setChecked(true);
        } else {
            viewHolder.getRadioButton().setChecked(false);
        }

        PayChannelModel.PriceAdjustment adjustment = payChannelModel.getAdjustment();
        if (adjustment == null) {
            viewHolder.getDiscountView().setVisibility(View.GONE);
        } else {
            String adjustmentType = adjustment.getType();
            // With no type the label stays hidden, even if an amount is set.
            if (TextUtils.isEmpty(adjustmentType)) {
                viewHolder.getDiscountView().setVisibility(View.GONE);
            } else {
                viewHolder.getDiscountView().setVisibility(View.VISIBLE);
                float adjustmentAmount = adjustment.getAmount();

                // "random" shows a fixed string and ignores the amount.
                if ("random".equals(adjustmentType)) {
                    String disRandom = convertView.getContext().getString(R.string.pay_coupon_dis_random);
                    viewHolder.getDiscountView().setText(disRandom);
                } else if ("discount".equals(adjustmentType)) {
                    // Amounts above zero are divided by ten; for example 85 becomes 8.5 and
                    // String.valueOf shows "8.5". Zero or a negative amount shows 0.0.
                    if (!(adjustmentAmount <= 0)) {
                        adjustmentAmount = adjustmentAmount / 10.0f;
                    } else {
                        adjustmentAmount = 0.0f;
                    }
                    String disSale = convertView.getContext().getString(R.string.pay_coupon_dis_sale, String.valueOf(adjustmentAmount));
                    viewHolder.getDiscountView().setText(disSale);
                } else if ("save".equals(adjustmentType)) {
                    // "save" formats the raw amount with df, so 5.5 shows as "5.5" and 3.0 as "3".
                    String amount = df.format(adjustment.getAmount());
                    String disSale = convertView.getContext().getString(R.string.pay_coupon_dis_hongbao, amount);
                    viewHolder.getDiscountView().setText(disSale);
                } else {
                    // An unknown type leaves the label visible but empty.
                    viewHolder.getDiscountView().setText("");
                }
            }
        }

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 selects nothing, and row n selects channel n-1. For example, a click on row 3 sets
        // selectedIndex to 2, so rows are offset by one from payChannels.
        if (position == 0) {
            return;
        }
        selectedIndex = position - 1;
        // Redraws before the listener runs so the checked radio button has already moved.
        notifyDataSetChanged();
        if (channelSelectListener != null) {
            channelSelectListener.onChannelSelected(selectedIndex);
        }
    }

    /**
     * Caches the six child views of one row so each inflated row looks them up only once.
     */
    private static class ViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private TextView descriptionView;
        private TextView recommendView;
        private RadioButton radioButton;
        private TextView discountView;

        ViewHolder() {
        }

        ImageView getIconView() {
            return this.iconView;
        }

        void setIconView(ImageView iconView) {
            this.iconView = iconView;
        }

        TextView getNameView() {
            return this.nameView;
        }

        void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        TextView getDescriptionView() {
            return this.descriptionView;
        }

        void setDescriptionView(TextView descriptionView) {
            this.descriptionView = descriptionView;
        }

        TextView getRecommendView() {
            return this.recommendView;
        }

        void setRecommendView(TextView recommendView) {
            this.recommendView = recommendView;
        }

        RadioButton getRadioButton() {
            return this.radioButton;
        }

        void setRadioButton(RadioButton radioButton) {
            this.radioButton = radioButton;
        }

        TextView getDiscountView() {
            return this.discountView;
        }

        void setDiscountView(TextView discountView) {
            this.discountView = discountView;
        }
    }
}
