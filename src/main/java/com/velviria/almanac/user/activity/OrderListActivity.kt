/*
 * Shows a pull-to-refresh, load-more list of payment orders, each drawn by the inner OrderBinder
 * delegate. onCreate connects the title bar, the retry button and the refresh layout, and all of
 * them call the view model's loadData with an isRefresh flag. initBinding hands the view model and
 * a multi-type adapter to the data-binding layout. The first load starts at the end of onCreate.
 * Each row can copy its order id to the clipboard.
 */
package com.velviria.almanac.user.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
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
import com.velviria.almanac.user.R
import com.velviria.almanac.user.bean.PayOrder
import com.velviria.almanac.user.databinding.UserActivityOrderListBinding
import com.velviria.almanac.user.databinding.UserItemOrderListBinding
import com.velviria.almanac.user.vm.OrderListVm
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class OrderListActivity : BindingBaseUI<UserActivityOrderListBinding>() {

    private val orderListVm: OrderListVm by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.vTitleBar.setLeftIconClick { finish() }

        // Retry first puts the load view back into its loading state, then reloads from the start
        // with the same arguments as the first load.
        viewBinding.vLoadView.setOnRetryClickListener {
            viewBinding.vLoadView.showLoading("")
            orderListVm.loadData(this, isRefresh = true, false)
        }

        // Pull-down reloads with isRefresh true and pull-up asks for more with isRefresh false;
        // both pass true as the third argument, while the first load and retry pass false.
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                orderListVm.loadData(this@OrderListActivity, isRefresh = true, true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                orderListVm.loadData(this@OrderListActivity, isRefresh = false, true)
            }
        })
        // This runs only after every listener is in place, so a retry or swipe is always wired
        // before any result arrives.
        orderListVm.loadData(this, isRefresh = true, false)
    }

    override fun initBinding(binding: UserActivityOrderListBinding) {
        val adapter = BaseMultiTypeAdapter()

        // PayOrder is the only registered item type, so OrderBinder draws every row.
        adapter.register(OrderBinder())

        binding.vm = orderListVm
        binding.adapter = adapter
    }

    inner class OrderBinder : ItemViewDelegate<PayOrder, RecyclerHolder>() {
        override fun onBindViewHolder(holder: RecyclerHolder, item: PayOrder) {
            // The cast holds because onCreateViewHolder always builds the holder from
            // UserItemOrderListBinding.
            val itemOrderListBinding = holder.binding as UserItemOrderListBinding
            itemOrderListBinding.tvName.text = item.subject
            itemOrderListBinding.tvDate.text = item.created_at
            itemOrderListBinding.tvOrderNum.text =
                String.format(getString(R.string.user_order_sn), item.id)
            itemOrderListBinding.ivIcon.setImageResource(R.drawable.almanac_ic_launcher)

            // 复制订单
            itemOrderListBinding.btnCopy.onClick {
                // A null or empty id does nothing: nothing is copied and no toast appears.
                if (!item.id.isNullOrEmpty()) {
                    (it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText(null, item.id))
                    ToastUtils.show(it.context, item.id)
                }
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerHolder {
            val binding = UserItemOrderListBinding.inflate(parent.layoutInflater, parent, false)
            return RecyclerHolder(binding)
        }
    }

    companion object {
        @JvmStatic
        fun startUI(context: Context?) {
            val intent = Intent(context, OrderListActivity::class.java)
            // A context that is not an Activity, such as the application context, needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity; with a null context the intent is built
            // but nothing starts.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(intent)
        }
    }
}
