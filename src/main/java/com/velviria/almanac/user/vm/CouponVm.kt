/*
 * Loads the current user's coupon list into itemListData. loadData runs in a UI coroutine and
 * calls getCouponListData inside doIOResult. getCouponListData wraps the callback-based
 * PayHttpApi.fetchCouponsByExtend call as a suspend call. CouponListCallback then resumes that
 * call with the list, or fails it with DataCheckException.
 */
package com.velviria.almanac.user.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.ResultCallback
import com.talvavan.pay.http.PayHttpApi
import com.talvavan.pay.model.CouponModel
import com.velviria.almanac.coroutine.other.onCheckError
import com.velviria.almanac.coroutine.other.onCheckSuccess
import com.velviria.almanac.mvp.exception.DataCheckException
import com.velviria.almanac.mvvm.LoadingViewModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import login.UserSession
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CouponVm : LoadingViewModel() {
    val itemListData = MutableLiveData<List<CouponModel>>()

    /**
     * When isPull is true, no loading state is shown. isRefresh and isPull are only passed on to
     * pullSuccess.
     */
    fun loadData(activity: Activity, isRefresh: Boolean, isPull: Boolean) {
        doUILaunch {
            if (!isPull) loading()
            doIOResult {
                getCouponListData(activity)
            }.onCheckSuccess {
                // The result is copied into a new ArrayList, so itemListData never holds the list
                // instance that came from the callback.
                val list = arrayListOf<CouponModel>()
                list.addAll(it)
                itemListData.value = list
                // The third argument is always false here, whatever the size of the list.
                pullSuccess(isRefresh, isPull, false)
            }?.onCheckError(pullErrorConsumer())
        }
    }

    /**
     * 列表数据请求
     */
    private suspend fun getCouponListData(activity: Activity) = suspendCancellableCoroutine<List<CouponModel>> { cont->
        PayHttpApi.fetchCouponsByExtend(activity, "CouponVm", UserSession.getInstance().userInfo?.userCenterId ?: "", "4", null, null, null, "2030", CouponListCallback(cont))
    }

    /**
     * The isActive checks let only one resume through. After the first resume, or after the
     * coroutine is cancelled, any later onResult is ignored.
     */
    private class CouponListCallback(private val cont: CancellableContinuation<List<CouponModel>>): ResultCallback<List<CouponModel>> {
        override fun onResult(t: List<CouponModel>?) {
            deliverList(t)
        }

        private fun deliverList(list: List<CouponModel>?) {
            list?.let {
                if (cont.isActive) cont.resume(it)
            } ?: run {
                // A null result is not passed on; it fails the suspended call with
                // DataCheckException instead.
                if (cont.isActive) cont.resumeWithException(DataCheckException())
            }
        }

    }

}
