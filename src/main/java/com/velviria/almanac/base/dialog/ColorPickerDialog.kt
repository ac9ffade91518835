/*
 * Provides a bottom color picker dialog with a color wheel and an alpha slider. The initial color
 * comes from the arguments. ColorSelectionHandler stores each color the user selects, and the
 * slider stores the alpha. Confirm combines the two, sends the result to the listener and
 * dismisses the dialog, allowing state loss.
 */
package com.velviria.almanac.base.dialog

import android.app.ActionBar
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import com.velviria.almanac.base.R
import com.velviria.almanac.base.databinding.AlcDialogColorPickerBinding
import com.velviria.almanac.fragment.BaseBindingDialog
import color.utils.ColorUtils
import colorpicker.AlphaSelectedListener
import display.DensityUtil as DensityUtils

/**
 * initColor is kept in the arguments, so a dialog recreated by the system starts from it again.
 */
class ColorPickerDialog : BaseBindingDialog<AlcDialogColorPickerBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(initColor: Int): ColorPickerDialog {
            return ColorPickerDialog().apply { arguments = Bundle().apply { putInt("initColor", initColor) } }
        }
    }

    /**
     * The color and alpha arrive separately. Alpha ranges from 0 to 255.
     */
    fun interface OnColorPickListener {
        fun onColorPicked(color: Int, alpha: Int)
    }

    private var colorPickListener: OnColorPickListener? = null

    fun setColorPickListener(listener: OnColorPickListener?) {
        colorPickListener = listener
    }

    /**
     * Updated by ColorSelectionHandler whenever the user selects a color.
     */
    var currentColor: Int = 0
    /**
     * Starts fully opaque, so the slider opens at its end position.
     */
    var currentAlpha: Int = 255

    /**
     * Builds a full-width dialog that wraps its content height and sits at the bottom of the
     * screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.AlmanacDialog_Bottom)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog.window?.attributes?.apply {
            width = ActionBar.LayoutParams.MATCH_PARENT
            height = ActionBar.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            // Setting the attributes back onto the window is what applies the new size and
            // gravity.
            dialog.window?.attributes = this
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun initViews(binding: AlcDialogColorPickerBinding) {
        currentColor = requireArguments().getInt("initColor")
        binding.tvConfirm.setOnClickListener {
            // The color and alpha are merged into one hex string and parsed back. If the parse
            // returns null, the listener receives 0.
            val newHex = ColorUtils.toHex(currentColor, currentAlpha)
            val newColorInt = ColorUtils.parseColor(newHex)
            colorPickListener?.onColorPicked(newColorInt ?: 0, currentAlpha)
            dismissAllowingStateLoss()
        }


        binding.colorPicker.hasScaleMirror = true
        binding.colorPicker.mirrorRadius = DensityUtils.dpToPx(10).toFloat()
        binding.colorPicker.setOnColorSelectedListener(ColorSelectionHandler(binding, this))
        // The slider's base color is built from the RGB parts of the initial color only. Alpha is
        // left out.
        binding.alphaView.setBaseColor(android.graphics.Color.parseColor(getColorHex(currentColor)))
        binding.alphaView.setOnAlphaSelectedListener(object : AlphaSelectedListener {
            override fun onAlphaSelected(position: Float) {
                // The slider position from 0 to 1 is scaled and truncated. For example, 0.5 gives
                // 127.
                currentAlpha = (position * 255).toInt()
            }

            override fun onAlphaChanged(position: Float) {
                currentAlpha = (position * 255).toInt()
            }
        })
        // With currentAlpha at 255, the slider starts at position 1.0.
        binding.alphaView.setPosition(currentAlpha / 255f)
    }

    /**
     * Builds a "#rrggbb" string and drops alpha. Single-digit channels are padded with a leading
     * zero, so red 255, green 10 and blue 0 give "#ff0a00".
     */
    private fun getColorHex(pickedColor: Int): String {
        val sb = StringBuffer()
        var red = Integer.toHexString(android.graphics.Color.red(pickedColor))
        var green = Integer.toHexString(android.graphics.Color.green(pickedColor))
        var blue = Integer.toHexString(android.graphics.Color.blue(pickedColor))
        if (red.length == 1) red = "0$red"
        if (green.length == 1) green = "0$green"
        if (blue.length == 1) blue = "0$blue"
        sb.append("#").append(red).append(green).append(blue)
        return sb.toString()
    }
}
