/*
 * Shows a purchase grid in which each RecyclerView row holds three catalogue items (left, centre
 * and right), taken from indexes 0, 1 and 2 of that row's inner list. For each row,
 * ShengPinGongQingChecker returns one flag per slot. The flag switches the button text between
 * first request and request again, and picks which analytics event a click reports. Each visible
 * slot's text button and box image share one click handler that reports to an
 * OnShengPinClickListener set by the host, and setShengPinListData swaps the whole data set and
 * redraws.
 */
package com.velviria.callerel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;

import java.util.List;

import data.ShengPinGongQingChecker;
import data.GoodsDatabase;

import app.callerel.core.AnalyticsEvents;

import app.imageload.ImageLoader2;

public class ShengPinBuyRVAdapter extends RecyclerView.Adapter<ShengPinBuyRVAdapter.ShengPinViewHolder> {

    private Activity mActivity;
    /**
     * The outer list is the rows; each inner list must hold at least three entries, because
     * onBindViewHolder reads indexes 0 to 2 without checking.
     */
    private List<List<ShengPinBaseInfo>> shengPinList;
    private OnShengPinClickListener listener;
    /**
     * Database instance obtained once in the constructor from the host activity.
     */
    private GoodsDatabase mCbgDbManager;

    public ShengPinBuyRVAdapter(Activity context) {
        mActivity = context;
        mCbgDbManager = GoodsDatabase.getInstance(mActivity);
    }

    @Override
    public int getItemCount() {
        // One row per inner list, not per item: nine items split into three inner lists give three
        // rows.
        return shengPinList == null ? 0 : shengPinList.size();
    }

    public void setItemClickListener(OnShengPinClickListener listener) {
        this.listener = listener;
    }

    public void setShengPinListData(List<List<ShengPinBaseInfo>> shengPinList) {
        this.shengPinList = shengPinList;
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(ShengPinViewHolder holder, int position) {
        // A null data set or a null inner list leaves the recycled row exactly as it was last
        // bound.
        if (shengPinList == null) return;
        List<ShengPinBaseInfo> tempShengPinList = shengPinList.get(position);
        if (tempShengPinList == null) return;

        final ShengPinBaseInfo leftInfo = tempShengPinList.get(0);
        final ShengPinBaseInfo centreInfo = tempShengPinList.get(1);
        final ShengPinBaseInfo rightInfo = tempShengPinList.get(2);
        // Flags are indexed like the slots (isBuy[0] left, [1] centre, [2] right), so the returned
        // array needs at least three entries.
        boolean isBuy[] = ShengPinGongQingChecker.check(mActivity, tempShengPinList);

        //判断最左侧盒子是否下架
        String leftBgUrl = leftInfo.getGoods_thump_pic();
        String leftShengPinName = leftInfo.getGoods_name();
        String leftBoxName = leftInfo.getGoods_effect_tag();
        String leftImgUrl = leftInfo.getGoods_market_tag();
        // The slot is hidden only when both the picture URL and the name are null; either one
        // being set is enough to show it.
        if (leftBgUrl == null && leftShengPinName == null) {
            holder.mBoxLeft.setVisibility(View.GONE);
            holder.mQingLeft.setVisibility(View.GONE);
            holder.mTitleLeft.setVisibility(View.GONE);
            holder.mBoxTagLeft.setVisibility(View.GONE);
        } else {
            // All four views are made visible again because a recycled row may have had this slot
            // hidden.
            holder.mBoxLeft.setVisibility(View.VISIBLE);
            holder.mQingLeft.setVisibility(View.VISIBLE);
            holder.mTitleLeft.setVisibility(View.VISIBLE);
            holder.mBoxTagLeft.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().load(mActivity, leftBgUrl, holder.mBoxLeft, R.drawable.cbg_sp_detail_default);
            holder.mTitleLeft.setText(leftShengPinName);
            holder.mBoxTagLeft.setText(leftBoxName);

            // The market-tag image is loaded only for a non-empty URL, passing 0 as the
            // placeholder.
            if (leftImgUrl != null && !leftImgUrl.equals("")) {
                ImageLoader2.getInstance().load(mActivity, leftImgUrl, holder.mBoxHotTagLeft, 0);
            }
            // A true flag shows the request-again text; false shows the first-request text.
            if (isBuy[0]) {
                holder.mQingLeft.setText(R.string.cbg_gongqing_again);
            } else {
                holder.mQingLeft.setText(R.string.cbg_main_gongqing);
            }
            // Text button and box image get the same handler; setButtonClick tells them apart by
            // view id.
            setButtonClick(holder.mQingLeft, leftInfo, isBuy[0]);
            setButtonClick(holder.mBoxLeft, leftInfo, isBuy[0]);
        }

        //判断中间的盒子是否下架
        String centreBgUrl = centreInfo.getGoods_thump_pic();
        String centreShengPinName = centreInfo.getGoods_name();
        String centrBoxName = centreInfo.getGoods_effect_tag();
        String centrImgUrl = centreInfo.getGoods_market_tag();

        // Same hide rule as the left slot: both picture URL and name must be null.
        if (centreBgUrl == null && centreShengPinName == null) {
            holder.mQingCenter.setVisibility(View.GONE);
            holder.mTitleCenter.setVisibility(View.GONE);
            holder.mBoxCenter.setVisibility(View.GONE);
            holder.mBoxTagCenter.setVisibility(View.GONE);
        } else {
            holder.mQingCenter.setVisibility(View.VISIBLE);
            holder.mTitleCenter.setVisibility(View.VISIBLE);
            holder.mBoxCenter.setVisibility(View.VISIBLE);
            holder.mBoxTagCenter.setVisibility(View.VISIBLE);
            holder.mBoxTagCenter.setText(centrBoxName);
            // The centre text is chosen from isBuy[1], the same flag later passed to its click
            // handlers.
            if (isBuy[1]) {
                holder.mQingCenter.setText(R.string.cbg_gongqing_again);
            } else {
                holder.mQingCenter.setText(R.string.cbg_main_gongqing);
            }
            ImageLoader2.getInstance().load(mActivity, centreBgUrl, holder.mBoxCenter, R.drawable.cbg_sp_detail_default);

            if (centrImgUrl != null && !centrImgUrl.equals("")) {
                ImageLoader2.getInstance().load(mActivity, centrImgUrl, holder.mBoxHotTagCenter, 0);
            }

            setButtonClick(holder.mQingCenter, centreInfo, isBuy[1]);
            holder.mTitleCenter.setText(centreShengPinName);
            setButtonClick(holder.mBoxCenter, centreInfo, isBuy[1]);
        }

        //判断最右侧的盒子是否下架
        String rightBgUrl = rightInfo.getGoods_thump_pic();
        String rightShengPinName = rightInfo.getGoods_name();
        String rightBoxName = rightInfo.getGoods_effect_tag();
        String rightImgUrl = rightInfo.getGoods_market_tag();

        // Same hide rule as the other two slots.
        if (rightBgUrl == null && rightShengPinName == null) {
            holder.mQingRight.setVisibility(View.GONE);
            holder.mTitleRight.setVisibility(View.GONE);
            holder.mBoxRight.setVisibility(View.GONE);
            holder.mBoxTagRight.setVisibility(View.GONE);
        } else {
            holder.mQingRight.setVisibility(View.VISIBLE);
            holder.mTitleRight.setVisibility(View.VISIBLE);
            holder.mBoxRight.setVisibility(View.VISIBLE);
            holder.mBoxTagRight.setVisibility(View.VISIBLE);
            holder.mBoxTagRight.setText(rightBoxName);
            if (isBuy[2]) {
                holder.mQingRight.setText(R.string.cbg_gongqing_again);
            } else {
                holder.mQingRight.setText(R.string.cbg_main_gongqing);
            }
            ImageLoader2.getInstance().load(mActivity, rightBgUrl, holder.mBoxRight, R.drawable.cbg_sp_detail_default);

            // Unlike the left and centre slots, the right market tag uses the detail default
            // drawable as its placeholder.
            if (rightImgUrl != null && !rightImgUrl.equals("")) {
                ImageLoader2.getInstance().load(mActivity, rightImgUrl, holder.mBoxHotTagRight, R.drawable.cbg_sp_detail_default);
            }

            setButtonClick(holder.mQingRight, rightInfo, isBuy[2]);

            holder.mTitleRight.setText(rightShengPinName);

            setButtonClick(holder.mBoxRight, rightInfo, isBuy[2]);
        }

    }

    /**
     * Every row uses the same three-slot layout, as the adapter has a single view type.
     */
    @Override
    public ShengPinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.cbg_main_goodsitem_layout,
                parent,
                false);
        return new ShengPinViewHolder(view);
    }

    /**
     * A click calls onItemClick first, then onQingClick for one of the three text buttons or
     * onBoxClick for one of the three box images, then reports analytics. Example: tapping the
     * centre box of an already requested item calls onItemClick, then onBoxClick, then the
     * re-request event. With no listener set, the click does nothing, analytics included.
     */
    private void setButtonClick(final View inView, final ShengPinBaseInfo info, final boolean isAgin) {
        inView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(info);
                    if (inView.getId() == R.ViewIds.cbg_item_qing_left_text
                            || inView.getId() == R.ViewIds.cbg_item_qing_centre_text
                            || inView.getId() == R.ViewIds.cbg_item_qing_right_text) {
                        listener.onQingClick(info);
                    } else if (inView.getId() == R.ViewIds.cbg_item_box_left
                            || inView.getId() == R.ViewIds.cbg_item_box_centre
                            || inView.getId() == R.ViewIds.cbg_item_box_right)
                        listener.onBoxClick(info);
                    // A first-time click reports the home service event, labelled with the item
                    // name followed by the fixed button-click suffix; a repeat request reports the
                    // re-request event instead.
                    if (!isAgin) {
                        AnalyticsEvents.reportHomeServiceClick(mActivity, info.getGoods_name() + "按钮点击");
                    } else {
                        AnalyticsEvents.reportHomeReRequestClick(mActivity);
                    }

                }
            }
        });
    }

    /**
     * Holds three views of each kind, one per slot, looked up once per inflated row.
     */
    public class ShengPinViewHolder extends RecyclerView.ViewHolder {
        ImageView mBoxLeft;
        ImageView mBoxCenter;
        ImageView mBoxRight;
        TextView mTitleLeft;
        TextView mTitleCenter;
        TextView mTitleRight;
        TextView mQingLeft;
        TextView mQingCenter;
        TextView mQingRight;
        TextView mBoxTagLeft;
        TextView mBoxTagCenter;
        TextView mBoxTagRight;
        ImageView mBoxHotTagLeft;
        ImageView mBoxHotTagCenter;
        ImageView mBoxHotTagRight;

        public ShengPinViewHolder(View itemView) {
            super(itemView);
            mBoxLeft = itemView.findViewById(R.ViewIds.cbg_item_box_left);
            mBoxCenter = itemView.findViewById(R.ViewIds.cbg_item_box_centre);
            mBoxRight = itemView.findViewById(R.ViewIds.cbg_item_box_right);

            mTitleLeft = itemView.findViewById(R.ViewIds.cbg_item_box_name_left);
            mTitleCenter = itemView.findViewById(R.ViewIds.cbg_item_box_name_center);
            mTitleRight = itemView.findViewById(R.ViewIds.cbg_item_box_name_right);

            mQingLeft = itemView.findViewById(R.ViewIds.cbg_item_qing_left_text);
            mQingCenter = itemView.findViewById(R.ViewIds.cbg_item_qing_centre_text);
            mQingRight = itemView.findViewById(R.ViewIds.cbg_item_qing_right_text);

            mBoxTagLeft = itemView.findViewById(R.ViewIds.cbg_item_box_name_left_tag);
            mBoxTagCenter = itemView.findViewById(R.ViewIds.cbg_item_box_name_center_tag);
            mBoxTagRight = itemView.findViewById(R.ViewIds.cbg_item_box_name_right_tag);

            mBoxHotTagLeft = itemView.findViewById(R.ViewIds.cbg_item_box_name_left_hot_tag);
            mBoxHotTagCenter = itemView.findViewById(R.ViewIds.cbg_item_box_name_center_hot_tag);
            mBoxHotTagRight = itemView.findViewById(R.ViewIds.cbg_item_box_name_right_hot_tag);
        }
    }

    /**
     * onItemClick fires on every slot click; exactly one of the other two follows, depending on
     * whether the text button or the box image was tapped.
     */
    public interface OnShengPinClickListener {
        void onItemClick(ShengPinBaseInfo info);

        void onQingClick(ShengPinBaseInfo info);

        void onBoxClick(ShengPinBaseInfo info);
    }
}
