/*
 * Wraps one RecyclerView item view and caches its child views by id, so repeated lookups skip
 * findViewById. The helper setters fetch a child through getView and apply a value; all but
 * setOnClickListener do nothing when the id is not found. initView runs from the constructor as a
 * hook for subclasses; because it runs during the superclass constructor, a subclass's own field
 * initializers have not run yet when it is called.
 */
package com.velviria.almanac.base.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/** 列表适配器的 ViewHolder */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Filled lazily by getView and emptied only by removeAll or removeFromCache.
	 */
	protected SparseArray<View> views = new SparseArray<>();

	public BaseRecyclerViewHolder(View itemView) {
		super(itemView);
		initView();
	}

	public void initView() {
	}

	public Context getContext() {
		return itemView.getContext();
	}

	public CharSequence getText(@IdRes int viewId) {
		TextView textView = getView(viewId);
		if (null != textView) {
			return textView.getText();
		}
		// A missing TextView gives an empty string rather than null.
		return "";
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(@IdRes int viewId) {
		T view = null;
		try {
			// A cache hit returns at once; on a miss, only a non-null lookup is cached, so an id
			// absent from the item view is searched again on every call.
			view = (T) views.get(viewId);
			if (view != null) {
				return view;
			} else {
				// T is erased, so these casts check nothing; a wrong type surfaces as
				// ClassCastException at the caller's assignment, outside this try.
				view = (T) itemView.findViewById(viewId);
				if (view != null) {
					views.put(viewId, (T) View.class.cast(view));
				}
			}
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		return view;
	}

	public void removeAll() {
		// Entries stay until cleared, so a child replaced inside itemView keeps returning the old
		// view until removed here or by removeFromCache.
		views.clear();
	}

	public void removeFromCache(@IdRes int viewId) {
		views.remove(viewId);
	}

	public void setEnable(@IdRes int viewId, boolean enable) {
		View view = getView(viewId);
		if (null != view) view.setEnabled(enable);
	}


	public void setImageBitmap(@IdRes int viewId, Bitmap resId) {
		ImageView imageView = getView(viewId);
		if (null != imageView) imageView.setImageBitmap(resId);
	}

	public void setImageDrawable(@IdRes int viewId, Drawable drawable) {
		ImageView imageView = getView(viewId);
		if (null != imageView) imageView.setImageDrawable(drawable);
	}

	public void setImageResource(@IdRes int viewId, @DrawableRes int resId) {
		ImageView imageView = getView(viewId);
		if (null != imageView) imageView.setImageResource(resId);
	}

	public void setOnClickListener(@IdRes int viewId, View.OnClickListener onclickListener) {
		View view = getView(viewId);
		// The id must exist in the item view, since there is no null check. The tag holds the
		// adapter position at the time of this call and is not updated if the item later moves.
		view.setTag(getAdapterPosition());
		view.setOnClickListener(onclickListener);
	}

	public void setOnItemClickListener(View.OnClickListener onclickListener) {
		// Targets the whole item view and sets no position tag.
		itemView.setOnClickListener(onclickListener);
	}

	public void setOnLongClickListener(@IdRes int viewId, View.OnLongClickListener onlongclickListener) {
		View view = getView(viewId);
		if (null != view) view.setOnLongClickListener(onlongclickListener);
	}

	public void setText(@IdRes int viewId, CharSequence text) {
		TextView textView = getView(viewId);
		if (null != textView) textView.setText(text);
	}

	public void setTextWatcher(@IdRes int viewId, TextWatcher textWatcher) {
		TextView textView = getView(viewId);
		// Adds a watcher instead of replacing one, so repeated calls on a recycled holder leave
		// several watchers attached.
		if (null != textView) textView.addTextChangedListener(textWatcher);
	}

	public void setVisibility(@IdRes int viewId, int visibility) {
		View view = getView(viewId);
		if (view != null) {
			view.setVisibility(visibility);
		}
	}

}
