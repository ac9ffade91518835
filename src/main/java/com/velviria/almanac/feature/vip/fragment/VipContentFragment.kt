/*
 * Renders the VIP content page as a multi-type list and shows the membership expiry date.
 * initBinding builds the adapter and registers the page helper's binders plus five VIP block
 * binders. It then picks a binder for each block from the "customize_layout" value in the block's
 * extend JSON, falling back to the linear ad block binder. initViews keeps the expiry text in step
 * with VipManager.serviceLiveData and triggers loadData. loadData shows the loading state and asks
 * the view model to fetch the page; the state view's retry button repeats the same call.
 */
package com.velviria.almanac.feature.vip.fragment

import android.text.TextUtils
import androidx.fragment.app.viewModels
import app.json.JsonHolder as ExtendJson
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.VipFmVipContentBinding
import com.velviria.almanac.feature.vip.binder.VipBlockCourseBinder
import com.velviria.almanac.feature.vip.binder.VipBlockImageColumns2Binder
import com.velviria.almanac.feature.vip.binder.VipBlockToolsBinder
import com.velviria.almanac.feature.vip.binder.VipBlockWallpaperBinder
import com.velviria.almanac.feature.vip.binder.VipBlockWealBinder
import com.velviria.almanac.feature.vip.vm.VipContentVM
import com.velviria.almanac.fragment.BaseBindingFragment
import oms.mmc.bcpage.util.BCPageCommonHelper
import oms.mmc.bcpage.viewbinder.LinearAdBlockViewBinder as DefaultViewBinder
import org.json.JSONObject
import vip.VipManager

class VipContentFragment : BaseBindingFragment<VipFmVipContentBinding>() {

    private val vipVm by viewModels<VipContentVM>()
    /**
     * The same lazily built config is passed to the helper and to every custom block binder, so
     * all of them share one instance.
     */
    private val pageConfig by lazy { getDefaultPageConfig() }

    override fun initViews() = with(viewBinding) {
        // The fragment is the lifecycle owner, so updates arrive only while it is at least
        // started. The text is recomputed from the current service value on each emission.
        VipManager.serviceLiveData.observe(this@VipContentFragment) {
            viewBinding.tvExpiredAt.text = vipVm.formatVipDate(VipManager.serviceLiveData.value)
        }
        stateView.setOnRetryClickListener { loadData() }
        loadData()
    }

    override fun initBinding(binding: VipFmVipContentBinding) {
        val adapter = BaseMultiTypeAdapter()
        BCPageCommonHelper.registerBCPageCommonViewBinder(
            activity = requireActivity(),
            adapter = adapter,
            config = pageConfig,
            viewBinder2Ds = { _, datasList ->
                datasList.add(VipBlockWealBinder(pageConfig))
                datasList.add(VipBlockCourseBinder(pageConfig))
                datasList.add(VipBlockToolsBinder(pageConfig))
                datasList.add(VipBlockWallpaperBinder(pageConfig))
                datasList.add(VipBlockImageColumns2Binder(pageConfig))
            },
            moreClassLinker = { model ->
                // Read "customize_layout" from the block's extend JSON, parsing it once and caching it
                if (model.json == null) {
                    // The holder is stored on the model, so the extend string is parsed at most
                    // once per block across repeated linker calls.
                    model.json = ExtendJson()
                }
                val json = model.json
                var layout: String? = null
                if (json != null) {
                    val extend = model.extend
                    // When extend is null or empty, layout stays null and the block falls through
                    // to the default binder.
                    if (!TextUtils.isEmpty(extend)) {
                        try {
                            if (json.json == null) {
                                // After a successful parse, later calls reuse the cached
                                // JSONObject instead of parsing again.
                                json.json = JSONObject(extend!!)
                            }
                            // optString returns an empty string when the key is absent, which also
                            // selects the default binder.
                            layout = json.json?.optString("customize_layout")
                        } catch (e: Exception) {
                            // A parse error is swallowed, leaving layout null so the block uses
                            // the default binder.
                            e.message
                        }
                    }
                }
                when (layout) {
                    "image_columns3" -> VipBlockWealBinder::class
                    "cards_columns4" -> VipBlockToolsBinder::class
                    "image_columns2" -> VipBlockImageColumns2Binder::class
                    "vip_wallpaper" -> VipBlockWallpaperBinder::class
                    "vip_course" -> VipBlockCourseBinder::class
                    else -> DefaultViewBinder::class
                }
            }
        )
        // The layout reads the view model and adapter through these binding variables, so both
        // must be set here.
        binding.vm = vipVm
        binding.adapter = adapter
    }

    private fun loadData() {
        // The loading state is shown before the request starts, so the same path serves both the
        // first load and a retry.
        viewBinding.stateView.showLoading(getString(R.string.base_status_loading))
        vipVm.loadPageData()
    }
}
