/*
 * Adds sticky section headers to the multi-type adapter. The header holder is inflated from a
 * fixed layout, and binding puts the text returned by getHeaderText for the item at that position
 * into the header's TextView. Subclasses supply both the header text and the header id for each
 * position.
 */
package oms.mmc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import stickyheader.StickyHeaderAdapter;

import java.util.List;

import oms.mmc.holder.MMCBaseHolder;
import oms.mmc.recycler.adapter.R;

/**
 * 具有头部信息的Adapter
 */
public abstract class StickTypeAdapter<T> extends MultiTypeAdapter<T> implements StickyHeaderAdapter {

    public StickTypeAdapter(@NonNull List<T> items) {
        super(items);
    }

    /**
     * 获取标题
     * 
     * @param item 本类数据信息
     * @param position 数据位置
     */
    public abstract CharSequence getHeaderText(T item, int position);

    /**
     * 获取标题Id
     * 
     * @param position 数据位置
     */
    @Override
    public abstract long getHeaderId(int position);

    @Override
    public void onBindHeaderViewHolder(MMCBaseHolder holder, int position) {
        View itemView = holder.itemView;
        // The header layout must contain a TextView with this id for setText to have a target.
        TextView list_header = itemView.findViewById(R.id.alc_listview_header);
        T item = items.get(position);
        CharSequence text = getHeaderText(item, position);
        list_header.setText(text);
    }

    @Override
    public MMCBaseHolder onCreateHeaderViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // An anonymous holder with an empty setData, because the header text is set in
        // onBindHeaderViewHolder instead.
        return new MMCBaseHolder<T>(layoutInflater.inflate(R.layout.lib_adapter_stick_header, parent, false)) {

            @Override
            public void setData(T t) {

            }
        };
    }

}
