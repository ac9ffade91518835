/*
 * ArrayList of OldYunshiBeanItem whose overrides only delegate to ArrayList. Size, search and
 * removal therefore behave exactly as on a plain ArrayList.
 */
package com.velviria.almanac.almanac.bean

import java.util.ArrayList

class OldYunshiBean: ArrayList<OldYunshiBeanItem>(){
    override val size: Int
        get() = super.size

    override fun contains(element: OldYunshiBeanItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: OldYunshiBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: OldYunshiBeanItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * remove drops only the first equal item; removeAt throws IndexOutOfBoundsException on an
     * index outside 0 until size.
     */
    override fun remove(element: OldYunshiBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): OldYunshiBeanItem {
        return super.removeAt(index)
    }
}
