/*
 * Generic callback for item clicks, carrying the view, an id and the item model.
 */
package app.ad;

import android.view.View;

/**
 * 区分不同item的点击事件
 */
public interface ItemClickListener<Model> {
    void onItemClick(View scrollView, int id, Model m);
}
