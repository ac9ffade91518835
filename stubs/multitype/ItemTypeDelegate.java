// Stand-in for BaseRecyclerViewAdapterHelper 2's MultiTypeDelegate (com.github.CymChad, not served; the
// code names it multitype.ItemTypeDelegate): the type of each item and the layout of each type.
package multitype;

import android.util.SparseIntArray;

public abstract class ItemTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T item);

    public ItemTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public final int getLayoutId(int type) {
        int layout = layouts.get(type);
        if (layout == 0) throw new IllegalArgumentException("No layout registered for item type " + type);
        return layout;
    }

    public final int getDefItemViewType(T item) {
        return getItemType(item);
    }
}
