/*
 * Shows a list of widget items for one type and opens a matching screen when an item is clicked.
 * The type travels from newInstance through the fragment arguments under "TYPE", and initViews
 * reads it to ask WidgetViewModel for the list. The lazily built multi-type adapter maps each item
 * data class to its own adapter, and every one of those adapters reports clicks to jumpAction.
 * jumpAction logs the click, picks an activity class from the item's sign and starts it with the
 * sign and image as extras.
 */
package com.velviria.almanac.widget.fragment

import app.urls.EventTracker
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.bean.WidgetItemBean
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.widget.activity.WoodFishConfigActivity
import com.velviria.almanac.widget.adapter.Widget1Adapter
import com.velviria.almanac.widget.adapter.Widget2Adapter
import com.velviria.almanac.widget.adapter.Widget3Adapter
import com.velviria.almanac.widget.adapter.Widget4Adapter2
import com.velviria.almanac.widget.adapter.Widget7Adapter
import com.velviria.almanac.widget.adapter.Widget7Adapter2
import com.velviria.almanac.widget.databinding.AlcFragmentWidgetItemBinding
import com.velviria.almanac.widget.vm.WidgetViewModel
import services.AppServices

class WidgetItemFragment : BaseBindingFragment<AlcFragmentWidgetItemBinding>() {
    companion object {
        /**
         * The type is read back in initViews, so a fragment made without this factory passes a
         * null type to getWidgetList.
         */
        fun newInstance(type: String): WidgetItemFragment {
            return WidgetItemFragment().apply {
                val bundle = Bundle()
                bundle.putString("TYPE", type)
                arguments = bundle
            }
        }
    }

    private val viewModel: WidgetViewModel by viewModels()

    /**
     * Built on first access in initViews; each registered data class is drawn by its paired
     * adapter, and all of them route clicks to jumpAction.
     */
    private val adapter by lazy {
        BaseMultiTypeAdapter().also {
            it.register(Widget1Adapter.Widget1Data::class.java, Widget1Adapter { jumpAction(it) })
            it.register(Widget2Adapter.Widget2Data::class.java, Widget2Adapter { jumpAction(it) })
            it.register(Widget3Adapter.Widget3Data::class.java, Widget3Adapter { jumpAction(it) })
            it.register(Widget4Adapter2.Widget4Data::class.java, Widget4Adapter2 { jumpAction(it) })
            it.register(Widget7Adapter.Widget7Data::class.java, Widget7Adapter { jumpAction(it) })
            it.register(Widget7Adapter2.Widget7Data::class.java, Widget7Adapter2 { jumpAction(it) })
        }
    }

    // Opens the screen that matches the clicked widget's sign.
    fun jumpAction(bean: WidgetItemBean?) {
        // The click is tracked before any match is tried, so it is logged even when no screen
        // opens.
        EventTracker.track(activity, "V570_widgetMain_widget_click", bean?.sign)
        // Checks run top to bottom with substring matching, so the first fragment found in the
        // sign wins; a null bean or sign reaches else.
        val cls: Class<*>? = when {
            bean?.sign?.contains("qfky_qfmd_mv") == true -> {
                AppServices.getInstance().qfkyService.qfmdMvActivity
            }
            bean?.sign?.contains("qfky_qfmd_s") == true -> {
                AppServices.getInstance().qfkyService.qfmdSActivity
            }
            bean?.sign?.contains("gj_dzmy") == true -> {
                WoodFishConfigActivity::class.java
            }
            bean?.sign?.contains("ys_sxyc") == true -> {
                AppServices.getInstance().shengXiaoService.activityClass
            }
            bean?.sign?.contains("qfky_ddfy_mv") == true -> {
                AppServices.getInstance().qfkyService.ddfyMvActivity
            }
            bean?.sign?.contains("qfky_ddfy_s") == true -> {
                AppServices.getInstance().qfkyService.ddfySActivity
            }
            bean?.sign?.contains("ys_bzpp") == true -> {
                AppServices.getInstance().baZiService.getMainActivityClass()
            }
            bean?.sign?.contains("ys_zwds") == true -> {
                AppServices.getInstance().ziWeiService.activityClass
            }
            bean?.sign?.contains("gj_mylq") == true -> {
                AppServices.getInstance().garraTixService.activityClass
            }
            bean?.sign?.contains("qfky_qft") == true -> {
                AppServices.getInstance().qfkyService.qftActivity
            }
            else -> null
        }
        // With no matching sign nothing is started, and a null context also skips the launch.
        if (cls != null) {
            context?.startActivity(Intent(context, cls).apply {
                putExtra("FROM", 0)
                putExtra("TYPE", bean?.sign)
                putExtra("Data", bean?.img)
            })
        }
    }

    override fun initViews() {
        viewBinding.adapter = adapter
        viewBinding.vm = viewModel

        // The same type is captured for the first load and for every retry below.
        val type = arguments?.getString("TYPE")
        viewModel.getWidgetList(type)

        viewBinding.stateView.setOnRetryClickListener { viewModel.getWidgetList(type) }
    }
}
