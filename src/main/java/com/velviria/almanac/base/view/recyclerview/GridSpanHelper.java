/*
 * Installs span rules on a RecyclerView's grid layout and marks staggered-grid items as full
 * width. bindGridSpan replaces a GridLayoutManager's span lookup with one that asks the caller's
 * callback for each position. The callback also receives the manager and the lookup that was there
 * before, so it can fall back to it. setFullSpan2 works on a single view holder.
 */
package com.velviria.almanac.base.view.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpanHelper {

   public interface SpanSizeCallback {
      int resolveSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
   }

   public static void bindGridSpan(final RecyclerView.Adapter adapter, final RecyclerView recyclerView, final SpanSizeCallback callback) {
      adapter.onAttachedToRecyclerView(recyclerView);
      RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
      if (layout instanceof GridLayoutManager) {
         final GridLayoutManager gridLayoutManager = (GridLayoutManager) layout;
         // The old lookup is captured before it is replaced, so the new lookup can delegate to it
         // rather than to itself.
         final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
         gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
               return callback.resolveSpanSize(gridLayoutManager, spanSizeLookup, position);
            }
         });
         gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
      }
   }

   public static void setFullSpan2(RecyclerView.ViewHolder holder) {
      ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
      // Only items laid out by a StaggeredGridLayoutManager carry these params; under any other
      // layout manager the call does nothing.
      if (lp == null || !(lp instanceof StaggeredGridLayoutManager.LayoutParams)) {
         return;
      }
      StaggeredGridLayoutManager.LayoutParams sp = (StaggeredGridLayoutManager.LayoutParams) lp;
      sp.setFullSpan(true);
   }

}
