/*
 * Shows a list of recommended festivals with pull-to-refresh. loadLazyData and each refresh
 * gesture call RecommendPresenter.requestRecommend, and the success callback replaces the adapter
 * content. After each result, the list scrolls so that the first entry whose time lies in the
 * future sits near the top. An empty-state text is shown when no data came back. The binding is
 * created in onCreateView and must exist before initView and initListener run.
 */
package com.velviria.almanac.almanac.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.adapter.RecommendAdapter
import com.velviria.almanac.almanac.adapter.RecommendDecoration
import com.velviria.almanac.almanac.bean.RecommendFestival
import com.velviria.almanac.almanac.databinding.AlcFragmentRecommendBinding
import com.velviria.almanac.almanac.presenter.RecommendPresenter
import com.scwang.smart.refresh.footer.ClassicsFooter
import contract.RecommendView
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperFragment
import display.DensityUtil
import java.util.Calendar

/**
 *
 * @Description
 *     推荐命理的fragment
 */
class AlcRecommendFragment : BaseSuperFragment(), RecommendView {
    private lateinit var mainBinding: AlcFragmentRecommendBinding
    private val mPresenter: RecommendPresenter by lazy { RecommendPresenter() }
    private val mAdapter = RecommendAdapter()

    override fun getLayoutId(): Int {
        return R.layout.alc_fragment_recommend
    }

    override fun getPresenterList(): List<Any> {
        return mutableListOf(mPresenter)
    }

    override fun initData() {
        // nothing
    }

    override fun initListener() {
        mainBinding.vSrlRefresh.setEnableRefresh(true)
        mainBinding.vSrlRefresh.setEnableLoadMore(false)
        mainBinding.vSrlRefresh.setRefreshFooter(ClassicsFooter(context))
        mainBinding.vSrlRefresh.setOnRefreshListener {
            mPresenter.requestRecommend()
        }
    }

    override fun initView() {
        val gridLayoutManage: RecyclerView.LayoutManager = LinearLayoutManager(context)
        mainBinding.rvList.layoutManager = gridLayoutManage
        mainBinding.rvList.addItemDecoration(RecommendDecoration())
        mainBinding.rvList.adapter = mAdapter
    }

    override fun loadLazyData() {
        super.loadLazyData()
        showLoading()
        mPresenter.requestRecommend()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainBinding = AlcFragmentRecommendBinding.inflate(inflater, container, false)
        return mainBinding.root
    }

    /**
     * 节日请求成功
     * @param dataList 返回的列表数据
     */
    override fun requestSuccess(dataList: MutableList<RecommendFestival>) {
        // Ends both the initial loading state and any pull-to-refresh animation, whichever one
        // started the request.
        hideLoading()
        mainBinding.vSrlRefresh.finishRefresh()
        mAdapter.resetNotify(dataList)
        if (dataList.isEmpty()) {
            mainBinding.tvEmpty.visibility = View.VISIBLE
        } else {
            mainBinding.tvEmpty.visibility = View.GONE
        }
        // 先找到时间比现在大的,
        run loop@{
            dataList.forEachIndexed { index, it ->
                val time = it.time
                // time is a string of epoch seconds. A null or non-numeric value becomes 0, the
                // epoch itself, which never counts as future, so such entries are passed over.
                val timestamp = time?.toLongOrNull() ?: 0L
                // Converts seconds to milliseconds, so "90" becomes 90000 ms.
                val longStamp = timestamp * 1000
                val instance = Calendar.getInstance()
                instance.timeInMillis = longStamp
                // 判断是否为大于当前节日
                val after = instance.after(Calendar.getInstance())
                if (after) {
                    // 跳转到
                    (mainBinding.rvList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, DensityUtil.dp2px(46f))
                    // 找到就跳出去
                    return@loop
                }
            }
        }
    }


}
