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
            AppServices.getInstance().ysSxycService().updateWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("qfky_qfmd_mv") == true) {
            AppServices.getInstance().qfkyService().updateQfmdMvWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("qfky_qfmd_s") == true) {
            AppServices.getInstance().qfkyService().updateQfmdSWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("qfky_ddfy_mv") == true) {
            AppServices.getInstance().qfkyService().updateDdfyMvWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("qfky_ddfy_s") == true) {
            AppServices.getInstance().qfkyService().updateDdfySWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("ys_bzpp") == true) {
            AppServices.getInstance().ysBzppService().updateWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("ys_zwds") == true) {
            AppServices.getInstance().ysZwdsService().updateWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("qfky_qft") == true) {
            AppServices.getInstance().qfkyService().updateQftWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("gj_mylq") == true) {
            AppServices.getInstance().gjMylqService().updateWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("gj_dzmy") == true) {
            AppServices.getInstance().almanacService().updateDzmyWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("rl_hltq_m") == true) {
            AppServices.getInstance().almanacService().updateHltqMWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("ztl_zl_mv") == true) {
            AppServices.getInstance().almanacService().updateZlMvWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("rl_mrrl_s") == true) {
            AppServices.getInstance().almanacService().updateMrrlSWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("rl_jrhl") == true) {
            AppServices.getInstance().almanacService().updateJrhlWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("nl_2x3") == true) {
            AppServices.getInstance().almanacService().updateNl2x3Widget(applicationContext, id, -1)
        } else if (resultSign?.contains("nl_4x3") == true) {
            AppServices.getInstance().almanacService().updateNl4x3Widget(applicationContext, id, -1)
        } else if (resultSign?.contains("rl_yl_l") == true) {
            AppServices.getInstance().almanacService().updateYlLWidget(applicationContext, id, -1)
        } else if (resultSign?.contains("rl_jryj") == true) {
            AppServices.getInstance().almanacService().updateJryjWidget(applicationContext, id, -1)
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
