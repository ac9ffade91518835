/*
 * Ends a typing chain: on finish it clears the item's animation flag and, only if its holder is
 * still the adapter's last row, reports completion with index 0.
 */
package oms.mmc.almanac.gm.garratix.adapter

import com.velviria.almanac.base.adapter.RecyclerHolder
import oms.mmc.almanac.gm.garratix.bean.Conversation
import oms.mmc.almanac.gm.garratix.view.AnimTextView

internal class LastItemAnimListener(
    val conversation: Conversation,
    val holder: RecyclerHolder,
    val adapter: ConversationAdapter
) : AnimTextView.OnAnimListener {
    override fun onProgress() {

    }

    override fun onFinish() {
        conversation.isAnim = false
        if (holder.layoutPosition == adapter.itemCount - 1) {
            adapter.onAnimFinishListener?.onAnimFinished(0)
        }
    }
}
