/*
 * Call initView before setMessage.
 */
package com.velviria.almanac.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

import com.velviria.almanac.base.R
import com.velviria.almanac.base.databinding.BaseLayoutStatusLoadingBinding

import kotlinx.coroutines.Job

/**
 * 加载对话框：转圈和一行文字。取消对话框时，交给它的任务一并取消。
 */
class LoadingDialog(context: Context) : Dialog(context) {

    private var binding: BaseLayoutStatusLoadingBinding? = null
    private var job: Job? = null

    init {
        // A cancel comes from back, an outside touch or cancel(); dismiss() alone does not cancel
        // the job.
        setOnCancelListener { job?.cancel() }
    }

    fun initView() {
        // Inflates only once, so repeated calls keep the same view.
        if (binding == null) {
            binding = BaseLayoutStatusLoadingBinding.inflate(LayoutInflater.from(context))
            setContentView(binding!!.root)
        }
    }

    /**
     * null 时显示默认的“加载中”
     */
    fun setMessage(msg: String?) {
        // Before initView the binding is null and this call does nothing.
        binding?.tvLoading?.text = msg ?: context.getString(R.string.base_status_loading)
    }

    fun setJob(job: Job?) {
        this.job = job
    }
}
