/*
 * Shows a list of strings as title text, one per row. Every row reuses the qi-sui header layout
 * bazi_dayun_qisui_first_item_layout and its text view, so changes to that layout also change
 * these rows.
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
 * 流年-流月-标题
 */


public class LiuYueTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> mLiuYueTitleData;




    public LiuYueTitleAdapter(Context context, List<String> data) {

        mLiuYueTitleData = data;

    }


    @Override
    public int getItemCount() {
        return mLiuYueTitleData.size();
    }



    /**
     * The cast holds because onCreateViewHolder only ever creates this class's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ViewHolder) viewHolder).liuyueTitleTv.setText(mLiuYueTitleData.get(i));


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;

        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        // One layout serves every row, since getItemViewType is not overridden and only one view
        // type exists.
        View view = layoutInflater.inflate(R.layout.bazi_dayun_qisui_first_item_layout, viewGroup, false);
        holder = new ViewHolder(view);

        return holder;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView liuyueTitleTv;


        public ViewHolder(View v) {
            super(v);
            // This id must exist in bazi_dayun_qisui_first_item_layout; it is the same text view
            // that the qi-sui header row fills.
            liuyueTitleTv = (TextView) v.findViewById(R.id.bazi_dayun_qisui__first_tv1);

        }
    }


}
