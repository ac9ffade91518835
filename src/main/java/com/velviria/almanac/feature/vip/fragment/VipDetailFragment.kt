/*
 * Shows the VIP detail page as a list of content blocks loaded through VipDetailVM. initViews sets
 * up the action bar, forwards VIP service changes and login broadcasts to the view model, wires
 * the retry button and starts the first load. initBinding builds the block adapter: a user item
 * binder plus several VIP block binders, with each block model routed to a binder by the
 * "customize_layout" value in its extend JSON. Anything unmatched falls back to the default linear
 * ad block binder, and both the adapter and the view model are handed to the data binding.
 */
package com.velviria.almanac.feature.vip.fragment

import android.text.TextUtils
import androidx.fragment.app.viewModels
import app.json.JsonHolder
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.bean.createBlockAdapter
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.VipFmVipDetailBinding
import com.velviria.almanac.feature.vip.activity.VipIntroActivity
import com.velviria.almanac.feature.vip.binder.VipBlockCourseBinder
import com.velviria.almanac.feature.vip.binder.VipBlockImageColumns2Binder
import com.velviria.almanac.feature.vip.binder.VipBlockToolsBinder
import com.velviria.almanac.feature.vip.binder.VipBlockUserBinder
import com.velviria.almanac.feature.vip.binder.VipBlockWallpaperBinder
import com.velviria.almanac.feature.vip.binder.VipBlockWealBinder
import com.velviria.almanac.feature.vip.binder.VipNewUserBinder
import com.velviria.almanac.feature.vip.vm.VipDetailVM
import com.velviria.almanac.fragment.BaseBindingFragment
import login.UserSession
import oms.mmc.bcpage.viewbinder.LinearAdBlockViewBinder as DefaultBinder
import org.json.JSONObject
import vip.VipManager

/**
 * Vip页 - vip详情
 */
class VipDetailFragment : BaseBindingFragment<VipFmVipDetailBinding>() {

    /**
     * Created once per fragment, so every block binder built in initBinding gets the same config
     * instance.
     */
    private val pageConfig by lazy { getDefaultPageConfig() }
    internal val vipVm by viewModels<VipDetailVM>()

    private fun loadData() {
        // The loading state is shown before the request, so each retry also shows it again.
        viewBinding.stateView.showLoading(getString(R.string.base_status_loading))
        vipVm.loadPageData()
    }

    override fun initViews() {
        // The back icon appears only when hosted by VipIntroActivity, but the click handler below
        // finishes whatever activity hosts the fragment.
        if (activity is VipIntroActivity) {
            viewBinding.actionBar.setLeftIcon(R.drawable.base_icon_back_white)
        } else {
            viewBinding.actionBar.setLeftIcon(null)
        }
        viewBinding.actionBar.setLeftIconClick { activity?.finish() }

        with(VipManager.serviceLiveData) {
            // Observed with the fragment as lifecycle owner, so updates stop when the fragment is
            // destroyed.
            observe(this@VipDetailFragment) { vipVm.onVipServiceModelChange(it) }
        }
        viewBinding.stateView.setOnRetryClickListener {
            loadData()
        }

        /**
         * 处理登录广播的回调
         */
        BroadcastManager.registerLoginBroadcast(this) {
            // The user is read from the session when the broadcast arrives, not captured earlier.
            vipVm.onLoginUserChange(UserSession.getInstance().userInfo)
        }
        loadData()
    }

    override fun initBinding(binding: VipFmVipDetailBinding) {
        //适配器
        val adapter = BaseMultiTypeAdapter().apply {
            register(VipBlockUserBinder.VipUserItem::class.java, VipBlockUserBinder())
        }
        // The new-user binder's callback asks the view model to rebuild its item list.
        binding.adapter = createBlockAdapter(requireActivity(), adapter, pageConfig,
            moreViewDelegate = { _, list ->
                list.add(VipNewUserBinder(pageConfig) { vipVm.updateItemList() })
                list.add(VipBlockWealBinder(pageConfig))
                list.add(VipBlockCourseBinder(pageConfig))
                list.add(VipBlockToolsBinder(pageConfig))
                list.add(VipBlockWallpaperBinder(pageConfig))
                list.add(VipBlockImageColumns2Binder(pageConfig))
            },
            moreClassLinker = { model ->
                if (model.json == null) {
                    // A holder must exist so the parsed extend JSON can be cached on the model.
                    model.json = JsonHolder()
                }
                var key: String? = null
                val json = model.json
                if (json != null) {
                    val extend = model.extend
                    // A null or empty extend leaves key null, which selects the default binder.
                    if (!TextUtils.isEmpty(extend)) {
                        try {
                            // parse the extend JSON once and cache it on the model
                            if (json.json == null) {
                                // Parsed only on the first lookup; later lookups reuse the cached
                                // object.
                                json.json = JSONObject(extend)
                            }
                            // optString gives an empty string when the key is absent, so that also
                            // selects the default. For example, {"customize_layout":"vip_course"}
                            // maps to VipBlockCourseBinder.
                            key = json.json?.optString("customize_layout")
                        } catch (e: Exception) {
                            // Malformed JSON is swallowed, so key stays null and the default
                            // binder is used.
                            e.message
                        }
                    }
                }
                when (key) {
                    "block_vip_welfare"  -> VipNewUserBinder::class
                    "cards_columns4"     -> VipBlockToolsBinder::class //常用工具栏
                    "image_columns3"     -> VipBlockWealBinder::class //3宫格,专属福利
                    "image_columns2"     -> VipBlockImageColumns2Binder::class
                    "vip_wallpaper"      -> VipBlockWallpaperBinder::class
                    "vip_course"         -> VipBlockCourseBinder::class //课堂福利
                    else                 -> DefaultBinder::class
                }
            }
        )

        binding.vm = vipVm
    }


}
