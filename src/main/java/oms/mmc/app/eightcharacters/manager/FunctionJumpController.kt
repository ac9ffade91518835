/*
 * Routes navigation requests to in-app screens through one lazily created shared instance.
 * openAdContent picks a path from the ad's contentType: it opens a web page, parses JSON content
 * into a module name and data, or starts an activity named by its class. Module names reach
 * dispatchModule, which maps each of four names to its activity. The data travels as a "tab" or
 * "year" extra. openModule is dispatchModule with empty data, so no extra is added.
 */
package oms.mmc.app.eightcharacters.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.talvavan.pay.ToastUtils
import oms.mmc.app.eightcharacters.R
import oms.mmc.app.eightcharacters.activity.GeRenFenxiActivity
import oms.mmc.app.eightcharacters.activity.KaiYunShiXunActivity
import oms.mmc.app.eightcharacters.activity.PaiPanActivity
import oms.mmc.app.eightcharacters.activity.WebBrowserActivity
import oms.mmc.app.eightcharacters.activity.YunChengZhiDaoActivity
import oms.mmc.app.eightcharacters.entity.CalraVioAdBean
import oms.mmc.app.eightcharacters.utils.BaZiWebParams
import org.json.JSONObject

/**
 * The private constructor means callers must go through instance, so every caller shares the same
 * controller.
 */
class FunctionJumpController private constructor() {
    companion object {
        /**
         * 获取单例
         */
        @JvmStatic
        val instance: FunctionJumpController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FunctionJumpController() }
    }
    //运程指导
    private fun openYunChengZhiDao(context: Context, tab:String?) {
        val intent = Intent(context, YunChengZhiDaoActivity::class.java)
        // A null or empty tab leaves the extra out entirely, so the activity finds no "tab" key
        // rather than an empty string.
        if (!TextUtils.isEmpty(tab)){
            intent.putExtra("tab", tab)
        }
        context.startActivity(intent)
    }

    //个人分析
    private fun openPersonalAnalysis(context: Context, tab:String?) {
        val intent = Intent(context, GeRenFenxiActivity::class.java)
        if (!TextUtils.isEmpty(tab)){
            intent.putExtra("tab", tab)
        }
        context.startActivity(intent)
    }

    //四柱牌盘
    private fun openPaiPan(context: Context, tab:String?) {
        val intent = Intent(context, PaiPanActivity::class.java)
        if (!TextUtils.isEmpty(tab)){
            intent.putExtra("tab", tab)
        }
        context.startActivity(intent)
    }

    //流年运势
    private fun openYearFortune(context: Context, year: String?) {
        val intent = Intent(context, KaiYunShiXunActivity::class.java)
        // Same rule as the tab extras: an empty year adds no "year" key.
        if (!TextUtils.isEmpty(year)){
            intent.putExtra("year", year)
        }
        context.startActivity(intent)
    }

    //打开网页
    fun openBrowser(context: Context, url: String, title: String? = null) {
        // 1. 创建 WebIntentParams 对象
        val params = BaZiWebParams.createWebParams(true)

        // 2. 设置 URL
        params.setUrl(url)

        // 3. 设置标题
        params.setTitle(title)

        // 4. 打开网页
        WebBrowserActivity.goBrowser(context, params)

    }
    fun openAdContent(activity: Activity, calraVioAdBean: CalraVioAdBean) {
        // contentType is matched exactly against three values; any other value, including one in
        // different case, falls through to the unsupported toast.
        if (calraVioAdBean.contentType == "internal-url") {
            //内链webview
            openBrowser(activity, calraVioAdBean.content, calraVioAdBean.title)
        } else if (calraVioAdBean.contentType == "model") {
            //内链模块
            try {
                // Malformed JSON throws here and is caught below, so nothing opens and no toast is
                // shown.
                val jsonObject = JSONObject(calraVioAdBean.content)
                // Content without "modulename" is ignored silently.
                if (jsonObject.has("modulename")) {
                    val moduleName = jsonObject.getString("modulename")

                    // 提取 data
                    val data = jsonObject.optString("data", "") // 如果 "data" 不存在，optString 返回 ""
                    // For example, {"modulename":"bazi_paipan","data":"x"} opens PaiPanActivity
                    // with tab "x".
                    dispatchModule(activity, moduleName, data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (calraVioAdBean.contentType.equals("app")) {
            //内链应用
            //检查类是否存在并启动对应的activity
            try {
                // A name the app's class loader cannot find throws ClassNotFoundException. Launch
                // is then skipped, and the same catch covers a failed startActivity.
                Class.forName(calraVioAdBean.content) // 检查类是否存在
                val scheme_intent = Intent()
                scheme_intent.setClassName(activity, calraVioAdBean.content)
                activity.startActivity(scheme_intent)
            } catch (e: Exception) {
                // 类不存在或无法启动
                e.printStackTrace()
            }
        } else {
            ToastUtils.showToast(activity, activity.getString(R.string.ziwei_function_not_support))
        }
    }

    fun openModule(context: Context?, moduleName: String) {
        // data 传空字符串
        dispatchModule(context, moduleName, "")
    }

    fun dispatchModule(context: Context?, moduleName: String, data: String) {
        // A null context makes every dispatch a silent no-op.
        if (context == null) {
            return
        }

        // Unknown module names do nothing, with no toast, unlike the unsupported branch in
        // openAdContent.
        when (moduleName) {
            // --- 主模块 ---
            "bazi_paipan" -> {
                // 四柱牌盘
                openPaiPan(context, data)
            }
            "bazi_fortune" -> {
                // 运程指导
                // 打开 YunChengZhiDaoActivity 并传递 data
                openYunChengZhiDao(context, data)
            }
            "bazi_analysis" -> {
                // 个人分析
                // 打开 GeRenFenxiActivity 并传递 data
                openPersonalAnalysis(context, data)
            }
            "bazi_video" -> {
                // 流年运势
                // 打开 KaiYunShiXunActivity 并传递 data (年份)
                openYearFortune(context, data)
            }
        }
    }
}
