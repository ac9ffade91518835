/*
 * Shows a full-screen wallpaper preview. start() opens it with an optional wallpaper ID extra.
 * onCreate hands that ID to WallpaperVm as defaultWallpaperId, pushes the back button below the
 * status bar, wires the buttons and then loads. The layout binding gets the view model and a
 * multi-type adapter whose WallpaperBinder draws each Wallpaper and passes taps to the view model.
 * The ID is set before loadData runs at the end of onCreate.
 */
package com.velviria.almanac.feature.wallpaper.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import com.drakeet.multitype.ItemViewDelegate
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.WallpaperActivityPreviewBinding
import com.velviria.almanac.feature.databinding.WallpaperBinderPreviewBinding
import com.velviria.almanac.feature.wallpaper.bean.Wallpaper
import com.velviria.almanac.feature.wallpaper.dialog.WallpaperIntroDialog
import com.velviria.almanac.feature.wallpaper.vm.WallpaperVm

/**
 * 壁纸预览页面
 */
class WallpaperPreviewActivity: BindingBaseUI<WallpaperActivityPreviewBinding>() {

    companion object {
        fun start(context: Context, id: String?) {
            val intent = Intent(context, WallpaperPreviewActivity::class.java)
            intent.putExtra("ID", id)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val wallpaperVm by viewModels<WallpaperVm>()

    /**
     * The adapter maps Wallpaper items to WallpaperBinder and is handed to the layout through data
     * binding.
     */
    override fun initBinding(binding: WallpaperActivityPreviewBinding) {
        binding.vm = wallpaperVm

        val mAdapter = BaseMultiTypeAdapter()
        mAdapter.register(Wallpaper::class.java, WallpaperBinder())
        binding.adapter = mAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws under the now transparent status bar, which is why the back button's top
        // margin is increased below.
        ToastUtils.setStatusBarTransparent(this, true)
        wallpaperVm.init(this)
        wallpaperVm.defaultWallpaperId = intent.getStringExtra("ID")

        val btnBack = viewBinding.btnBack
        val layoutParams = btnBack.layoutParams
        val marginLayoutParams = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
        // The existing margin, or 0 if none is set, plus the status bar height; a 16px margin with
        // a 72px bar gives 88px.
        var topMargin = marginLayoutParams?.topMargin ?: 0
        topMargin += ToastUtils.getStatusBarHeight(this);
        if (btnBack.layoutParams != null) {
            (btnBack.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
            btnBack.requestLayout()
        }

        viewBinding.btnBack.onClick {
            finish()
        }
        // Retry goes through loadData again, so the loading state is shown once more.
        viewBinding.stateView.setOnRetryClickListener {
            loadData()
        }
        viewBinding.btnIntro.onClick {
            showIntroDialog()
        }
        viewBinding.btnDownload.onClick {
            wallpaperVm.downloadPicture(this, viewBinding.drawView)
        }
        loadData()
    }

    private fun loadData() {
        viewBinding.stateView.showLoading(getString(R.string.base_status_loading))
        wallpaperVm.loadWallpaper()
    }

    private fun showIntroDialog() {
        // The intro button stays selected while the dialog is open, and the dialog's callback
        // clears it. If no wallpaper is selected, no dialog is shown.
        viewBinding.btnIntro.isSelected = true
        wallpaperVm.selectWallpaper.value?.let {
            WallpaperIntroDialog(it) {
                viewBinding.btnIntro.isSelected = false
            }.show(supportFragmentManager)
        }
    }


    /**
     * Inner so it can reach wallpaperVm and the activity's adapter.
     */
    private inner class WallpaperBinder : ItemViewDelegate<Wallpaper, RecyclerHolder>() {

        override fun onBindViewHolder(holder: RecyclerHolder, item: Wallpaper) {
            // Selection is read from the view model on every bind, so recycled views don't keep an
            // old state.
            holder.itemView.isSelected = wallpaperVm.isSelect(item)
            (holder.binding as WallpaperBinderPreviewBinding).data = item
            holder.itemView.onClick {
                // Tapping the item that is already selected does nothing. Otherwise the item is
                // marked at once and the view model updates the selection through the adapter.
                if (holder.itemView.isSelected) return@onClick
                holder.itemView.isSelected = true
                wallpaperVm.onSelectWallpaper(adapter, item)
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerHolder {
            return RecyclerHolder(WallpaperBinderPreviewBinding.inflate(parent.layoutInflater, parent, false))
        }

    }

}
