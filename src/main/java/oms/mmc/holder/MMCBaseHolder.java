/*
 * Base RecyclerView holder that keeps the item bound to it. Callers bind through initData, which
 * stores the item before calling the subclass's setData.
 */
package oms.mmc.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 视图基类，所有的holder都需要继承于此，可以统一管理数据刷新相关工作
 */
public abstract class MMCBaseHolder<T> extends RecyclerView.ViewHolder {
    protected T data;

    public MMCBaseHolder(View itemView) {
        super(itemView);
    }

    /**
     * 查找子控件
     */
    public <V extends View> V findViewById(@IdRes int id) {
        // Searches only within this holder's itemView.
        return itemView.findViewById(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public T getData() {
        return data;
    }

    /**
     * 数据刷新的时候，使用此方法对UI进行实现
     *
     * @param data {@link T}
     */
    public final void initData(T data) {
        // Stored before setData runs, so getData already returns the new item inside setData.
        this.data = data;
        setData(data);
    }

    /**
     * Calling this directly skips the store above and leaves getData returning the older item.
     */
    public abstract void setData(T data);
}
