/*
 * Shows a list of compare items in two horizontally scrolling RecyclerViews that share the same
 * item class: a header row with date, pin and delete controls, and a cell row with twelve text
 * blocks per item. Two scroll listeners copy each list's horizontal offset to the other.
 * initBinding puts the view model and both adapters into the layout binding, and the header binder
 * passes pin and delete taps to the view model.
 */
package com.velviria.almanac.almanac.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.push.VipHelper
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacBinderHuangliCompareRowCellBinding
import com.velviria.almanac.almanac.databinding.AlmanacBinderHuangliCompareRowFirstBinding
import com.velviria.almanac.almanac.databinding.AlmanacFragmentHuangliCompareBinding
import com.velviria.almanac.almanac.vm.AlmanacCompareVm
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.fragment.BaseBindingFragment
import oms.mmc.fast.multitype.RAdapter

class AlmanacCompareFragment : BaseBindingFragment<AlmanacFragmentHuangliCompareBinding>() {

  private val viewModel: AlmanacCompareVm by viewModels()

  override fun initViews() {
    // Keep the header row and the cell rows scrolled together horizontally
    viewBinding.rvRowFirst.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The offset is forwarded only while this list is itself being dragged or settling, so the
        // scrollBy it causes on the other list does not get sent back and loop.
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
          // Only dx is copied and dy is dropped; a 40 px swipe on the header moves the cell row by
          // 40 px.
          viewBinding.rvRowCell.scrollBy(dx, 0)
        }
      }
    })

    viewBinding.rvRowCell.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
          viewBinding.rvRowFirst.scrollBy(dx, 0)
        }
      }
    })

    viewBinding.blockVip.onClick { v ->
      VipHelper.openVipIntro(v.context)
    }
  }

  /**
   * The binding parameter is not used here; everything is set on viewBinding.
   */
  override fun initBinding(binding: AlmanacFragmentHuangliCompareBinding) {
    viewBinding.vm = viewModel
    // Both adapters register the same CompareItem class with different binders, so each item gets
    // one header column and one cell column.
    viewBinding.rowFirstAdapter = RAdapter().also {
      it.register(
          AlmanacCompareVm.CompareItem::class.java,
          RowFirstBinder(pinned = { viewModel.pinned(it) }, delete = { viewModel.delete(it) })
      )
    }
    viewBinding.rowCellAdapter = RAdapter().also {
      it.register(
          AlmanacCompareVm.CompareItem::class.java,
          RowCellBinder()
      )
    }
  }

  /**
   * Binds one header column; pin and delete are callbacks, so the binder does not touch the view
   * model itself.
   */
  private class RowFirstBinder(
      val pinned: ((AlmanacCompareVm.CompareItem) -> Unit),
      val delete: ((AlmanacCompareVm.CompareItem) -> Unit)
  ) : ViewBindingItemBinderV2<AlmanacCompareVm.CompareItem, AlmanacBinderHuangliCompareRowFirstBinding>() {

    override fun bindItem(binding: AlmanacBinderHuangliCompareRowFirstBinding, data: AlmanacCompareVm.CompareItem, holder: RecyclerHolder) {
      val almanacData = data.almanacData

      // A pinnedTime of 0L means unpinned, and any other value counts as pinned.
      binding.tvPinned.isSelected = data.pinnedTime != 0L
      if (binding.tvPinned.isSelected) {
        binding.tvPinned.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#E9AA6B"))
        binding.tvPinned.text = ToastUtils.getString(R.string.almanac_compare_column_pinned)
      } else {
        // The tint is cleared so a recycled view that showed a pinned item does not keep the
        // pinned color.
        binding.tvPinned.backgroundTintList = null
        binding.tvPinned.text = ToastUtils.getString(R.string.almanac_compare_column_pinned_to_left)
      }

      // Builds three lines: the solar date, the lunar month and day, then the lunar year with the
      // weekday.
      binding.tvDate.text = almanacData.solar.formatDate("yyyy/MM/dd")
      binding.tvDate.append("\n${almanacData.getLunarMonthDay()}")
      binding.tvDate.append("\n${almanacData.lunarYearStr}年 ${almanacData.weekCNStr}")
      // The listener is set again on every bind so it holds the current item.
      binding.btnDelete.onClick { v ->
        if (adapter.itemCount <= 1) {
          ToastUtils.show("您必须保留一个日期")
        } else {
          delete(data)
        }
      }
      binding.tvPinned.onClick {
        pinned(data)
      }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AlmanacBinderHuangliCompareRowFirstBinding {
      // attachToParent is false because RecyclerView adds the item view itself.
      return AlmanacBinderHuangliCompareRowFirstBinding.inflate(inflater, parent, false)
    }
  }

  /**
   * Each block takes its text from one field and its selected state from that field's matched
   * flag, so a layout drawable that depends on the selected state can mark matches.
   */
  private class RowCellBinder : ViewBindingItemBinderV2<AlmanacCompareVm.CompareItem, AlmanacBinderHuangliCompareRowCellBinding>() {

    override fun bindItem(binding: AlmanacBinderHuangliCompareRowCellBinding, data: AlmanacCompareVm.CompareItem, holder: RecyclerHolder) {
      binding.blockYi.isSelected = data.titleMatched
      binding.blockYi.text = data.title

      binding.blockJi.isSelected = data.subtitleMatched
      binding.blockJi.text = data.subtitle

      binding.blockChongSha.isSelected = data.noteMatched
      binding.blockChongSha.text = data.note

      binding.blockBase.isSelected = data.detailMatched
      binding.blockBase.text = data.detail

      binding.blockWuXing.isSelected = data.elementsMatched
      binding.blockWuXing.text = data.elements

      binding.blockLuckStar.isSelected = data.tagsMatched
      binding.blockLuckStar.text = data.tags

      binding.blockTaiShen.isSelected = data.zodiacMatched
      binding.blockTaiShen.text = data.zodiac

      binding.blockLuckZodiac.isSelected = data.zodiacCompatMatched
      binding.blockLuckZodiac.text = data.zodiacCompat

      binding.blockFeiXing.isSelected = data.dayTagsMatched
      binding.blockFeiXing.text = data.dayTags

      binding.blockPengZu.isSelected = data.pengZuMatched
      binding.blockPengZu.text = data.pengZu

      binding.blockDirection.isSelected = data.directionsMatched
      binding.blockDirection.text = data.directions

      binding.blockHours.isSelected = data.shichenMatched
      binding.blockHours.text = data.shichen
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AlmanacBinderHuangliCompareRowCellBinding {
      return AlmanacBinderHuangliCompareRowCellBinding.inflate(inflater, parent, false)
    }
  }
}
