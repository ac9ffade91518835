/*
 * Lists the saved widgets of one size type and lets the user pick one to bind to a home-screen
 * widget id. The list is read from WidgetDatabase on a disk-IO thread and handed back to the main
 * thread through a Handler message. The "TYPE" extra (default 1) chooses both the title and the
 * query. "WIDGET_ID" (default -1) names the target widget, and with -1 tapping an item does
 * nothing. onNewIntent rereads both extras and reruns initView(viewBinding), which reloads the
 * list. A pick stores the pairing in WidgetIdStore and routes it by type string to a service.
 * After 1.5 s it hides the loading dialog, moves the task to the back and finishes.
 */
package com.velviria.almanac.widget.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import androidx.recyclerview.widget.LinearLayoutManager
import app.widget.empty.DefaultEmptyStatusView
import com.velviria.almanac.base.activity.BaseActivity
import com.velviria.almanac.base.bean.WidgetBean
import com.velviria.almanac.bus.divider.LinearDecoration
import com.velviria.almanac.base.util.AppExecutors
import com.velviria.almanac.dao.WidgetDatabase
import com.velviria.almanac.dialog.LoadingDialog
import com.velviria.almanac.base.ext.getStringById as getResString
import com.velviria.almanac.mvp.base.LoadingView
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.adapter.WidgetListAdapter
import com.velviria.almanac.widget.databinding.AlcActivityWidgetListBinding
import services.AppServices
import oms.mmc.util.LogUtil
import app.util4.WidgetIdStore

class WidgetListActivity : BaseActivity<AlcActivityWidgetListBinding>(), LoadingView {
    /**
     * Lazy, so the adapter is built on first use in initView(viewBinding), after the TYPE extra
     * has been read into currentType.
     */
    private val adapter by lazy {
        WidgetListAdapter(currentType) { selectWidget(it) }
    }
    private var currentType = 0
    private var currentWidgetId = -1

    private var emptyView: DefaultEmptyStatusView = DefaultEmptyStatusView()
    /**
     * Created while the activity initialises on the main thread, so handleMessage runs there. It
     * does not check msg.what; a null list is passed to resetNotify and then shows the empty tip.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val list = msg.obj as MutableList<WidgetBean>?
            adapter.resetNotify(list)
            viewBinding.statusView.showContent()
            // The content is shown first and then replaced by the empty state when the query
            // returned nothing.
            if (list.isNullOrEmpty()) {
                viewBinding.statusView.showEmpty(ResourceUtils.getString(R.string.alc_widget_empty_tip))
            }
        }
    }
    override var loadingDialog: LoadingDialog? = null

    /**
     * 根据类型显示标题
     */
    private fun getTypeTitle(type: Int): String {
        // 1, 2 and 3 pick their own size strings; any other value, such as 0 or 4, falls back to
        // alc_wdt_size_l.
        return when (type) {
            1 -> getResString(R.string.alc_wdt_size_xs)
            2 -> getResString(R.string.alc_wdt_size_mh)
            3 -> getResString(R.string.alc_wdt_size_s)
            else -> getResString(R.string.alc_wdt_size_l)
        }
    }

    /**
     * 加载限定类型数据
     */
    private fun loadData() {
        // The database query runs off the main thread; only the resulting list crosses back, as
        // msg.obj.
        AppExecutors.getInstance().diskIO().execute {
            val dataList =
                WidgetDatabase.getInstance(this).getWidgetsBySize(currentType)
            val msg = Message.obtain()
            msg.obj = dataList
            msg.what = 10
            handler.sendMessage(msg)
        }
    }

    override fun initData(viewBinding: AlcActivityWidgetListBinding) = Unit

    override fun initListener(viewBinding: AlcActivityWidgetListBinding) = Unit

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending list message so a query that finishes after destroy does not update the
        // views.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent gives the same defaults as missing extras: -1 and 1.
        currentWidgetId = intent?.getIntExtra("WIDGET_ID", -1) ?: -1
        currentType = intent?.getIntExtra("TYPE", 1) ?: 1
        initView(viewBinding)
    }

    override fun bindView(): AlcActivityWidgetListBinding {
        return AlcActivityWidgetListBinding.inflate(layoutInflater)
    }

    /**
     * The extras are read before super.initView() so currentType and currentWidgetId are set
     * before the base setup runs.
     */
    override fun initView() {
        currentWidgetId = intent.getIntExtra("WIDGET_ID", -1)
        currentType = intent.getIntExtra("TYPE", 1)
        super.initView()
    }

    override fun initView(viewBinding: AlcActivityWidgetListBinding) {
        viewBinding.titleBar.setBarTitle(getTypeTitle(currentType))
        viewBinding.titleBar.setLeftIconClick {
            finish()
        }
        viewBinding.titleBar.setRightMenu("更多組件")
        // Opens WidgetActivity carrying the current type and closes this list; the retry button
        // below does the same.
        viewBinding.titleBar.setRightMenuClick {
            val intent = Intent(this, WidgetActivity::class.java)
            intent.putExtra("TYPE", currentType)
            startActivity(intent)
            finish()
        }
        viewBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvList.addItemDecoration(
            LinearDecoration().setBorderBottom(1f).setColor(Color.parseColor("#E8E8E8"))
        )
        viewBinding.rvList.adapter = adapter
        viewBinding.statusView.setEmptyStatus(emptyView)
        viewBinding.statusView.setOnRetryClickListener {
            val intent = Intent(this, WidgetActivity::class.java)
            intent.putExtra("TYPE", currentType)
            startActivity(intent)
            finish()
        }
        loadData()
    }

    private fun selectWidget(item: WidgetBean?) {
        try {
            // Only a launch with a real widget id binds anything; without one, taps are ignored.
            if (currentWidgetId != -1) {
                showLoadingDialog()
                // Example: with widget id 42 and item id 7, this stores (42, 7) and then
                // addWidgetId(7, 42). A null item or id stores -1 instead.
                WidgetIdStore.saveWidgetGroupId(currentWidgetId, item?.id ?: -1)
                WidgetIdStore.addWidgetId(item?.id ?: -1, currentWidgetId)
                updateWidget(item?.type, item?.id ?: -1, currentWidgetId)
                // The 1500 ms delay keeps the loading dialog visible before the task moves to the
                // back and the activity finishes.
                Handler().postDelayed({
                    dismissLoadingDialog()
                    moveTaskToBack(true)
                    finish()
                }, 1500)
            }
        } catch (e: Exception) {
            LogUtil.d(WidgetListActivity::class.java.name, e)
        }
    }

    // Hands the widget binding to the module that owns this widget type
    private fun updateWidget(type: String?, id: Int, widgetId: Int) {
        // The first matching substring wins, so order matters. "qfky_ddfy_s_x" passes the earlier
        // checks and reaches updateDdfySWidget. A null type or a type with no match updates
        // nothing.
        if (type?.contains("qfky_qfmd_mv") == true) {
            AppServices.getInstance().getQfkyService().updateQfmdMediumWidget(this, id, widgetId)
        }
        else if (type?.contains("qfky_qfmd_s") == true) {
            AppServices.getInstance().getQfkyService().updateQfmdSmallWidget(this, id, widgetId)
        }
        else if (type?.contains("ys_sxyc") == true) {
            AppServices.getInstance().getShengXiaoService().updateWidget(this, id, widgetId)
        }
        else if (type?.contains("gj_dzmy") == true) {
            AppServices.getInstance().widgetProvider.startWoodFishWorker(this, id, widgetId)
        }
        else if (type?.contains("ys_bzpp") == true) {
            AppServices.getInstance().getBaZiService().updateWidget(this, id, widgetId)
        }
        else if (type?.contains("ys_zwds") == true) {
            AppServices.getInstance().getZiWeiService().updateWidget(this, id, widgetId)
        }
        else if (type?.contains("qfky_ddfy_mv") == true) {
            AppServices.getInstance().getQfkyService().updateDdfyMediumWidget(this, id, widgetId)
        }
        else if (type?.contains("qfky_ddfy_s") == true) {
            AppServices.getInstance().getQfkyService().updateDdfySWidget(this, id, widgetId)
        }
        else if (type?.contains("gj_mylq") == true) {
            AppServices.getInstance().getGarraTixService().updateWidget(this, id, widgetId)
        }
        else if (type?.contains("qfky_qft") == true) {
            AppServices.getInstance().getQfkyService().updateQftWidget(this, id, widgetId)
        }
    }

    /**
     * Supplies this activity as the Context that LoadingView needs.
     */
    override val iContext: Context
        get() = this
}
