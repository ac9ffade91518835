/*
 * Lists ShengPinType entries as text tabs. Each tab's background, text color and view selected
 * state follow its isSelected flag. A tab tap sends the tagged type to the listener and then
 * rebinds all tabs. The adapter never changes selection flags on tap, so the listener must do
 * that. The list given to the constructor is kept and later filled in place by setData.
 */
package com.velviria.callerel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPinType;

import java.util.List;

public class GoodsTypeRvAdapter
        extends RecyclerView.Adapter<GoodsTypeRvAdapter.GoodsTypeViewHolder>
        implements View.OnClickListener {

    private List<ShengPinType> data;
    private Activity mContext;
    private GoodsTypeItemClickListener<ShengPinType> itemClickListener;

    /**
     * data must not be null, because getItemCount, setData and binding all use it directly.
     */
    public GoodsTypeRvAdapter(Activity context, List<ShengPinType> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override public int getItemCount() {
        return data.size();
    }

    @Override public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag is the ShengPinType stored in onBindViewHolder.
            ShengPinType type = (ShengPinType) v.getTag();
            itemClickListener.onItemClick(v, type.getId(), type);
        }
        notifyDataSetChanged();
    }

    public void setData(List<ShengPinType> list) {
        // Replaces the contents of the held list in place, which also changes the caller's
        // original list. Passing the same instance skips the copy, since clearing it first would
        // leave nothing to add.
        if (list != data) {
            data.clear();
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(GoodsTypeItemClickListener<ShengPinType> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSeleted(int position) {
        // Only the upper bound is checked. Other types keep their flags, and the listener receives
        // a null view.
        if (data != null && position < data.size()) {
            ShengPinType type = data.get(position);
            type.setSelected(true);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(null, type.getId(), type);
            }
            notifyDataSetChanged();
        }
    }

    @Override public void onBindViewHolder(GoodsTypeViewHolder holder, int position) {
        ShengPinType shengPinType = data.get(position);
        holder.itemView.setTag(shengPinType);
        holder.typeTitle.setText(shengPinType.getGoodsTypeName());

        if (shengPinType.isSelected) {
            holder.typeTitle.setBackgroundResource(R.drawable.cbg_mupai_checked);
            holder.typeTitle.setTextColor(
                    mContext.getResources().getColor(R.color.cbg_goods_type_title_checked));
        } else {
            holder.typeTitle.setBackgroundResource(R.drawable.cbg_mupai_unchecked);
            holder.typeTitle.setTextColor(mContext.getResources().getColor(R.color.cbg_goods_type_title_new));
        }
        // Also sets the view's selected state, so selector resources on typeTitle follow the flag.
        holder.typeTitle.setSelected(shengPinType.isSelected);
    }

    @Override public GoodsTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cbg_goodtype_item_layout, parent, false);
        rootView.setOnClickListener(this);
        GoodsTypeViewHolder holder = new GoodsTypeViewHolder(rootView);
        return holder;
    }

    public interface GoodsTypeItemClickListener<Model> {
        void onItemClick(View view, int id, Model model);
    }

    public class GoodsTypeViewHolder extends RecyclerView.ViewHolder {
        TextView typeTitle;
        public GoodsTypeViewHolder(View itemView) {
            super(itemView);
            typeTitle = (TextView) itemView.findViewById(R.id.cbg_goods_type_title);
        }
    }
}
