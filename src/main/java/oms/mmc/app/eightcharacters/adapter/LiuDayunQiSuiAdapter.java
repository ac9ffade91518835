/*
 * Lists DayunQiYunTop entries using two kinds of row. Position 0 is a header row showing the first
 * entry's qi-yun text, and every other position shows its entry's sui text and year text in two
 * fields. getItemViewType picks the kind from the position, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills the fields according to the holder's
 * class.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.DayunQiYunTop;
import oms.mmc.app.eightcharacters.R;

/**
 * 起岁信息适配器
 */


public class LiuDayunQiSuiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<DayunQiYunTop> daYunQiYunTopBeen;
    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder compares against;
     * First_ITEM is returned only for position 0.
     */
    public final static int First_ITEM = 1;
    public final static int TWO_ITEM = 2;

    public LiuDayunQiSuiAdapter(Context context, List<DayunQiYunTop> data) {
        mContext = context;
        daYunQiYunTopBeen = data;
    }

    /**
     * Returns the list the adapter reads from, not a copy, so changes made through it alter what
     * is shown once the adapter is notified.
     */
    public List<DayunQiYunTop> getData() {
        return daYunQiYunTopBeen;
    }

    @Override
    public int getItemCount() {
        return daYunQiYunTopBeen.size();
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView qisuiFirstTv1;


        public ViewHolder1(View v) {
            super(v);
            qisuiFirstTv1 = (TextView) v.findViewById(R.id.bazi_dayun_qisui__first_tv1);

        }
    }

    public static class ViewHolder2 extends RecyclerView.ViewHolder {
        public TextView qisuiTv1;
        public TextView qisuiTv2;

        public ViewHolder2(View v) {
            super(v);
            qisuiTv1 = (TextView) v.findViewById(R.id.bazi_dayun_qisui_tv1);
            qisuiTv2 = (TextView) v.findViewById(R.id.bazi_dayun_qisui_tv2);

        }
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return First_ITEM;
        } else {
            return TWO_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The holder's class, not the position, decides which fields are filled. A ViewHolder1
        // always shows entry 0, which lines up because only position 0 gets that view type.
        if (viewHolder instanceof ViewHolder1) {
            ((ViewHolder1) viewHolder).qisuiFirstTv1.setText(daYunQiYunTopBeen.get(0).getQiYunText());
        } else if (viewHolder instanceof ViewHolder2) {

            ((ViewHolder2) viewHolder).qisuiTv1.setText(daYunQiYunTopBeen.get(i).getSuiText());

            ((ViewHolder2) viewHolder).qisuiTv2.setText(daYunQiYunTopBeen.get(i).getYearText());
        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Any view type other than First_ITEM gets the two-field layout.
        if (First_ITEM == i) {
            View view = layoutInflater.inflate(R.layout.bazi_dayun_qisui_first_item_layout, viewGroup, false);
            holder = new ViewHolder1(view);
        } else {
            View view = layoutInflater.inflate(R.layout.bazi_dayun_qisui_item_layout, viewGroup, false);
            holder = new ViewHolder2(view);

        }

        return holder;
    }

}
