/*
 * Contract for reordering a list by moving one row between positions.
 */
package com.velviria.almanac.main.adapter

interface ItemMoveListener
{
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
}
