/*
 * Receives an RAdapter so an implementation can set it up.
 */
package pi

import oms.mmc.fast.multitype.RAdapter

interface AdapterBinder {
    fun bind(adapter: RAdapter)
}
