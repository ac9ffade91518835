/*
 * Holds list items in a LinkedList and offers bounds-checked reads, inserts and removals that each
 * tell RecyclerView what changed. The subclass's useItemAnimation decides the kind of notice:
 * item-level notices when true, a full refresh when false. Every change to mData must be followed
 * by one of these notices so the RecyclerView's item count matches the list.
 */
package com.velviria.almanac.base.holder;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * <p/>
 * 类描述：RecyclerView BaseAdapter
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
	/**
	 * getItemCount tolerates null here, but every other method assumes the list exists.
	 */
	protected List<T> mData = new LinkedList<>();

	public List<T> getData() {
		// Read-only wrapper over the live list: later changes show through it, but callers cannot
		// add or remove.
		return Collections.unmodifiableList(mData);
	}

	public T getItem(int position) {
		// Any position on an empty list fails this check, because size minus one is -1, so null is
		// returned instead of an exception.
		if (position < 0 || position > mData.size() - 1) {
			return null;
		}
		return mData.get(position);
	}

	@Override
	public int getItemCount() {
		return mData == null ? 0 : mData.size();
	}

	public void insertData(int position, T data) {
		// position may equal the size, which appends; with 3 items, positions 0 to 3 are accepted.
		// A null item is dropped without notice.
		if (position < 0 || position > mData.size()) {
			return;
		}
		if (data == null) {
			return;
		}
		mData.add(position, data);
		if(useItemAnimation()){
			notifyItemInserted(position);
		}else{
			notifyDataSetChanged();
		}
	}

	public void insertFirst(T data) {
		insertData(0, data);
	}

	public void insertLast(T data) {
		insertData(getItemCount(), data);
	}

	/**
	 * No null or empty check here, and it always does a full refresh even when item animation is
	 * on.
	 */
	public void insertMoreData(List<T> data) {
		mData.addAll(data);
		notifyDataSetChanged();
	}

	public void loadData(List<T> data) {
		// Null or empty input keeps the current items, so this method cannot be used to empty the
		// list.
		if (data == null || data.size() == 0) {
			return;
		}
		mData.clear();
		mData.addAll(data);
		notifyDataSetChanged();
	}

	/** 移除一些元素
	 * @param positions 在mData结合中的索引
	 */
	public void removeData(int[] positions){
		if (positions == null || positions.length == 0){
			return;
		}
		int sum = positions.length;
		boolean isUseAnim = useItemAnimation();
		// Positions are removed from highest to lowest, so no removal shifts an index that is
		// still to be removed.
		int[] sorted = positions.clone();
		// Sorting the copy leaves the caller's array unchanged; {1,4,2} sorts to {1,2,4} and
		// indexes 4, 2, 1 are removed in that order.
		Arrays.sort(sorted);
		for(int i = sum - 1; i >= 0; i--){
			removeData(sorted[i],isUseAnim);
		}
		// With animation, each removal already sent its own notice; otherwise one full refresh
		// covers them all.
		if (!isUseAnim){
			notifyDataSetChanged();
		}
	}

	/**移除一个元素
	 * @param position 在mData结合中的索引
	 */
	public void removeData(int position) {
		if (position < 0 || position > mData.size() - 1) {
			return;
		}
		mData.remove(position);
		// With animation on, the item notice is sent and a full refresh follows it anyway.
		if (useItemAnimation()){
			notifyItemRemoved(position);
		}
		notifyDataSetChanged();
	}

	public void removeFirst() {
		removeData(0);
	}

	public void removeLast() {
		int index;
		// An empty list maps to -1, which removeData rejects, so removeLast then does nothing.
		if (getItemCount() == 0) {
			index = -1;
		} else {
			index = getItemCount() - 1;
		}
		removeData(index);
	}

	public void removeData(T data) {
		// indexOf matches by equals and takes the first match; an absent item gives -1, which is
		// ignored.
		int index = mData.indexOf(data);
		removeData(index);
	}

	/**
	 * 移除元素
	 * @param position 在mData集合中的索引
	 * @param isUseAnim 是否使用动画
	 */
	private void removeData(int position,boolean isUseAnim){
		// Used only by the array overload, which sends the full refresh itself once all removals
		// are done.
		if (position < 0 || position > mData.size() - 1) {
			return;
		}
		mData.remove(position);
		if (isUseAnim){
			notifyItemRemoved(position);
		}
	}

	public void insertData(int position, List<T> data) {
		if (position < 0 || position > mData.size()) {
			return;
		}
		if (data == null) {
			return;
		}
		// Inserting [x, y] at position 1 of [a, b] gives [a, x, y, b] and a range notice for 2
		// items starting at 1.
		mData.addAll(position,data);
		if(useItemAnimation()){
			// 在mData集合数据改变后调用
			notifyItemRangeInserted(position,data.size());
		}else{
			notifyDataSetChanged();
		}
	}

	/**是否使用列表加载动画*/
	abstract protected boolean useItemAnimation();

}
