/*
 * Shows the calendar group of widgets through WidgetViewModel and opens the settings screen that
 * matches a tapped widget. initViews gives the data binding a multi-type adapter and the view
 * model, asks the view model for the "rili" list, and wires the state view's retry to ask again. A
 * tap flows from the adapter's binders to jumpAction, which logs the click and resolves the target
 * screen through configActivity. The companion's adapter factory is shared, and
 * WidgetClockFragment reuses it.
 */
package com.velviria.almanac.widget.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.urls.EventTracker
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.bean.WidgetItemBean
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.widget.adapter.Widget1Adapter
import com.velviria.almanac.widget.adapter.Widget2Adapter
import com.velviria.almanac.widget.adapter.Widget3Adapter
import com.velviria.almanac.widget.adapter.Widget4Adapter2
import com.velviria.almanac.widget.adapter.Widget7Adapter
import com.velviria.almanac.widget.adapter.Widget7Adapter2
import com.velviria.almanac.widget.adapter.WidgetItemAdapter
import com.velviria.almanac.widget.databinding.AlcFragmentWidgetCalendarBinding
import com.velviria.almanac.widget.vm.WidgetViewModel
import services.AppServices

/**
 * 日历小组件：列出"rili"分组的小组件，点击进入对应的设置页；通知关闭时提示去打开
 */
class WidgetCalendarFragment : BaseBindingFragment<AlcFragmentWidgetCalendarBinding>() {

    private val viewModel: WidgetViewModel by viewModels()

    override fun initViews() {
        // Every tap in any item binder ends in jumpAction with the tapped WidgetItemBean.
        viewBinding.adapter = widgetAdapter { jumpAction(it) }
        viewBinding.vm = viewModel
        viewModel.getWidgetList("rili")
        // Retry asks for the same "rili" group as the first load.
        viewBinding.stateView.setOnRetryClickListener { viewModel.getWidgetList("rili") }

        // This is read once, when the views are set up. The banner shows only while the app's
        // notifications are off, and turning them on in settings does not hide it until the views
        // are set up again.
        viewBinding.clNotify.isVisible = !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        viewBinding.ivCloseTip.setOnClickListener { viewBinding.clNotify.isVisible = false }
        viewBinding.tvOpenSetting.setOnClickListener {
            // Opens the system page for this app's details, addressed by a package: URI built from
            // its own package name; notifications can be turned on from that page.
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
        }
    }

    private fun jumpAction(bean: WidgetItemBean) {
        EventTracker.track(activity, "V570_widgetMain_widget_click", bean.sign)
        // A sign with no matching settings screen returns after the click is logged, so such a tap
        // opens nothing. Otherwise the screen gets FROM 0 and TYPE, the widget's sign.
        val cls = configActivity(bean.sign) ?: return
        startActivity(Intent(context, cls).putExtra("FROM", 0).putExtra("TYPE", bean.sign))
    }

    companion object {
        fun newInstance() = WidgetCalendarFragment()

        /** The item binders of the widget lists, each sending its clicks to itemClick. */
        fun widgetAdapter(itemClick: (WidgetItemBean) -> Unit) = BaseMultiTypeAdapter().also {
            // Each data class is the key that picks its binder. Widget7Adapter and Widget7Adapter2
            // each declare their own Widget7Data, so the two keys differ.
            it.register(Widget1Adapter.Widget1Data::class.java, Widget1Adapter(itemClick))
            it.register(Widget2Adapter.Widget2Data::class.java, Widget2Adapter(itemClick))
            it.register(Widget3Adapter.Widget3Data::class.java, Widget3Adapter(itemClick))
            it.register(Widget4Adapter2.Widget4Data::class.java, Widget4Adapter2(itemClick))
            it.register(WidgetItemAdapter.WidgetItemList::class.java, WidgetItemAdapter(itemClick))
            it.register(Widget7Adapter.Widget7Data::class.java, Widget7Adapter(itemClick))
            it.register(Widget7Adapter2.Widget7Data::class.java, Widget7Adapter2(itemClick))
        }

        /** The settings screen of a calendar widget sign, as the widget list of "my widgets" maps it. */
        fun configActivity(sign: String?): Class<*>? {
            val provider = AppServices.getInstance().widgetProvider
            // Branches test by substring and in order, so the first fragment found in the sign
            // wins; for example, "rl_jryj_s" opens the YiJi 2x2 screen. A null sign makes every
            // test false and yields null.
            return when {
                sign?.contains("rl_hltq_m") == true -> provider.getWeatherConfigActivity()
                sign?.contains("rl_yl_l") == true -> provider.getCalendar4x4ConfigActivity()
                sign?.contains("rl_jrhl") == true -> provider.getHuangLi4x4ConfigActivity()
                sign?.contains("rl_mrrl_s") == true -> provider.getCalendar2x2ConfigActivity()
                sign?.contains("rl_jryj") == true -> provider.getYiJi2x2ConfigActivity()
                sign?.contains("nl_2x3") == true -> provider.getLunar2x3ConfigActivity()
                sign?.contains("nl_4x3") == true -> provider.getLunar4x3ConfigActivity()
                sign?.contains("ztl_zl_mv") == true -> provider.getWeek4x2ConfigActivity()
                else -> null
            }
        }
    }
}
