/*
 * Attached to the number view; on finish it types the verse's first seven characters into the
 * title view.
 */
package oms.mmc.almanac.gm.garratix.adapter

import oms.mmc.almanac.gm.garratix.view.AnimTextView

internal class TitleSegmentAnimListener(
    val view: AnimTextView,
    val text: String
) : AnimTextView.OnAnimListener {
    override fun onProgress() {

    }

    override fun onFinish() {
        view.setAnimText(text.substring(0, 7))
    }
}
