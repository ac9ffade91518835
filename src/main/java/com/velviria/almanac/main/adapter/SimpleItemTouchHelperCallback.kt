/*
 * Lets an ItemTouchHelper reorder rows by dragging up or down. The callback only reports the two
 * adapter positions to ItemMoveListener, and the listener moves the data.
 */
package com.velviria.almanac.main.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Sorting by drag: a long press lifts a row, dragging it up or down moves it through the listener; rows are
 * not swiped away.
 */
class SimpleItemTouchHelperCallback(private val listener: ItemMoveListener) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Swipe flags are 0, so onSwiped is never called and stays empty.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // The listener's answer tells ItemTouchHelper whether the move took place; a position can
        // be -1 while the adapter is updating.
        return listener.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
