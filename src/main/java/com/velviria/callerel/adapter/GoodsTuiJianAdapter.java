/*
 * Shows recommended goods as rows, each with a title and a thumbnail loaded through ImageLoader2
 * with a default placeholder. Tapping the title or the image passes the item to the listener and
 * reports an analytics click with the row position. Both happen only when a listener is set. A
 * null list counts as zero rows.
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
import com.velviria.callerel.model.bean.ShengPinTuiJian;

import java.util.List;

import app.callerel.core.AnalyticsEvents;
import app.imageload.ImageLoader2;

public class GoodsTuiJianAdapter
        extends RecyclerView.Adapter<GoodsTuiJianAdapter.GoodsTuiJianHolder> {

    private Activity mActivity;

    public TuiJianItemClickListener mOnTuiJianItemClickListener;

    private List<ShengPinTuiJian> mShengPinTuiJians;

    public GoodsTuiJianAdapter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Sets a new listener on every bind, so the captured item and position match the current
     * binding. The analytics report follows the callback and needs a listener.
     */
    private void setItemClick(View itemView, final ShengPinTuiJian tuiJian, final int position) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mOnTuiJianItemClickListener != null) {
                    mOnTuiJianItemClickListener.onItemClick(tuiJian);
                    AnalyticsEvents.reportSuccessRecommendClick(mActivity,position);
                }
            }
        });
    }

    @Override public int getItemCount() {
        // Returning 0 for null lets the adapter be attached before any data arrives.
        return mShengPinTuiJians == null ? 0 : mShengPinTuiJians.size();
    }

    public void setOnTuiJianItemClickListener(
            TuiJianItemClickListener onTuiJianItemClickListener) {
        mOnTuiJianItemClickListener = onTuiJianItemClickListener;
    }

    public void setShengPinTuiJianData(List<ShengPinTuiJian> shengPinTuiJianList) {
        // The list is kept by reference, not copied.
        this.mShengPinTuiJians = shengPinTuiJianList;
        notifyDataSetChanged();
    }

    @Override public void onBindViewHolder(GoodsTuiJianHolder holder, final int position) {
        ShengPinTuiJian tuiJian = mShengPinTuiJians.get(position);
        holder.mTitleTv.setText(tuiJian.getGoods_name());
        ImageLoader2.getInstance().displayImage(mActivity, tuiJian.getGoods_thump_pic(), holder.mTuijianSpImg,
                R.drawable.cbg_sp_detail_default);

        // Only the title and the image respond to taps; the rest of the row does not.
        setItemClick(holder.mTitleTv, tuiJian, position);
        setItemClick(holder.mTuijianSpImg, tuiJian, position);
    }

    @Override public GoodsTuiJianHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View tuiJianView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cbg_tuijian_item_layout, parent, false);
        GoodsTuiJianHolder holder = new GoodsTuiJianHolder(tuiJianView);
        return holder;
    }

    public interface TuiJianItemClickListener {
        void onItemClick(ShengPinTuiJian shengPinTuiJian);
    }

    public class GoodsTuiJianHolder extends RecyclerView.ViewHolder {

        TextView mTitleTv;
        ImageView mTuijianSpImg;

        public GoodsTuiJianHolder(View itemView) {
            super(itemView);
            mTitleTv = (TextView) itemView.findViewById(R.id.cbg_tuijian_title_tv);
            mTuijianSpImg = (ImageView) itemView.findViewById(R.id.cbg_tuijian_sp_img);
        }
    }
}
