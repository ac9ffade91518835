/*
 * Shows one category's wallpapers in a three-column grid. newInstance stores the list in the
 * arguments under "Data", and initViews reads it back from there and passes it to
 * WallPaperAdapter.
 */
package com.velviria.almanac.widget.fragment

import android.os.Bundle
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.velviria.almanac.base.bean.WallPaper
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.widget.adapter.WallPaperAdapter
import com.velviria.almanac.widget.databinding.AlcFragmentWallpaperItemBinding
import display.DensityUtil

/**
 * 壁纸
 */
class WallPaperItemFragment : BaseBindingFragment<AlcFragmentWallpaperItemBinding>() {

	private val adapter by lazy { WallPaperAdapter() }

	override fun initViews() {
		// Gives null if the arguments or the "Data" entry are missing, and resetNotify then gets
		// null.
		val list = arguments?.getSerializable("Data") as ArrayList<WallPaper>?
		viewBinding.rvList.addItemDecoration(GridSpacingItemDecoration(3, DensityUtil.dp2px(10f), true))
		viewBinding.rvList.adapter = adapter
		adapter.resetNotify(list)
	}

	companion object {

		fun newInstance(list: ArrayList<WallPaper>?): WallPaperItemFragment {
			val fragment = WallPaperItemFragment()
			val args = Bundle()
			args.putSerializable("Data", list)
			fragment.arguments = args

			return fragment
		}
	}
}
