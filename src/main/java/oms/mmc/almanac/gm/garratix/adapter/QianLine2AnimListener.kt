/*
 * On finish, types characters 8 to 14 of the verse into the second line, skipping character 7.
 */
package oms.mmc.almanac.gm.garratix.adapter

import oms.mmc.almanac.gm.garratix.view.AnimTextView

internal class QianLine2AnimListener(
    val view: AnimTextView,
    val text: String
) : AnimTextView.OnAnimListener {
    override fun onProgress() {
    }

    override fun onFinish() {
        view.setAnimText(text.substring(8, 15))
    }

}
