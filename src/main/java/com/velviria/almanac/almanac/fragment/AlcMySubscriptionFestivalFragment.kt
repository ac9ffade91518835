/*
 * Shows the user's subscribed festivals in a list that grows one page at a time. loadLazyData
 * shows a loading state and asks SubscriptionPresenter for data, and each load-more gesture asks
 * again. Every success result is appended to the adapter and sorted by timestamp. A local
 * broadcast on the subscription-update action clears the list, calls resetCal and requests again,
 * so the list is rebuilt after changes made elsewhere. The receiver is registered in initView and
 * unregistered in onDestroy.
 */
package com.velviria.almanac.almanac.fragment

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.adapter.SubscriptionRvAdapter
import com.velviria.almanac.base.bean.SubscribedFestivalBean
import com.velviria.almanac.almanac.databinding.AlcFragmentSubscriptionFestivalBinding
import com.velviria.almanac.almanac.presenter.SubscriptionPresenter
import com.velviria.almanac.ext.registerLocalBroadcast
import com.velviria.almanac.ext.unregisterLocalReceiver
import com.scwang.smart.refresh.footer.ClassicsFooter
import contract.SubscriptionView
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperFragment
import java.util.Calendar

/**
 * 我的订阅页
 */
class AlcMySubscriptionFestivalFragment: BaseSuperFragment(), SubscriptionView {

    /**
     * Set in onCreateView. Because the property is lateinit, any access before that call throws.
     */
    private lateinit var mainBinding: AlcFragmentSubscriptionFestivalBinding
    private val mPresenter: SubscriptionPresenter by lazy { SubscriptionPresenter() }

    override fun getLayoutId(): Int {
        return R.layout.alc_fragment_subscription_festival
    }

    override fun getPresenterList(): MutableList<Any> {
       return mutableListOf(mPresenter)
    }

    override fun initData() {
        // nothing
    }

    private val mAdapter = SubscriptionRvAdapter()
    /**
     * Handle returned by registration, kept so onDestroy can unregister the same receiver. It
     * stays null if no activity was attached in initView.
     */
    private var mBro: BroadcastReceiver? = null

    override fun initListener() {
        // Only the footer load-more gesture is active, so new pages arrive only through load-more.
        mainBinding.vSrlRefresh.setEnableRefresh(false)
        mainBinding.vSrlRefresh.setEnableLoadMore(true)
        mainBinding.vSrlRefresh.setRefreshFooter(ClassicsFooter(context))
        mainBinding.vSrlRefresh.setOnLoadMoreListener {
            mPresenter.requestMySubscription(false)
        }
    }

    override fun initView() {
        val gridLayoutManage = LinearLayoutManager(context)
        mainBinding.vRvSubscriptionList.adapter = mAdapter
        mainBinding.vRvSubscriptionList.layoutManager = gridLayoutManage
        mBro = activity?.registerLocalBroadcast(mutableListOf("com.velviria.almanac_sub.update"), receiveCallback)
    }

    override fun loadLazyData() {
        super.loadLazyData()
        showLoading()
        mPresenter.requestMySubscription(false)
    }

    // 订阅有更新时，清空列表并重新请求
    private val receiveCallback = { action: String, intent: Intent ->
        mPresenter.resetCal()
        mAdapter.list.clear()
        mPresenter.requestMySubscription(true)
        mAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainBinding = AlcFragmentSubscriptionFestivalBinding.inflate(inflater, container, false)
        return mainBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterLocalReceiver(mBro)
    }

    /**
     * 查询订阅请求成功
     * @param subscription 我的订阅列表
     */
    override fun requestSubscriptionSuccess(subscription: List<SubscribedFestivalBean>, calendar: Calendar) {
        hideLoading()
        mainBinding.vSrlRefresh.finishLoadMore()
        // Results are appended rather than replaced, so pages accumulate; only the broadcast
        // handler clears the list.
        mAdapter.list.addAll(subscription)
        // A list of zero or one item is already in order, so the sort is skipped.
        if (mAdapter.list.size > 1) {
            // 按时间从小到大排序
            mAdapter.list.sortWith(compareBy { it.timestamp })
        }
        mAdapter.notifyDataSetChanged()
    }
}
