/*
 * Implements BaseAdapter2 for items whose rows come either from a layout id inflated per holder or
 * from one fixed View. createViewHolder picks the source and hands the view to the subclass's
 * createHolder. bindHolder then wires click and long-click listeners, lets the subclass bind, and
 * finally calls holder.initData unless shouldBindHolder vetoes it. Views registered through
 * bindViewHolder carry their holder as a tag and route clicks to onItemClick2.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import item.ItemClickListener;
import item.ItemConfig;
import item.ItemLongClickListener;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import oms.mmc.holder.MMCBaseHolder;

/**
 * 通用的Adapter
 */
public abstract class ItemAdapter<T, VH extends MMCBaseHolder<T>> extends BaseAdapter2<T, VH> implements View.OnClickListener {

    /**
     * -1 marks "no layout"; createViewHolder checks it before falling back to itemView.
     */
    @LayoutRes
    private int layoutId = -1;
    private ItemConfig config;
    private View itemView;
    private ItemClickListener<T> itemClickListener;
    private ItemLongClickListener<T> itemLongClickListener;

    public ItemAdapter(@NonNull @LayoutRes int layoutId) {
        this(layoutId, null, null, null);
    }

    public ItemAdapter(@NonNull @LayoutRes int layoutId, @NonNull ItemConfig config) {
        this(layoutId, config, null, null);
    }

    public ItemAdapter(@LayoutRes int layoutId, @NonNull ItemClickListener<T> itemClickListener, @NonNull ItemLongClickListener<T> itemLongClickListener) {
        this(layoutId, null, itemClickListener, itemLongClickListener);
    }

    /**
     * All layout-based constructors end here; config and both listeners may stay null.
     */
    public ItemAdapter(@LayoutRes int layoutId, ItemConfig config, ItemClickListener<T> itemClickListener, ItemLongClickListener<T> itemLongClickListener) {
        this.layoutId = layoutId;
        this.config = config;
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Leaves layoutId at -1 so createViewHolder uses this view; config and listeners stay null.
     */
    public ItemAdapter(View itemView) {
        this.itemView = itemView;
    }

    /***
     * 是否绑定该ViewHolder
     */
    protected boolean shouldBindHolder(VH holder, T item, int position) {
        return true;
    }


    protected abstract VH createHolder(View inflate);

    @NonNull
    public ItemConfig getConfig() {
        return config;
    }

    protected void onBindItem(VH holder, T item, int position) {
    }

    /**
     * 通过{@link #bindViewHolder(View, MMCBaseHolder)}绑定的View被点击时回调
     */
    public void onItemClick2(View view, VH holder) {
    }

    public void setItemClickListener(@NonNull ItemClickListener<T> clickListener) {
        itemClickListener = clickListener;
    }

    /**
     * Called on every bind, replacing the previous listeners. Both capture item and position as
     * they were at this bind, not as getPosition would report later.
     */
    protected void setClickListeners(VH holder, T item, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, item, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(v, item, position);
                }
                // Returning false leaves the long press unconsumed, so it can still be handled
                // further.
                return false;
            }
        });
    }

    /**
     * Order is fixed: listeners first, then the subclass hook, then the optional default initData.
     */
    @Override
    public final void bindHolder(@NonNull VH holder, @NonNull T model, int position) {
        setClickListeners(holder, model, position);
        onBindItem(holder, model, position); //先让子类绑定
        if (!shouldBindHolder(holder, model, position)) {
            return;
        }

        holder.initData(model);//默认绑定item
    }

    @NonNull
    @Override
    public final VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        if (layoutId != -1) {
            return createHolder(inflater.inflate(layoutId, root, false));
        } else if (itemView != null) {
            return createHolder(itemView);
        }
        throw new IllegalArgumentException("layoutId和itemView都为空，请在构造方法中设置其中一个");
    }

    /**
     * The tag is what onClick reads back, so a view must pass through here before its clicks reach
     * onItemClick2.
     */
    public void bindViewHolder(View view, VH holder) {
        view.setTag(holder);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Assumes the tag holds a VH set by bindViewHolder; any other tag fails the cast.
        onItemClick2(v, (VH) (MMCBaseHolder) v.getTag());
    }
}
