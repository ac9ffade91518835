/*
 * Loads the fortune data for one date and hands the selected result to a view model shared across
 * the activity. onLazyLoad shows the loading state and asks the fragment-scoped view model to load
 * for the held calendar. Each selectData emission is then forwarded with that calendar and reveals
 * the content. A change in payment records clears the tasks and reloads, and selecting the tab
 * re-posts the current selection.
 */
package com.velviria.almanac.feature.xingzuo.fm

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.velviria.almanac.feature.databinding.XingzuoFmYunshiBinding
import com.velviria.almanac.feature.xingzuo.vm.XingZuoMainVm
import com.velviria.almanac.feature.xingzuo.vm.XingZuoYunShiVm
import com.velviria.almanac.fragment.BaseBindingFragment
import app.vip.ArchivesRepository
import java.util.Calendar

class XingZuoYunShiFm : BaseBindingFragment<XingzuoFmYunshiBinding>() {
    private val calendar: Calendar = Calendar.getInstance()
    private val mainVm by activityViewModels<XingZuoMainVm>()
    /**
     * Scoped to this fragment, so each instance keeps its own selection; mainVm is shared by the
     * whole activity.
     */
    private val yunshiVm by viewModels<XingZuoYunShiVm>()

    override fun initViews() {
        viewBinding.lifecycleOwner = this
        viewBinding.vm = yunshiVm
        yunshiVm.selectData.observe(this) {
            mainVm.postDataChange(calendar, it)
            viewBinding.vLoadView.showContent()
        }

        // 支付记录变化后清除任务并重新加载运势
        ArchivesRepository.getLiveRecord().observe(this) {
            mainVm.taskClear()
            onLazyLoad()
        }
    }

    override fun onLazyLoad() {
        viewBinding.vLoadView.showLoading("")
        yunshiVm.loadData(calendar)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        super.onTabSelected(tab)
        // activityViewModels needs an attached activity, so reaching mainVm while detached would
        // throw.
        if (null != activity) {
            mainVm.postDataChange(calendar, yunshiVm.selectData.value)
        }
    }

    fun setCalendar(targetCalendar: Calendar): XingZuoYunShiFm {
        // Only the instant is copied, so the caller's Calendar is never shared; call this before
        // onLazyLoad so the load uses the target date.
        calendar.timeInMillis = targetCalendar.timeInMillis
        return this
    }
}
