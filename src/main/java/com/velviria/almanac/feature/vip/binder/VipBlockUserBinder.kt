/*
 * Binds the VIP user header row from a VipUserItem that holds the login user, a VIP flag and an
 * optional service. It fills in the expiry text and opens login on tap when nobody is signed in.
 * VipUserItem also decides whether the service counts as long-term and whether it ends within a
 * week.
 */
package com.velviria.almanac.feature.vip.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talvavan.pay.model.ServiceModel
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.VipBinderUserBinding
import com.velviria.talvavan.login.http.TalvavanUserInFo
import vip.VipManager
import login.UserSession
import java.util.Calendar

class VipBlockUserBinder : ViewBindingItemBinderV2<VipBlockUserBinder.VipUserItem, VipBinderUserBinding>() {

    override fun bindItem(binding: VipBinderUserBinding, data: VipUserItem, holder: RecyclerHolder) {
        binding.apply {
            this.data = data
            // Three cases: no service gives an empty label; a long-term service gives a fixed
            // string with no date; any other service shows its expiry date. expiredAt is
            // multiplied by 1000, so it is treated as seconds and turned into milliseconds for
            // formatDate.
            tvExpiredAt.text = when {
                data.serviceModel == null -> ""
                data.isVipService() -> ToastUtils.getString(R.string.vip_date_expired_long)
                else -> String.format(
                    ToastUtils.getString(R.string.vip_date_expired), formatDate(
                        data.serviceModel.expiredAt * 1000,
                        "yyyy-MM-dd"
                    )
                )
            }
            // A tap only opens login when the user is signed out. When the user is signed in, the
            // tap does nothing.
            root.onClick {
                if (!UserSession.getInstance().isLoggedIn()) {
                    UserSession.getInstance().loginApi.openLogin(it.context)
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): VipBinderUserBinding {
        return VipBinderUserBinding.inflate(inflater, parent, false)
    }

    data class VipUserItem(
        val loginUser: TalvavanUserInFo?, val isVip: Boolean, val serviceModel: ServiceModel?
    ) {
        /**
         * Returns false when there is no service, so a missing service never counts as long-term.
         */
        fun isVipService() = serviceModel?.let { VipManager.isLongTermService(it) } ?: false

        // 是否是最近要过期的
        fun isExpiringSoon() =
            serviceModel?.let {
                // The limit is the current time plus 7 days. A service ending 3 days from now is
                // below it and returns true, and one ending 10 days out returns false. A date
                // already in the past also returns true, and a null service returns false.
                val calendar = Calendar.getInstance().apply { add(Calendar.DATE, 7) }
                it.expiredAt * 1000 < calendar.timeInMillis
            } ?: false
    }
}
