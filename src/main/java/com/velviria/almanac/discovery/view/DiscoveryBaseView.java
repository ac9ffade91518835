/*
 * Binds a titled grid card from a PageResult of ListItem entries, and subclasses choose through
 * showRedFlag between a red-tagged style and a plain one. bindData sets the title, shows the red
 * tag and the title color when flagged, and gives the grid a new GridItemAdapter over the same
 * result. The adapter shows every item when flagged and at most 8 otherwise. It picks a text-only
 * or an icon-and-text cell by whether the item has an img, and a tap opens the item's url in a
 * titled web page.
 */
package com.velviria.almanac.discovery.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import card.BaseCardView;
import com.velviria.almanac.base.view.AlcGridView;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.PageResult;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.discovery.R;
import com.velviria.almanac.util.res.ResourceUtils;
import app.imageload.ImageLoader2;
import app.model2.ListItem;
import app.navigation.AppNavigator;

abstract class DiscoveryBaseView extends BaseCardView {

    DiscoveryBaseView(Context context) {
        super(context);
    }


    /**
     * 是否需要红色标记
     */
    public abstract boolean showRedFlag();

    @Override
    public void bindData(ViewHolder holder, Object i, int position) {
        super.bindData(holder, i, position);
        // The bound object must be a PageResult; the cast is unchecked, so a wrong element type
        // fails later, when an item is read.
        PageResult<ListItem> item = (PageResult<ListItem>) i;
        TextView tvTitle = (TextView) holder.getView(R.ViewIds.alc_home_dc_item_title_tv);

        //含有红色标记的增加红色标记的文本
        if(showRedFlag()){
            TextView tv_red_flag = (TextView)holder.getView(R.ViewIds.alc_home_dc_item_red_flag_tv);
            tv_red_flag.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(ResourceUtils.getColor2(R.color.alc_hl_color_gray_first));
        }

        tvTitle.setText(item.getMessage());

        AlcGridView gridView = (AlcGridView) holder.getView(R.ViewIds.alc_dc_baishitong_gridview);
        // A new adapter is made on each bind, so the grid reflects the item passed to this call.
        GridItemAdapter gridItemAdapter = new GridItemAdapter(item);
        gridView.setAdapter(gridItemAdapter);
    }

    private class GridItemAdapter extends BaseAdapter {
        private PageResult<ListItem> items;

        GridItemAdapter(PageResult<ListItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            int count = items.getList().size();
            // Example: 12 items give 12 cells when flagged and 8 when plain, while 5 items give 5
            // either way.
            return showRedFlag() ? count : (count > 8 ? 8 : count);
        }

        @Override
        public Object getItem(int position) {
            return items.getList().get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the item's own id field as the row id.
            return items.getList().get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ListItem item = (ListItem) getItem(position);

            GridItemHolder holder;
            // The cell layout is chosen when a view is first inflated, by whether that item has an
            // img; a recycled view keeps its layout, and a text-only cell has no iconView.
            if (convertView == null) {
                holder = new GridItemHolder();
                if (TextUtils.isEmpty(item.img)) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.alc_home_discover_bst_text, null);
                    holder.nameView = (TextView) convertView.findViewById(R.ViewIds.alc_home_dc_item_name_tv);
                    holder.flagView = (ImageView) convertView.findViewById(R.ViewIds.alc_home_dc_item_flag_img);
                } else {
                    convertView = LayoutInflater.from(getContext())
                            .inflate(R.layout.alc_home_discover_bst_img_text, null);
                    holder.nameView = (TextView) convertView.findViewById(R.ViewIds.alc_home_dc_item_name_tv);
                    holder.flagView = (ImageView) convertView.findViewById(R.ViewIds.alc_home_dc_item_flag_img);
                    holder.iconView = (ImageView) convertView.findViewById(R.ViewIds.alc_home_dc_item_icon_img);
                }
                convertView.setTag(holder);
            } else {
                holder = (GridItemHolder) convertView.getTag();
            }

            // Set on every call, including for recycled views, so a tap opens the item shown now
            // rather than the one first bound.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppNavigator.openWebPageWithTitle(getContext(), item.url, item.name);
                }
            });

            // Flag 0 clears the badge with a transparent drawable and 1 and 2 set badge images;
            // any other value leaves whatever badge a recycled cell already had.
            holder.nameView.setText(item.name);
            //根据flag定义不同的样式
            if (item.flag == 0) {
                holder.flagView.setImageResource(R.drawable.transparent);
            } else if (item.flag == 1) {
                holder.flagView.setImageResource(R.drawable.alc_calravio_icon_hot);
            } else if (item.flag == 2) {
                holder.flagView.setImageResource(R.drawable.alc_discovery_icon_new);
            }
            // The null check covers an item with an img shown in a recycled text-only cell, which
            // then shows no icon.
            if (!TextUtils.isEmpty(item.img) && holder.iconView != null) {
                //设置图标
                ImageLoader2.getInstance().displayImage(item.img, holder.iconView);
            }
            return convertView;
        }
    }

    /**
     * Caches the views looked up once per inflated cell and is stored as that cell's tag.
     */
    private static class GridItemHolder {
        ImageView iconView; //图标
        TextView nameView; //名称
        ImageView flagView; //标签
    }
}
