/*
 * Shows the logged-in user's coupons in a list with pull-to-refresh. The companion's launch lets
 * the screen open only for a logged-in user. initViews starts the first load through CouponVm.
 * initBinding wires the adapter, refresh and retry controls to the same loadData call. Each row is
 * drawn by CouponBinder, and a row click goes back to the lambda registered in initBinding, which
 * opens a web page or a named module based on the coupon's extend type.
 */
package com.velviria.almanac.user.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.talvavan.pay.SpannableBuilder
import com.talvavan.pay.model.CouponModel
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick as setClickListener
import com.velviria.almanac.manager.LoginManager2
import com.velviria.almanac.user.R
import com.velviria.almanac.user.databinding.UserActivityCouponBinding
import com.velviria.almanac.user.databinding.UserItemCouponBinding
import com.velviria.almanac.user.vm.CouponVm
import com.velviria.almanac.util.res.ResourceUtils as ResUtil
import app.navigation.AppNavigator
import app.push.ModuleRouter
import oms.mmc.fast.multitype.RAdapter
import java.text.DecimalFormat
import kotlin.math.min

class CouponListActivity : BindingBaseUI<UserActivityCouponBinding>() {
    private val viewModel: CouponVm by viewModels()

    companion object {
        @JvmStatic
        fun startUI(context: Context) {
            launch(context)
        }

        // Opens the coupon list, asking the user to log in first if needed
        fun launch(context: Context) {
            // When not logged in, only the login flow is started and the method returns without
            // opening this screen.
            if (!LoginManager2.isLogin()) {
                LoginManager2.login(context)
                return
            }
            val intent = Intent(context, CouponListActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }


    }

    override fun initViews() {
        viewBinding.titleBar.setLeftIconClick { finish() }

        // The retry handler passes the same arguments; only the pull-to-refresh listener passes
        // true as the third one.
        viewModel.loadData(this, true, false)
    }

    override fun initBinding(binding: UserActivityCouponBinding) {
        binding.vm = viewModel

        binding.adapter = RAdapter().apply {
            register(CouponModel::class.java, CouponBinder {
                // Any extend type other than "url" or "module" makes the click do nothing.
                val type = it.extend.type
                if ("url" == type) {
                    val url = it.extend.action
                    if (url.isNullOrEmpty()) {
                        return@CouponBinder
                    }
                    // The coupon code is added as a query parameter: "page?a=1" becomes
                    // "page?a=1&code=C1", and "page" becomes "page?code=C1".
                    val newUrl = if (url.contains("?")) {
                        "$url&code=${it.code}"
                    } else {
                        "$url?code=${it.code}"
                    }
                    AppNavigator.openWebUrl(newUrl)
                    return@CouponBinder
                }
                if ("module" == type) {
                    ModuleRouter.openModuleByName(
                        binding.root.context,
                        it.extend.action,
                        it.extend.data
                    )
                    return@CouponBinder
                }
            })
        }

        // Load-more is turned off, so the refresh view can only reload the list by pulling down.
        binding.smartRefreshView.setEnableLoadMore(false)
        binding.smartRefreshView.setOnRefreshListener {
            viewModel.loadData(this, true, true)
        }
        binding.stateView.setOnRetryClickListener {
            viewModel.loadData(this, true, false)
        }
    }

    inner class CouponBinder(val onClick: (CouponModel) -> Unit) :
        ViewBindingItemBinderV2<CouponModel, UserItemCouponBinding>() {
        /**
         * The pattern drops trailing zeros: 12.50 shows as "12.5" and 8.0 shows as "8".
         */
        private val formatter = DecimalFormat("0.##")
        private val currencySymbol = "￥"
        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): UserItemCouponBinding {
            return UserItemCouponBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(
            binding: UserItemCouponBinding,
            data: CouponModel,
            holder: RecyclerHolder
        ) {
            binding.root.setClickListener {
                onClick(data)
            }
            val type = data.type

            // "random" and "save" coupons both show the smaller of save and maxSave; save 30 with
            // maxSave 20 shows "20" at double size followed by the currency sign.
            if ("random" == type) {
                val temp = data.save
                val max = data.maxSave

                val saleDisp =
                    SpannableBuilder().appendSpan(formatter.format(min(temp.toFloat(), max.toFloat())), RelativeSizeSpan(2f)).append(currencySymbol)
                binding.sale.text = saleDisp
            } else if ("discount" == type) {
                val discountDisp = SpannableBuilder()
                val dis = data.discount
                // A discount of zero shows the free-coupon string instead of a number.
                if (dis == 0f) {
                    discountDisp.appendSpan(
                        ResUtil.getStringById(R.string.pay_coupon_free),
                        RelativeSizeSpan(2f)
                    )
                    binding.sale.text = discountDisp
                } else {
                    // The stored discount is divided by ten, so 85 is shown as "8.5折".
                    val tempDisp = if (dis != 0f) dis / 10f else 0f
                    discountDisp.appendSpan(formatter.format(tempDisp), RelativeSizeSpan(2f))
                        .append("折")
                    binding.sale.text = discountDisp
                }
            } else if ("save" == type) {
                val tempSave = data.save
                val maxLimit = data.maxSave
                val saveDisp = SpannableBuilder().appendSpan(
                    formatter.format(
                        min(
                            tempSave.toFloat(),
                            maxLimit.toFloat()
                        )
                    ), RelativeSizeSpan(2f)
                ).append(currencySymbol)
                binding.sale.text = saveDisp
            } else {
                // Unknown types clear the amount so a recycled row does not keep the previous
                // coupon's value.
                binding.sale.text = ""
            }


            val name = data.name

            binding.text.text = name

            val scope = data.scope

            // This is the minimum-spend line, so a scope amount of 100 shows "满 ￥100 可用".
            binding.limit.text = String.format("满 %1\$s%2\$s 可用",currencySymbol,formatter.format(scope.amount))

            val expits = ResUtil.getStringById(R.string.pay_coupon_limit)
            // expiredAt is split on spaces and trailing empty parts are dropped.
            val date = data.expiredAt.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            // Only a value with exactly two parts, such as a date followed by a time, shows its
            // first part after the limit label; any other shape hides the date view.
            if (date.size == 2) {
                binding.date.visibility = View.VISIBLE
                binding.date.text = String.format("%s%s", expits, date[0])
            } else {
                binding.date.visibility = View.GONE
            }

        }
    }
}
