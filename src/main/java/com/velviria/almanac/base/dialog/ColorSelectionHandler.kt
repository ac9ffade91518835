/*
 * Sends color wheel events to the picker dialog. Both live changes and final selections recolor
 * the alpha slider. Only a selection is stored as the dialog's color, so Confirm uses the last
 * color the user selected.
 */
package com.velviria.almanac.base.dialog

import com.velviria.almanac.base.databinding.AlcDialogColorPickerBinding
import colorpicker.ColorListener

class ColorSelectionHandler internal constructor(
    private val binding: AlcDialogColorPickerBinding,
    private val dialog: ColorPickerDialog
) : ColorListener {
    override fun onColorSelected(color: Int) {
        binding.alphaView.setBaseColor(color)
        dialog.currentColor = color
    }

    override fun onColorChanged(color: Int) {
        binding.alphaView.setBaseColor(color)
    }
}
