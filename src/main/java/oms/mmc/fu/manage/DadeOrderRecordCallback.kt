/*
 * Bridges the pay library's callback to a coroutine: a non-null result resumes the waiting
 * continuation with the model, while null resumes it with a RuntimeException, so the suspended
 * caller throws.
 */
package oms.mmc.fu.manage

import com.talvavan.pay.ResultCallback
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ResultModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DadeOrderRecordCallback(private val continuation: Continuation<ResultModel<RecordModel>>) :
    ResultCallback<ResultModel<RecordModel>> {
    override fun onResult(model: ResultModel<RecordModel>?) {
        if (model != null) {
            continuation.resume(model)
        } else {
            continuation.resumeWithException(RuntimeException("请求大德符咒服务项记录失败！"))
        }
    }
}
