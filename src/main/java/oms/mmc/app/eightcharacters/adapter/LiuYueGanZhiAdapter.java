/*
 * Shows one row per LiuYueGanZhi with its gan-zhi text. On first display it marks selected the row
 * whose position equals the Lunar object's solar month minus one. The click handler is attached to
 * each item view during binding. A tap reads the tagged data object and passes its position,
 * da-yun index, liu-nian index and the object itself to the registered LiuYueItemClickListener. It
 * then redraws every row from their selected flags.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.LiuYueGanZhi;
import listener.LiuYueItemClickListener;
import oms.mmc.app.eightcharacters.R;
import com.velviria.alg.lunar.Lunar;

/**
 * 流年_流月-月干支(详细)
 */

public class LiuYueGanZhiAdapter extends RecyclerView.Adapter<LiuYueGanZhiAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<LiuYueGanZhi> mLiuYueGanZhiData;

    private int itemLayout;
    /**
     * Supplies the month used to pick the row that is selected on first display; it is read only
     * in onBindViewHolder.
     */
    private Lunar mLunar;

    /**
     * Stays at 1 until the first automatic selection and then becomes 2, so that selection happens
     * at most once per adapter instance.
     */
    private int mFirstShowperformClick = 1;

    public LiuYueGanZhiAdapter(Context context, List<LiuYueGanZhi> data, int layoutId, Lunar mLunar) {
        mContext = context;
        mLiuYueGanZhiData = data;
        itemLayout = layoutId;
        this.mLunar = mLunar;
    }

    @Override
    public int getItemCount() {
        return mLiuYueGanZhiData.size();
    }


    private LiuYueItemClickListener<LiuYueGanZhi> itemClickListener;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        LiuYueGanZhi liuYueGanZhi = mLiuYueGanZhiData.get(i);
        viewHolder.itemView.setTag(liuYueGanZhi);
        viewHolder.text.setText(liuYueGanZhi.getGanZhiText());

        // The value is the solar month from mLunar, compared against a zero-based position: for
        // example, month 3 matches the row at position 2.
        int day = mLunar.getSolarMonth();
        if (i == day - 1 && mFirstShowperformClick == 1) {
            viewHolder.text.performClick();
            liuYueGanZhi.selected = true;
            mFirstShowperformClick++;
        }

        // Set on every bind rather than in onCreateViewHolder; setting it again replaces it with
        // the same handler, the adapter itself.
        viewHolder.itemView.setOnClickListener(this);

        // Colour and background are set in both branches below because a recycled holder keeps the
        // previous row's look.
        viewHolder.text.setTextColor(mContext.getResources().getColor(R.color.bazi_default_text_color));

        if (liuYueGanZhi.selected) {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.bazi_dayunliunian_qiyun_text_bg_press);
            viewHolder.text.setTextColor(mContext.getResources().getColor(R.color.oms_mmc_white));
        } else {
            viewHolder.text.setTextColor(mContext.getResources().getColor(R.color.bazi_default_text_color));
            viewHolder.itemLayout.setBackgroundResource(R.drawable.bazi_dayunliunian_qiyun_text_bg_normal);
        }
        viewHolder.text.setSelected(liuYueGanZhi.selected);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public RelativeLayout itemLayout;

        public ViewHolder(View v) {
            super(v);
            text = (TextView) v.findViewById(R.id.bazi_liuyue_ganzhi_item_text);
            itemLayout= (RelativeLayout) v.findViewById(R.id.liuyue_ganzhi_item_layout);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(itemLayout, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            LiuYueGanZhi tag = (LiuYueGanZhi) v.getTag();
            itemClickListener.onItemClick(v, tag.getPosition(), tag.getDaYunIndex(), tag.getLiuNianIndex(), tag);
        }
        // Rebinds all rows whether or not a listener is set; this method changes no selected flag
        // itself.
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(LiuYueItemClickListener<LiuYueGanZhi> listener) {
        itemClickListener = listener;
    }
}
