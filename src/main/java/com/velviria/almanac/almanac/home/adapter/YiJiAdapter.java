/*
 * Shows a list of OptionItems in which selected items are highlighted. Each bound row stores its
 * item as the row view's tag. The adapter is the click listener for every row: it reads that tag,
 * sends the item and its code to the registered listener, then redraws all rows so any change to
 * selected shows up. Selected rows get a red background when isHoliday is true and a green one
 * otherwise, with white text. Unselected rows get back the background that was captured when their
 * holder was created.
 */
package com.velviria.almanac.almanac.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.util.res.ResourceUtils;

import java.util.List;

import app.ad.ItemClickListener;

import data.model.OptionItem;

public class YiJiAdapter extends RecyclerView.Adapter<YiJiAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * The list is kept as passed in, so changes the caller makes to it appear after the next
     * notify call.
     */
    public List<OptionItem> dataList;
    private ItemClickListener<OptionItem> itemClickListener;
    private int itemLayout;
    boolean isHoliday;


    public YiJiAdapter(List<OptionItem> List, int itemLayout, boolean isHoliday) {
        this.dataList = List;
        this.itemLayout = itemLayout;
        this.isHoliday = isHoliday;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onClick(View v) {

        if (itemClickListener != null) {
            // The tag was set in onBindViewHolder, so a clicked row holds the item most recently
            // bound to it, even after recycling.
            OptionItem option = (OptionItem) v.getTag();
            itemClickListener.onItemClick(v, option.getCode(), option);
        }
        // This runs whether or not a listener is set, so every row is rebound after each click.
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(ItemClickListener<OptionItem> listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        OptionItem item = dataList.get(i);
        viewHolder.itemView.setTag(item);
        viewHolder.text.setText(item.getLabel());
        // The default text color is set again on every bind because holders are recycled; a
        // selected row then overrides it a few lines below.
        viewHolder.text.setTextColor(ResourceUtils.getColor2(R.color.alc_hl_color_yiji_grid_item));

        if (item.selected) {
            // The unselected state restores the layout's default background, so it has to
            // match the unselected look.
            viewHolder.text.setBackgroundResource(isHoliday ? R.drawable.alc_shape_yiji_grid_item_red_bg : R.drawable.alc_shape_yiji_grid_item_green_bg);
            viewHolder.text.setTextColor(ResourceUtils.getColor2(R.color.oms_mmc_white));
        } else {
            viewHolder.text.setBackground(viewHolder.defaultBackground);
        }

        // The view's selected state is kept in step with the item, so any state-list drawables or
        // colors in the item layout follow it.
        viewHolder.text.setSelected(item.selected);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(itemLayout, viewGroup, false);
        // All rows share one listener, the adapter itself, which tells rows apart only through
        // each view's tag.
        view.setOnClickListener(this);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        Drawable defaultBackground;

        public ViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.alc_yiji_item_text);
            // This is read once, at creation and before any bind changes it, so it is the item
            // layout's own background.
            defaultBackground = text.getBackground();
        }
    }


}
