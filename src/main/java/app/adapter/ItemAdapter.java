package app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Base for one item type: subclasses give the layout and bind each item; data and context are
 * public fields that the owner fills in.
 */
public abstract class ItemAdapter<T, V extends BaseViewHolder> {

    public List<T> data;
    public Context context;

    /*
     * 设置布局文件
     */
    public abstract int getLayoutId();

    /*
     * 绑定View
     */
    public abstract void convert(V holder, T t, int position);

    /*
     * 当长按某Item 或者 子Item
     */
    public boolean onLongClick(V holder, T t, int position) {
        // Returns false by default, which means the long click is left unhandled.
        return false;
    }

    /**
     * @param holder   Item
     * @param t        数据
     * @param position 位置
     */
    public void onBindExtra(V holder, T t, int position) {
    }

}
