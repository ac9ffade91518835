/*
 * Shows the saved widgets of one size and lets the user pin one to the home screen or delete it.
 * Rows are read from WidgetDatabase on a disk thread and handed back to the main thread as a
 * Handler message. Installing works in steps: the adapter stores the chosen bean in currentWidget,
 * then requests a pin whose PendingIntent broadcasts ACTION_ADD_WIDGET. The receiver registered in
 * onActivityCreated then links the new app widget id to that bean in WidgetIdStore and refreshes
 * the widget through updateWidget. A WidgetSaveEvent reloads the list only when its type matches
 * currentSize.
 */
package com.velviria.almanac.widget.fragment

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.urls.EventTracker
import app.util2.ManufacturerUtil
import app.widget.empty.DefaultEmptyStatusView
import com.velviria.almanac.base.bean.WidgetBean
import com.velviria.almanac.base.bean.WidgetSaveEvent
import com.velviria.almanac.bus.divider.LinearDecoration
import com.velviria.almanac.base.util.AppExecutors
import com.velviria.almanac.dao.WidgetDatabase
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.util.MissionManager
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.adapter.MyWidgetAdapter
import com.velviria.almanac.widget.databinding.AlcFragmentMyWidgetBinding
import com.velviria.almanac.widget.vm.MyWidgetViewModel
import services.AppServices
import de.greenrobot.event.EventBus
import events.PageSwitchEvent
import app.util4.WidgetIdStore

class MyWidgetFragment : BaseBindingFragment<AlcFragmentMyWidgetBinding>() {

    companion object {

        /**
         * This action is sent back by the pin request's PendingIntent and is the only action the
         * receiver's filter accepts; the intent is limited to this app's package.
         */
        const val ACTION_ADD_WIDGET = "com.velviria.almanac.widget.fragment.MyWidgetFragment"

        /**
         * The size is stored under "TYPE" and read back as currentSize in initViews.
         */
        fun newInstance(type: Int): MyWidgetFragment {
            val fragment = MyWidgetFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE", type)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * The view model is scoped to the host activity, so every instance of this fragment shares one
     * edit-mode flag.
     */
    private val viewModel by activityViewModels<MyWidgetViewModel>()

    /**
     * The adapter is lazy, so it is first built in initViews after currentSize has been read, and
     * the size it gets is fixed at that moment. The install callback sets currentWidget before
     * calling installWidget because the broadcast receiver reads it later.
     */
    private val adapter by lazy {
        MyWidgetAdapter(currentSize, { bean ->
            EventTracker.trackEventWithLabel(activity, "V570_widgetMine_widget_install", bean.type)
            currentWidget = bean
            installWidget()
        }, { pos, bean ->
            EventTracker.trackEvent(activity, "V570_widgetMine_widget_delete")
            // Per showEmpty, a reported position of 0 switches the status view to the empty tip,
            // and any other position shows the content.
            showEmpty(pos)
            currentWidget = bean
            WidgetDatabase.getInstance(activity).deleteById(bean.id)
            // The activity is captured now so the delayed block doesn't call requireActivity,
            // which throws once the fragment is detached. After 1000 ms, every app widget id
            // recorded for the deleted bean is reset to the holder layout for currentSize, and its
            // record is removed.
            val handler = Handler()
            val host = requireActivity()
            handler.postDelayed({
                val widgetIds = WidgetIdStore.getInstalledWidgetIds(bean.id)
                for (id in widgetIds) {
                    val manager = AppWidgetManager.getInstance(host)
                    manager.updateAppWidget(
                        id,
                        AppServices.getInstance().widgetProvider.createHolderRemoteViews(
                            host,
                            currentSize,
                            id
                        )
                    )
                    WidgetIdStore.deleteWidget(id)
                }
            }, 1000)

        })
    }

    private var currentSize = 0

    private var currentWidget: WidgetBean? = null

    /**
     * This handler runs on the main thread and receives loadData results; it doesn't check
     * msg.what. showContent first takes the view out of the loading state, and a null or empty
     * list then replaces the content with the empty tip.
     */
    private val handler = object : Handler() {

        override fun handleMessage(msg: Message) {
            val list = msg.obj as MutableList<WidgetBean>?
            adapter.resetNotify(list)
            viewBinding.statusView.showContent()
            if (list.isNullOrEmpty()) {
                viewBinding.statusView.showEmpty(
                    ResourceUtils.getStringById(R.string.alc_widget_empty_tip)
                )
            }
        }

    }

    override fun initViews() {
        // The default of 1 applies both when the key is missing and when arguments is null.
        currentSize = arguments?.getInt("TYPE", 1) ?: 1
        viewBinding.rvList.layoutManager = LinearLayoutManager(activity)
        viewBinding.rvList.addItemDecoration(
            LinearDecoration().setSizeDp(0.5f).setColor(Color.parseColor("#E8E8E8"))
        )
        viewBinding.rvList.adapter = adapter

        val emptyView = DefaultEmptyStatusView()
        viewBinding.statusView.setEmptyStatus(emptyView)
        // The retry button on the empty view posts a switch to page 0 and closes the activity.
        viewBinding.statusView.setOnRetryClickListener {
            EventBus.getDefault().post(PageSwitchEvent(0))
            activity?.finish()
        }

        // The adapter is seeded with the current value so it has the right edit state before any
        // observer callback arrives.
        adapter.isEdit = viewModel.isEdit.value == true
        viewModel.isEdit.observe(this) { edit ->
            adapter.isEdit = edit
        }

        loadData()
    }

    private fun getComponent(type: Int): ComponentName {
        return AppServices.getInstance().widgetProvider.getHolderComponentName(requireActivity(), type)
    }

    fun installWidget() {
        // From API 26, a nonzero manufacturer flag shows a dialog instead of pinning. The shortcut
        // dialog is the fallback when pinning is unsupported, when the request returns false, or
        // on vivo devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ManufacturerUtil.getManufacturerFlag(activity) != 0) {
                showPermissionTips()
                return
            }
            val manager = AppWidgetManager.getInstance(context)
            val component = getComponent(currentSize)
            val supported = manager.isRequestPinAppWidgetSupported
            if (supported) {
                val intent = Intent(ACTION_ADD_WIDGET)
                intent.setPackage(context?.packageName)
                // FLAG_IMMUTABLE is needed from API 31. Request code 0 means every install reuses
                // the same PendingIntent.
                val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                } else {
                    PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                }
                val requested = manager.requestPinAppWidget(component, null, pendingIntent)
                // vivo devices still get the picker after a pin request
                if (requested && !Build.MANUFACTURER.lowercase().contains("vivo")) {
                    return
                }
            }
            AppServices.getInstance().widgetProvider.showWidgetShortcutDialog(childFragmentManager)
        } else {
            AppServices.getInstance().widgetProvider.showWidgetShortcutDialog(childFragmentManager)
        }
    }

    /**
     * The query runs off the main thread, and the list is passed back through the handler because
     * views can only be touched on the main thread.
     */
    private fun loadData() {
        viewBinding.statusView.showLoading("")
        AppExecutors.getInstance().diskIO().execute {
            val list = WidgetDatabase.getInstance(activity)
                .getWidgetsBySize(currentSize)
            val msg = Message.obtain()
            msg.obj = list
            msg.what = 10
            handler.sendMessage(msg)
        }
    }

    private fun showEmpty(pos: Int) {
        if (pos == 0) {
            viewBinding.statusView.showEmpty(ResourceUtils.getStringById(R.string.alc_widget_empty_tip))
        } else {
            viewBinding.statusView.showContent()
        }
    }

    private val broadcast = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            // Each fragment instance registers this receiver, but only the one the user can see
            // records the pin. It treats the last id returned for the holder component as the
            // newly pinned widget. If currentWidget is null, -1 is stored as the group id.
            if (intent?.action == ACTION_ADD_WIDGET) {
                if (userVisibleHint) {
                    val widgetIds =
                        AppWidgetManager.getInstance(context).getAppWidgetIds(getComponent(currentSize))
                    if (widgetIds.isNotEmpty()) {
                        val appWidgetId = widgetIds[widgetIds.size - 1]
                        WidgetIdStore.saveWidgetGroupId(appWidgetId, currentWidget?.id ?: -1)
                        WidgetIdStore.addWidgetId(currentWidget?.id ?: -1, appWidgetId)
                        ToastUtils.showToast("已安裝至桌面")
                        updateWidget(appWidgetId)
                    }
                }
            }
        }

    }

    /**
     * Both registrations are undone in onDestroy. From API 26 the receiver is registered as not
     * exported, so only broadcasts from within the app reach it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val filter = IntentFilter()
        filter.addAction(ACTION_ADD_WIDGET)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity?.registerReceiver(broadcast, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity?.registerReceiver(broadcast, filter)
        }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(broadcast)
        EventBus.getDefault().unregister(this)
        // This drops any pending load result, so handleMessage doesn't touch the view binding
        // after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        WidgetDatabase.getInstance(activity).close()
    }

    private fun showPermissionTips() {
        AppServices.getInstance().widgetProvider.showWidgetOperationDialog(childFragmentManager) {
            // do nothing
        }
    }

    /**
     * The widget type is matched by prefix and the first match wins. For example, type "clock_2"
     * starts the clock worker with the bean id and the new app widget id. A type that matches no
     * prefix gets no refresh, but the mission step below still runs.
     */
    private fun updateWidget(appWidgetId: Int) {
        val type = currentWidget?.type
        val id = currentWidget?.id ?: -1
        if (type?.startsWith("qfky_qfmd_mv") == true) {
            AppServices.getInstance().qfkyService.updateQfmdMediumWidget(activity, id, appWidgetId)
        } else if (type?.startsWith("qfky_ddfy_mv") == true) {
            AppServices.getInstance().qfkyService.updateDdfyMediumWidget(activity, id, appWidgetId)
        } else if (type?.startsWith("ys_sxyc") == true) {
            AppServices.getInstance().shengXiaoService.updateWidget(activity, id, appWidgetId)
        } else if (type?.startsWith("gj_dzmy") == true) {
            AppServices.getInstance().widgetProvider.startWoodFishWorker(activity, id, appWidgetId)
        } else if (type?.startsWith("ys_bzpp") == true) {
            AppServices.getInstance().baZiService.updateWidget(activity, id, appWidgetId)
        } else if (type?.startsWith("ys_zwds") == true) {
            AppServices.getInstance().ziWeiService.updateWidget(activity, id, appWidgetId)
        } else if (type?.startsWith("gj_mylq") == true) {
            AppServices.getInstance().garraTixService
                .updateWidget(activity, id, appWidgetId)
        } else if (type?.startsWith("qfky_qft") == true) {
            AppServices.getInstance().qfkyService.updateQftWidget(activity, id, appWidgetId)
        } else if (type?.startsWith("qfky_qfmd_s") == true) {
            AppServices.getInstance().qfkyService.updateQfmdSmallWidget(activity, id, appWidgetId)
        } else if (type?.startsWith("qfky_ddfy_s") == true) {
            AppServices.getInstance().qfkyService.updateDdfySWidget(activity, id, appWidgetId)
        } else if (type?.startsWith("clock_") == true) {
            AppServices.getInstance().widgetProvider.startClockWorker(activity, id, appWidgetId)
        }
        val mission =
            MissionManager.findMission("xzj")
        // When finishMission returns true nothing happens; when it returns false a toast is shown.
        if (MissionManager.finishMission(mission)) {
            // do nothing
        } else {
            ToastUtils.showToast("小組件 已完成")
        }
    }

    /**
     * For example, an event with type 2 reloads only a fragment created with newInstance(2).
     */
    fun onEventMainThread(event: WidgetSaveEvent) {
        if (currentSize == event.type) {
            loadData()
        }
    }

}
