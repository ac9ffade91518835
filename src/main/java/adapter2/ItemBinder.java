/*
 * Callback that fills a view holder from one data item at a list position.
 */
package adapter2;

import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;

public interface ItemBinder {
  void bindItem(ViewHolder viewHolder, Object data, int position);
}
