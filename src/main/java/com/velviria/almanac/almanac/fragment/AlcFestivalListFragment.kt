/*
 * Shows a paged list of festivals for one festival type, read from the "type" argument, and lets
 * the user subscribe to or unsubscribe from each row. Loading starts lazily: loadLazyData sets the
 * adapter type and asks the presenter for the first page, and the load-more footer asks for later
 * pages. The presenter reports back through requestFestivalSuccess, which adds rows, and through
 * requestCancelOrSubscribeSuccess, which updates one row's subscribed flag. All views are reached
 * through the lateinit mainBinding set in onCreateView, so reading it earlier throws.
 */
package com.velviria.almanac.almanac.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.adapter.FestivalRvAdapter
import com.velviria.almanac.almanac.databinding.AlcFragmentFestivalListBinding
import com.velviria.almanac.almanac.presenter.FestivalPresenter
import com.velviria.almanac.base.bean.NewFeast
import com.scwang.smart.refresh.footer.ClassicsFooter
import contract.FestivalView
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperFragment

/**
 * 节日列表
 */
class AlcFestivalListFragment : BaseSuperFragment(), FestivalView {

    /**
     * Created on first use and also handed to the base class through getPresenterList, so both
     * share the same instance.
     */
    private val mPresenter by lazy { FestivalPresenter() }
    private val mAdapter = FestivalRvAdapter()

    private lateinit var mainBinding: AlcFragmentFestivalListBinding

    override fun getLayoutId(): Int {
        return R.layout.alc_fragment_festival_list
    }

    override fun getPresenterList(): MutableList<Any> {
        return mutableListOf(mPresenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainBinding = AlcFragmentFestivalListBinding.inflate(inflater, container, false)
        return mainBinding.root
    }

    override fun initView() {
        mAdapter.activity = activity
        // Pull-to-refresh is off. The layout only grows through load-more.
        mainBinding.vSrlRefresh.setEnableRefresh(false)
        mainBinding.vSrlRefresh.setEnableLoadMore(true)
        mainBinding.vSrlRefresh.setRefreshFooter(ClassicsFooter(context))
    }

    override fun initData() {
        val layoutManager = LinearLayoutManager(context)
        mainBinding.vRvList.adapter = mAdapter
        mainBinding.vRvList.layoutManager = layoutManager
    }

    override fun initListener() {
        // requireArguments throws if the fragment has no arguments, unlike loadData, which checks
        // for null. The row position goes to the presenter and returns in
        // requestCancelOrSubscribeSuccess.
        mAdapter.setClickCallback { newFeast, position ->
            val festivalType = mPresenter.getFestivalType(requireArguments().getInt("type"))
            mPresenter.subscriptionOrCancelSubscription(
                festivalType,
                newFeast,
                position,
                requireArguments().getInt("type")
            )
        }
        mainBinding.vSrlRefresh.setOnLoadMoreListener {
            // With an empty list, size 0 minus 1 is -1, so load-more does nothing until the first
            // page has arrived.
            if (mAdapter.getListSize() - 1 == -1) return@setOnLoadMoreListener
            mPresenter.requestTraditionFestival(requireArguments().getInt("type"))
        }
    }

    override fun loadLazyData() {
        super.loadLazyData()
        loadData()
    }

    private fun loadData() {
        val arguments = arguments
        if (arguments != null) {
            showLoading()
            mAdapter.setType(mPresenter.getFestivalType(arguments.getInt("type")))
            mPresenter.requestTraditionFestival(arguments.getInt("type"))
        }
    }

    override fun requestFestivalSuccess(festivalType: Int, list: List<NewFeast>) {
        hideLoading()
        mainBinding.vSrlRefresh.finishLoadMore()
        mAdapter.addItemList(list)
        // The empty hint follows the whole adapter list, so it shows only when no items are listed.
        if (mAdapter.getListSize() == 0) {
            mainBinding.tvEmpty.visibility = View.VISIBLE
        } else {
            mainBinding.tvEmpty.visibility = View.GONE
        }
    }

    override fun requestCancelOrSubscribeSuccess(isCheck: Boolean, position: Int) {
        // The position is the one the click callback gave, so it must still index the same adapter
        // row when the reply comes back.
        val data = mAdapter.getList()[position]
        data.isSubscribed = isCheck
        mAdapter.updateItem(data, position)
    }
}
