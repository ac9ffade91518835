/*
 * Wraps another RecyclerView adapter and appends extra platform items after the wrapped adapter's
 * rows. Those items are built at construction only when MMCShareConstant.a() returns true.
 * Positions below the wrapped adapter's count, and every view type it reports, go to the wrapped
 * adapter. Positions past that count get the TYPE_MORE view type, their own layout and holder, and
 * are bound from the local platforms list. The wrapped count is read on every call, so when the
 * wrapped data grows or shrinks, the appended item moves with it without extra bookkeeping.
 */
package com.velviria.core.share.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.core.share.R;
import com.velviria.core.share.constant.MMCShareConstant;

import java.util.ArrayList;

import model.SharePlatform;
import display.DensityUtil;

/**
 * Description : 更多
 */

public class ShareMoreDecorateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for appended items. onCreateViewHolder tests it before delegating, so the wrapped
     * adapter must not report 1 as one of its own view types, or its rows would get
     * MorePlatformViewHolder.
     */
    private static final int TYPE_MORE = 1;

    private RecyclerView.Adapter mRealAdapter;

    /**
     * Holds the appended items. It stays empty, and adds nothing to the item count, unless the
     * constructor built the more entry.
     */
    private ArrayList<SharePlatform> platforms = new ArrayList<>();

    private OnMorePlatformItemClickListener mListener;

    public ShareMoreDecorateAdapter(Context context, RecyclerView.Adapter adapter) {
        mRealAdapter = adapter;
        if (MMCShareConstant.a()) {
            buildMorePlatform(context);
        }
    }

    private void buildMorePlatform(Context context) {
        SharePlatform platform = new SharePlatform();
        platform.setName(context.getResources().getString(R.string.share_platform_more));
        platform.setType(MMCShareConstant.PlatformType.more);
        platform.setIconRes(R.drawable.ic_share_more);
        platforms.add(platform);
    }

    @Override
    public int getItemCount() {
        // With no appended items the count equals the wrapped adapter's; otherwise, for example, 5
        // wrapped rows plus 1 extra give 6.
        if (platforms == null || platforms.size() <= 0) {
            return mRealAdapter.getItemCount();
        } else {
            return mRealAdapter.getItemCount() + platforms.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the wrapped count as the boundary, the same test onBindViewHolder makes, so the
        // view type and the binding agree for every position.
        if (position >= mRealAdapter.getItemCount()) {
            return TYPE_MORE;
        }
        return mRealAdapter.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= mRealAdapter.getItemCount()) {
            holder.itemView.setTag(R.id.share_item_position_tag, position);
            // Maps the list position into platforms: the -1 and +1 cancel, so with 5 wrapped rows
            // position 5 becomes index 0.
            int localIndex = position - mRealAdapter.getItemCount() - 1 + 1;
            Drawable icon = holder.itemView.getContext().getResources().getDrawable(platforms.get(localIndex).getIconRes());
            // setCompoundDrawables draws with the drawable's bounds rather than its intrinsic
            // size, so the icon is given a 48dp square first.
            icon.setBounds(0, 0, DensityUtil.dp2px(holder.itemView.getContext(), 48), DensityUtil.dp2px(holder.itemView.getContext(), 48));
            MorePlatformViewHolder morePlatformViewHolder = (MorePlatformViewHolder) holder;
            morePlatformViewHolder.mPlatformNameTv.setCompoundDrawables(null, icon, null, null);
            holder.itemView.setOnClickListener(mOnClickAgency);
            String morePlatformName = holder.itemView.getResources().getString(R.string.share_platform_more);
            morePlatformViewHolder.mPlatformNameTv.setText(morePlatformName);
        } else {
            mRealAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {


        // Checked before delegating so appended rows get the more layout and a
        // MorePlatformViewHolder, which onBindViewHolder casts to.
        if (type == TYPE_MORE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.share_item_more_bottom_sheet_share_dialog, viewGroup, false);
            return new MorePlatformViewHolder(view);
        }
        return mRealAdapter.onCreateViewHolder(viewGroup, type);
    }


    private View.OnClickListener mOnClickAgency = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // OnMorePlatformItemClickListener declares no callback to forward the click to
        }
    };


    public void setOnClickMorePlatformItemListener(OnMorePlatformItemClickListener listener) {
    }

    /**
     * 其余平台点击监听器
     */
    public interface OnMorePlatformItemClickListener {
    }


    protected static class MorePlatformViewHolder extends RecyclerView.ViewHolder {

        private final TextView mPlatformNameTv;//平台名称 

        public MorePlatformViewHolder(View itemView) {
            super(itemView);
            mPlatformNameTv = (TextView) itemView.findViewById(R.id.platform_name_tv);
        }
    }
}
