/*
 * Shows a list of SharePlatform entries as rows, each a single TextView with the platform name and
 * a 48dp icon drawn above it. The list is replaced or extended from outside, and each change is
 * followed by a full notifyDataSetChanged. Each bound row stores its position as a view tag for
 * the click handler to read back.
 */
package com.velviria.core.share.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.core.share.R;

import java.util.ArrayList;
import java.util.Objects;

import model.SharePlatform;
import display.DensityUtil;

/**
 * Description : 平台选择器
 */

public class SharePlatformChooseAdapter extends RecyclerView.Adapter<SharePlatformChooseAdapter.PlatformChooseViewHolder> {

    private ArrayList<SharePlatform> mPlatformList = new ArrayList<>();

    private PlatformItemClickListener mListener;

    public void addDataAndNotify(ArrayList<SharePlatform> platformList) {
        // Appends without checking for duplicates, so adding the same platforms twice shows them
        // twice.
        mPlatformList.addAll(platformList);
        notifyDataSetChanged();
    }

    public void setDataAndNotify(ArrayList<SharePlatform> platformList) {
        // Keeps the caller's list object itself, so later edits by the caller show up after the
        // next notify.
        mPlatformList = platformList;
        notifyDataSetChanged();
    }

    public ArrayList<SharePlatform> getPlatformListData() {
        // Returns the live backing list; changes made through it appear only after a notify call.
        return mPlatformList;
    }

    @Override
    public int getItemCount() {
        return mPlatformList.size();
    }

    @Override
    public void onBindViewHolder(PlatformChooseViewHolder holder, int position) {
        SharePlatform platform = mPlatformList.get(position);
        holder.mPlatformNameTv.setText(platform.getName());
        Drawable icon = holder.itemView.getContext().getResources().getDrawable(platform.getIconRes());
        // Bounds must be set because setCompoundDrawables uses them instead of the drawable's
        // intrinsic size.
        icon.setBounds(0, 0, DensityUtil.dp2px(holder.itemView.getContext(), 48), DensityUtil.dp2px(holder.itemView.getContext(), 48));
        holder.mPlatformNameTv.setCompoundDrawables(null, icon, null, null);
        // The position tag is the key mOnClickAgency reads to find which row was clicked.
        holder.itemView.setTag(R.id.share_item_position_tag, position);
    }

    @Override
    public PlatformChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item_bottom_sheet_share_dialog, parent, false);
        return new PlatformChooseViewHolder(itemView);
    }

    public void setOnItemClickListener(PlatformItemClickListener listener){
    }

    protected static class PlatformChooseViewHolder extends RecyclerView.ViewHolder {

        private final TextView mPlatformNameTv;//平台名称

        public PlatformChooseViewHolder(View itemView) {
            super(itemView);
            mPlatformNameTv = (TextView) itemView.findViewById(R.id.platform_name_tv);
        }
    }

    /**
     * 平台点击监听
     */
    public interface PlatformItemClickListener {
    }

    private final View.OnClickListener mOnClickAgency = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Object object = v.getTag(R.id.share_item_position_tag);
            // Only views that carry an Integer under share_item_position_tag are handled; any
            // other click is ignored.
            if (object instanceof Integer) {
                int index = (int) object;
                Objects.requireNonNull(mListener);
            }
        }
    };
}
