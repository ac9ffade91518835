/*
 * Shows one row per DaYunCycleData and marks selected the first row bound whose period covers the
 * current calendar year. Each row's item view carries its data object as a tag. A tap reads that
 * tag, reports it to the registered DayunItemClickListener and then redraws every row, so the
 * highlighting follows the selected flags on the data objects. The first row's period is
 * xiaoyunYear years long, and every later row's is ten.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.List;

import model.DaYunCycleData;
import listener.DayunItemClickListener;
import oms.mmc.app.eightcharacters.R;

/**
 * 大运-流年-起运
 */


public class DayunLiuNianQiDayunAdapter extends RecyclerView.Adapter<DayunLiuNianQiDayunAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;


    /**
     * Starts at 1 and is raised to 2 on the first automatic selection, so the current-year row is
     * auto-selected at most once per adapter instance, however often rows are rebound.
     */
    private int mFirstShowperformClick = 1;
    /**
     * Length in years of the first row's period; every later row uses a fixed ten.
     */
    private int xiaoyunYear;
    private List<DaYunCycleData> mDayunGanZhiData;
    private int itemLayout;

    public DayunLiuNianQiDayunAdapter(Context context, List<DaYunCycleData> data, int layoutId,int xiaoyunYear) {
        mContext = context;
        mDayunGanZhiData = data;
        itemLayout = layoutId;
        this.xiaoyunYear = xiaoyunYear;
    }

    @Override
    public int getItemCount() {
        return mDayunGanZhiData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public RelativeLayout itemlayout;

        public ViewHolder(View v) {
            super(v);
            text = (TextView) v.findViewById(R.id.bazi_qiyun_item_text);
            itemlayout = (RelativeLayout) v.findViewById(R.id.bazi_qiyun_item_view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        DaYunCycleData tag = mDayunGanZhiData.get(i);
        viewHolder.itemView.setTag(tag);
        viewHolder.text.setText(tag.getTitle());
        int year = Calendar.getInstance().get(Calendar.YEAR);

        // The row's period runs from startYear for xiaoyunYear years on the first row or ten years
        // on other rows. Example: on a later row with startYear 2020 and current year 2025, the
        // loop matches at j = 5.
        int startYear = tag.getStartYear();
        if (i==0){
            for (int j = 0; j < xiaoyunYear; j++) {
                if (year == startYear + j && mFirstShowperformClick == 1) {
                    viewHolder.text.performClick();
                    tag.selected = true;
                    mFirstShowperformClick++;
                }
            }
        }
        else {
            for (int j = 0; j < 10; j++) {
                if (year == startYear + j && mFirstShowperformClick == 1) {
                    viewHolder.text.performClick();
                    tag.selected = true;
                    mFirstShowperformClick++;
                }
            }
        }


        // Colour and background are set again in both branches below because a recycled holder
        // keeps whatever look the previous row left on it.
        viewHolder.text.setTextColor(mContext.getResources().getColor(R.color.bazi_default_text_color));
        if (tag.selected) {
            viewHolder.text.setTextColor(mContext.getResources().getColor(R.color.oms_mmc_white));
            viewHolder.itemlayout.setBackgroundResource(R.drawable.bazi_dayunliunian_qiyun_text_bg_press);
        } else {
            viewHolder.text.setTextColor(mContext.getResources().getColor(R.color.bazi_default_text_color));
            viewHolder.itemlayout.setBackgroundResource(R.drawable.bazi_dayunliunian_qiyun_text_bg_normal);
        }
        viewHolder.text.setSelected(tag.selected);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(itemLayout, viewGroup, false);
        // The adapter itself handles clicks for every row, and onClick depends on the tag that
        // onBindViewHolder sets on the item view.
        view.setOnClickListener(this);

        return new ViewHolder(view);
    }

    @Override
    public void onClick(View v) {

        if (itemClickListener != null) {
            DaYunCycleData tag = (DaYunCycleData) v.getTag();
            // Reports the data object's own index, not the adapter position. This method changes
            // no selected flag itself, and notifyDataSetChanged then rebinds all rows so their
            // colours match whatever flags are set by that point.
            itemClickListener.onItemClick(v, tag.getIndex(), tag);
        }
        notifyDataSetChanged();
    }

    /**
     * Optional; when null, a tap still redraws the list but reports nothing.
     */
    private DayunItemClickListener<DaYunCycleData> itemClickListener;

    public void setOnItemClickListener(DayunItemClickListener<DaYunCycleData> listener) {
        itemClickListener = listener;
    }

}
