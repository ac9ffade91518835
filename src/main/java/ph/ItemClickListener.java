/*
 * Implemented by a list's host to react when a row of type T is tapped.
 */
package ph;

/**
 * 列表项点击：位置、该项数据与其标题
 */
public interface ItemClickListener<T> {
    void onItemClick(int position, T data, String title);
}
