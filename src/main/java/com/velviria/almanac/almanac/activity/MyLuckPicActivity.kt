/*
 * Shows the user's luck images in a three-column grid and opens a full preview when one is tapped.
 * The presenter fetches the list and reports back through requestMyLuckListSuccess. That callback
 * either fills the adapter or shows an empty tip or a load-failure tip in vEmptyTip. The layout is
 * inflated in onCreateView, and initData and the callback both use mainBinding, so onCreateView
 * has to run before them.
 */
package com.velviria.almanac.almanac.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.velviria.almanac.almanac.adapter.MyLuckPicRvAdapter
import com.velviria.almanac.almanac.databinding.ActivityMyLuckPicBinding
import com.velviria.almanac.almanac.presenter.MyLuckPicPresenter
import com.velviria.almanac.base.basemvp.BaseSuperActivity
import com.velviria.almanac.base.bean.LuckListBean
import com.velviria.almanac.base.ext.openImagePreview
import contract.MyLuckPicContract

/**
 * @des:我的运势图片
 */
class MyLuckPicActivity : BaseSuperActivity(), MyLuckPicContract {
    private lateinit var mainBinding: ActivityMyLuckPicBinding

    private val mPresenter: MyLuckPicPresenter by lazy {
        MyLuckPicPresenter()
    }
    private var mAdapter: MyLuckPicRvAdapter = MyLuckPicRvAdapter()


    /**
     * Returns the single presenter this screen uses, which is created lazily on first access.
     */
    override fun getPresenterList(): MutableList<Any> {
        return mutableListOf(mPresenter)
    }


    override fun initData() {
        val gridLayoutManager = GridLayoutManager(this, 3)
        mainBinding.vRvNyLuckPicList.adapter = mAdapter
        mainBinding.vRvNyLuckPicList.layoutManager = gridLayoutManager
        mPresenter.requestLuckPic()
    }

    override fun initListener() {
        // When image_url is null, the preview is opened with an empty string.
        mAdapter.setAdapterItemClick { _, clickItem, itemView ->
            openImagePreview(getActivity()!!, clickItem.image_url ?: "")
        }
    }

    override fun initView() {
        supportActionBar?.hide()
    }

    override fun isHideStatus(): Boolean {
        return true
    }

    override fun onCreateView() {
        mainBinding = ActivityMyLuckPicBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)
    }

    override fun requestMyLuckListSuccess(bean: LuckListBean?) {
        // A null bean or null data falls through to the run block and shows the load-failure tip.
        // An empty list shows the empty tip. Otherwise the tip is hidden and a mutable copy of the
        // items is added to the adapter.
        bean?.data?.apply {
            if (isEmpty()) {
                mainBinding.vEmptyTip.showEmptyTip()
            } else {
                mainBinding.vEmptyTip.visibility = View.GONE
                mAdapter.addItemList(this.toMutableList())
            }
        } ?: kotlin.run {
            mainBinding.vEmptyTip.showLoadFailTip()
        }
    }
}
