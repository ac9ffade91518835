/*
 * On finish, types characters 16 to 22 of the verse into the third line, skipping character 15.
 */
package oms.mmc.almanac.gm.garratix.adapter

import oms.mmc.almanac.gm.garratix.view.AnimTextView

internal class QianLine3AnimListener(
    val view: AnimTextView,
    val text: String
) : AnimTextView.OnAnimListener {
    override fun onProgress() {

    }

    override fun onFinish() {
        view.setAnimText(text.substring(16, 23))
    }
}
