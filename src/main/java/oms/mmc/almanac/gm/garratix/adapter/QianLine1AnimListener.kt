/*
 * When the title finishes, types characters 0 to 6 of the verse into the first verse line.
 */
package oms.mmc.almanac.gm.garratix.adapter

import oms.mmc.almanac.gm.garratix.view.AnimTextView

internal class QianLine1AnimListener(
    val view: AnimTextView,
    val text: String
) : AnimTextView.OnAnimListener {
    override fun onProgress() {

    }
    override fun onFinish() {
        view.setAnimText(text.substring(0, 7))
    }
}
