/*
 * Lists the clock ("shizhong") group of widgets using the same adapter and WidgetViewModel flow as
 * the calendar tab, with the same notification banner. Taps here are only logged: no settings
 * screen is looked up or opened.
 */
package com.velviria.almanac.widget.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.urls.EventTracker
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.widget.databinding.AlcFragmentWidgetClockBinding
import com.velviria.almanac.widget.vm.WidgetViewModel

/**
 * 时钟小组件：列出"shizhong"分组的小组件；通知关闭时提示去打开
 */
class WidgetClockFragment : BaseBindingFragment<AlcFragmentWidgetClockBinding>() {

    private val viewModel: WidgetViewModel by viewModels()

    override fun initViews() {
        viewBinding.adapter = WidgetCalendarFragment.widgetAdapter {
            EventTracker.track(activity, "V570_widgetMain_widget_click", it.sign)
        }
        viewBinding.vm = viewModel
        viewModel.getWidgetList("shizhong")
        // Retry repeats the "shizhong" request made just above.
        viewBinding.stateView.setOnRetryClickListener { viewModel.getWidgetList("shizhong") }

        // This is evaluated once in initViews, so the banner follows the notification setting as
        // it was when the views were set up.
        viewBinding.clNotify.isVisible = !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        viewBinding.ivCloseTip.setOnClickListener { viewBinding.clNotify.isVisible = false }
        viewBinding.tvOpenSetting.setOnClickListener {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
        }
    }

    companion object {
        fun newInstance() = WidgetClockFragment()
    }
}
