package com.velviria.almanac.base.service

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import services.AppServices

/**
 * 根据输入的 TYPE 更新对应的小组件，只处理第一个匹配的类型。
 */
class WidgetUpdateWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {


    /**
     * Matching uses contains in a fixed order and stops at the first hit, so a prefix key placed
     * earlier would capture a longer one. Unknown types do nothing. Every update passes -1 as its
     * third argument.
     */
    private fun updateWidget(id: Int, resultSign: String?) {
        if (resultSign?.contains("ys_sxyc") == true) {
            AppServices.getInstance().getShengXiaoService().updateWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("qfky_qfmd_mv") == true) {
            AppServices.getInstance().getQfkyService().updateQfmdMediumWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("qfky_qfmd_s") == true) {
            AppServices.getInstance().getQfkyService().updateQfmdSmallWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("qfky_ddfy_mv") == true) {
            AppServices.getInstance().getQfkyService().updateDdfyMediumWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("qfky_ddfy_s") == true) {
            AppServices.getInstance().getQfkyService().updateDdfySWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("ys_bzpp") == true) {
            AppServices.getInstance().getBaZiService().updateWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("ys_zwds") == true) {
            AppServices.getInstance().getZiWeiService().updateWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("qfky_qft") == true) {
            AppServices.getInstance().getQfkyService().updateQftWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("gj_mylq") == true) {
            AppServices.getInstance().getGarraTixProvider().updateWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("gj_dzmy") == true) {
            AppServices.getInstance().widgetProvider.startWoodFishWorker(applicationContext, id, -1)
        } else if (resultSign?.contains("rl_hltq_m") == true) {
            AppServices.getInstance().widgetProvider.startWeatherWidgetWorker(applicationContext, id, -1)
        } else if (resultSign?.contains("ztl_zl_mv") == true) {
            AppServices.getInstance().widgetProvider.startWeek4x2Worker(applicationContext, id, -1)
        } else if (resultSign?.contains("rl_mrrl_s") == true) {
            AppServices.getInstance().widgetProvider.startCalendar2x2Worker(applicationContext, id, -1)
        } else if (resultSign?.contains("rl_jrhl") == true) {
            AppServices.getInstance().widgetProvider.startHuangLi4x4Worker(applicationContext, id, -1)
        } else if (resultSign?.contains("nl_2x3") == true) {
            AppServices.getInstance().widgetProvider.startLunar2x3Worker(applicationContext, id, -1)
        } else if (resultSign?.contains("nl_4x3") == true) {
            AppServices.getInstance().widgetProvider.startLunar4x3Worker(applicationContext, id, -1)
        } else if (resultSign?.contains("rl_yl_l") == true) {
            AppServices.getInstance().widgetProvider.startCalendar4x4Worker(applicationContext, id, -1)
        } else if (resultSign?.contains("rl_jryj") == true) {
            AppServices.getInstance().widgetProvider.startYiJi2x2Worker(applicationContext, id, -1)
        }

    }

    override fun doWork(): Result {
        val id = inputData.getInt("ID", -1)
        val resultSign = inputData.getString("TYPE")
        // Both a real id and a non-blank TYPE are needed; if either is missing the worker fails
        // without touching any widget.
        if (id != -1 && resultSign.isNullOrBlank().not()) {
            // Success is returned whenever a type was given, even if no branch matched it.
            updateWidget(id, resultSign)
            return Result.success()
        }
        return Result.failure()
    }
}
