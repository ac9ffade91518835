/*
 * Shows a fixed list of titled, iconed rows from two parallel arrays and passes the tapped
 * position to an optional OnItemClickListener.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.app.eightcharacters.R;

;

public class PersonCenterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String[] titles;
    private int[] icons;
    private Context context;
    private static final int THE_CAN_OPEN_ITEM = 2;
    private static final int THE_NORMAL_ITEM = 1;
    private static final int THE_LAST_ITEM = 0;

    public OnItemClickListener onItemClickListener;

    /**
     * titles sets the item count, so icons must have at least as many entries as titles.
     */
    public PersonCenterRecyclerViewAdapter(Context context,String[] titles, int[] icons) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns THE_NORMAL_ITEM, so this always inflates
        // bazi_person_center_item.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == THE_CAN_OPEN_ITEM ?
                R.layout.bazi_person_center_item2
                : R.layout.bazi_person_center_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder){
            ((ViewHolder) holder).title.setText(titles[position]);
            ((ViewHolder) holder).icon.setImageResource(icons[position]);
        }
        // The listener is looked up at tap time, so it may be set after binding; the position
        // passed is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @Override
    public int getItemViewType(int position) {
        return THE_NORMAL_ITEM;
    }
    //提供接口供外部调用
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener =onItemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public ViewHolder(View view) {
            super(view);
            icon= (ImageView) view.findViewById(R.id.baziPersonCenterItemIcon);
            title=(TextView) view.findViewById(R.id.baziPersonCenterItemTitle);
        }
    }

}
