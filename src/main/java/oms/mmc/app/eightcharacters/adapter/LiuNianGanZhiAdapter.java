/*
 * Shows one row per LiuNianGanZhi with its gan-zhi text, and marks selected the first row bound
 * whose year equals the current calendar year. A tap reads the data object tagged on the item
 * view, passes its position, da-yun index and the object itself to the registered
 * LiuNianItemClickListener, and then redraws every row. Each bind clears the row's selected flag
 * after drawing, so a highlight lasts for one bind unless the flag is set again before the next
 * one.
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

import model.LiuNianGanZhi;
import listener.LiuNianItemClickListener;
import oms.mmc.app.eightcharacters.R;

/**
 * 大运_流年-点击流年时举动
 */

public class LiuNianGanZhiAdapter extends RecyclerView.Adapter<LiuNianGanZhiAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<LiuNianGanZhi> mLiuNianGanZhiData;
    private int itemLayout;
    /**
     * Stays at 1 until the first automatic current-year selection and then becomes 2, so that
     * selection happens at most once per adapter instance.
     */
    private int mFirstShowperformClick = 1;
    private int xiaoyunYear;

    public LiuNianGanZhiAdapter(Context context, List<LiuNianGanZhi> data, int layoutId) {
        mContext = context;
        mLiuNianGanZhiData = data;
        itemLayout = layoutId;
        xiaoyunYear = xiaoyunYear;
    }



    @Override
    public int getItemCount() {
        return mLiuNianGanZhiData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public RelativeLayout itemLayout;

        public ViewHolder(View v) {
            super(v);
            text = (TextView) v.findViewById(R.id.bazi_liunian_ganzhi_item_text);

            itemLayout = (RelativeLayout) v.findViewById(R.id.bazi_qiyun_item_view);


        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        LiuNianGanZhi liuNianGanZhi = mLiuNianGanZhiData.get(i);
        viewHolder.itemView.setTag(liuNianGanZhi);
        viewHolder.text.setText(liuNianGanZhi.getGanZhiText());

        int year = Calendar.getInstance().get(Calendar.YEAR);


        // Example: with current year 2025, the first row bound whose getYear() is 2025 is
        // selected, and later matches are ignored because the counter is no longer 1.
        if (liuNianGanZhi.getYear() == year && mFirstShowperformClick == 1) {
            viewHolder.text.performClick();
            liuNianGanZhi.selected = true;
            mFirstShowperformClick++;
        }


        // Colour and background are set in both branches below because a recycled holder keeps the
        // previous row's look.
        viewHolder.text.setTextColor(mContext.getResources().getColor(R.color.bazi_default_text_color));

        if (liuNianGanZhi.selected) {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.bazi_dayunliunian_qiyun_text_bg_press);
            viewHolder.text.setTextColor(mContext.getResources().getColor(R.color.oms_mmc_white));
        } else {
            viewHolder.text.setTextColor(mContext.getResources().getColor(R.color.bazi_default_text_color));
            viewHolder.itemLayout.setBackgroundResource(R.drawable.bazi_dayunliunian_qiyun_text_bg_normal);
        }
        viewHolder.text.setSelected(liuNianGanZhi.selected);
        // Because the flag is cleared here, the next redraw, including the one onClick triggers,
        // shows this row as normal unless code outside this adapter sets selected again first.
        liuNianGanZhi.selected = false;


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(itemLayout, viewGroup, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            LiuNianGanZhi tag = (LiuNianGanZhi) v.getTag();
            // Passes the data object's stored position and da-yun index rather than the adapter
            // position.
            itemClickListener.onItemClick(v, tag.getPosition(), tag.getDaYunIndex(), tag);
        }
        // Runs even when no listener is registered and rebinds all rows.
        notifyDataSetChanged();
    }

    private LiuNianItemClickListener<LiuNianGanZhi> itemClickListener;

    public void setOnItemClickListener(LiuNianItemClickListener<LiuNianGanZhi> listener) {
        itemClickListener = listener;
    }
}
