/*
 * Shows a list of integer years as plain text, one per row. Each row's item view is tagged with
 * its Integer so code holding the view can read the year back; no click handling is set up here.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.app.eightcharacters.R;

/**
 * 小年
 */

public class LiuNianXiaoNianAdapter extends RecyclerView.Adapter<LiuNianXiaoNianAdapter.ViewHolder> {

    private Context mContext;
    private List<Integer> years;
    private int itemLayout;

    public LiuNianXiaoNianAdapter(Context context, List<Integer> data, int layoutId) {
        mContext = context;
        years=data;
        itemLayout = layoutId;
    }
    /**
     * Returns the backing list itself, so changing it changes the rows once the adapter is
     * notified.
     */
    public List<Integer> getData(){
        return years;
    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public ViewHolder(View v) {
            super(v);
            text = (TextView) v.findViewById(R.id.bazi_liunian_year);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Integer tag = years.get(position);
        holder.itemView.setTag(tag);
        // Concatenating with an empty string gives the Integer's decimal text, so 2025 becomes
        // "2025"; a null entry would show as "null".
        holder.text.setText(tag+"");
    }

    @Override
    public LiuNianXiaoNianAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout id comes from the constructor and must contain a view with id
        // bazi_liunian_year, because the holder looks that view up.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }



}
