/*
 * Builds a bottom tab bar by inflating its layout into this view and sending each click to
 * setSelect with a fixed position: tabs one to four give 0 to 3 and the center image gives 4.
 * setSelect marks the matching child of clTab as selected and then reports the position to
 * onTabSelectListener, which must be set beforehand to receive clicks.
 */
package com.velviria.almanac.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.velviria.almanac.base.view.SvgaFixImageView
import com.velviria.almanac.glide.loadSvga
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.main.databinding.AlcLayoutBottomTabBinding

class BottomTabView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet
) : RelativeLayout(context, attrs) {

  private val binding = AlcLayoutBottomTabBinding.inflate(
    LayoutInflater.from(context),
    this, true
  )

  var onTabSelectListener: OnTabSelectListener? = null

  init {
    binding.tvTab1.setOnClickListener {
      setSelect(0)
    }
    binding.tvTab2.setOnClickListener {
      setSelect(1)
    }
    binding.ivCenter.setOnClickListener {
      setSelect(4)
    }
    binding.tvTab3.setOnClickListener {
      setSelect(2)
    }
    binding.tvTab4.setOnClickListener {
      setSelect(3)
    }
    // The center starts with this SVGA asset until setCenterIcon loads a different image.
    binding.ivCenter.loadSvga("main_center_icon.svga")
  }

  fun setCenterIcon(icon: String?) {
    binding.ivCenter.loadImage(icon)
  }

  fun setSelect(position: Int) {
    val childCount = binding.clTab.childCount
    for (i in 0 until childCount) {
      // positions from 2 on sit one child further along in clTab
      if (position >= 2) {
        // Example: position 2 selects child index 3 and clears all others, while position 4
        // targets index 5.
        binding.clTab.getChildAt(i).isSelected = position + 1 == i
      } else {
        binding.clTab.getChildAt(i).isSelected = position == i
      }
    }
    // Called on every click, even when the position has not changed.
    onTabSelectListener?.onTabSelected(position)
  }

  interface OnTabSelectListener {
    fun onTabSelected(position: Int)
  }
}
