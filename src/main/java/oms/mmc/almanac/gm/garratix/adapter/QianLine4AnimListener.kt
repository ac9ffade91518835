/*
 * On finish, types characters 24 to 30 into the fourth line, so the verse needs at least 31
 * characters.
 */
package oms.mmc.almanac.gm.garratix.adapter

import oms.mmc.almanac.gm.garratix.view.AnimTextView

internal class QianLine4AnimListener(
    val view: AnimTextView,
    val text: String
) : AnimTextView.OnAnimListener {
    override fun onProgress() {

    }

    override fun onFinish() {
        view.setAnimText(text.substring(24, 31))
    }
}
