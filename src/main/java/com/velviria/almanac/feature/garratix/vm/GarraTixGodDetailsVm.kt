/*
 * Loads two groups of GarraTixDetailX entries from the server, exposes them through LiveData, and
 * picks one as the current entry by product id. loadData must succeed first, because doSignAnim
 * does nothing until mCurBean holds an entry. doSignAnim draws a random number within that entry's
 * min and max and publishes it as text in mSignNum. It then plays a chained animation on three
 * views, and when the animation ends, saveSign posts the number and product id and opens
 * GarraTixDecodeActivity. Apart from that, doLightAnim keeps one looping rotation in mLightAnim,
 * which onCleared stops.
 */
package com.velviria.almanac.feature.garratix.vm

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.base.ext.getStringById as getString
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.garratix.bean.GarraTixData
import com.velviria.almanac.feature.garratix.bean.GarraTixDetail
import com.velviria.almanac.feature.garratix.bean.GarraTixDetailX
import com.velviria.almanac.feature.garratix.ui.GarraTixDecodeActivity
import com.velviria.almanac.manager.VersionManager
import com.velviria.almanac.mvvm.LoadingViewModel
import converter.JsonConverter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.random.Random
import kotlinx.coroutines.suspendCancellableCoroutine
import com.lzy.okgo.OkGo
import util.dp2px
import util.toChinese

class GarraTixGodDetailsVm : LoadingViewModel() {

    val mOldList = MutableLiveData<List<GarraTixDetailX>?>()
    val mNewList = MutableLiveData<List<GarraTixDetailX>?>()
    /**
     * Only checkCurrentGod writes this. When it finds no entry, the field keeps its earlier value,
     * which is null before the first successful load.
     */
    val mCurBean = MutableLiveData<GarraTixDetailX?>()
    val mSignNum = MutableLiveData<String?>()
    /**
     * Stays false until loadData succeeds, then holds the VersionManager check for version 3.
     */
    val mIsOldUser = MutableLiveData<Boolean>(false)
    private var mRandom = Random(System.currentTimeMillis())
    /**
     * Kept so that a new doLightAnim call and onCleared can cancel the running loop.
     */
    private var mLightAnim: ObjectAnimator? = null

    /**
     * The list is chosen by isOldUser. The entry whose product_id equals productId wins, and
     * otherwise the first one is used: with ids [a, b], "b" gives b and "z" gives a. A null list
     * leaves mCurBean as it was. An empty list makes get(0) throw, and the empty catch swallows
     * that, so mCurBean is again left unchanged.
     */
    private fun checkCurrentGod(productId: String?, isOldUser: Boolean, oldList: List<GarraTixDetailX>?, newList: List<GarraTixDetailX>?) {
        try {

            val bean = if (isOldUser) {
                getGodForType(oldList, productId) ?: oldList?.get(0)
            } else {
                getGodForType(newList, productId) ?: newList?.get(0)
            }
            if (bean != null) {
                mCurBean.value = bean
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Linear scan where the first match wins among duplicates. A null productId matches an entry
     * whose product_id is null.
     */
    private fun getGodForType(list: List<GarraTixDetailX>?, productId: String?): GarraTixDetailX? {
        list ?: return null
        for (bean in list) {
            if (bean.product_id == productId) {
                return bean
            }
        }

        return null
    }

    /**
     * Flattens every group's inner list into one list, in order. A null outer list or a null inner
     * list adds nothing.
     */
    private fun getGarraTixGods(listDetail: List<GarraTixDetail>?): List<GarraTixDetailX> {
        val list = ArrayList<GarraTixDetailX>()
        listDetail?.forEach {
            it.list?.let { list2 ->
                list.addAll(list2)
            }
        }
        return list
    }

    /**
     * Runs behind a loading dialog with the save tips text. The request posts type, num and an
     * empty orderId.
     */
    private fun saveSign(context: Context, signCount: Int, signType: String?) {
        showLoadingDialog(doUILaunch {
            val data = doIOResult {
                val params = HttpParams().apply {
                    put("type", signType)
                    put("num", signCount)
                    put("orderId", "")
                }
                val request = OkGo.post<BaseBean<Any>>(ApiClient.instance.getAppV3Host() + "/qianwen/record")
                suspendCancellableCoroutine<BaseBean<Any>> { continuation ->
                    val type = object : TypeToken<BaseBean<Any>>() {}.type
                    request.params(params)
                    request.converter(JsonConverter<BaseBean<Any>>(type))
                    // execute() is a blocking call on the IO dispatcher. Success resumes with the
                    // parsed body, and any other outcome resumes with the response's error, or
                    // UnknownError when there is none.
                    val response = request.adapt().execute()
                    if (response != null && response.isSuccessful) {
                        continuation.resume(response.getData())
                    } else {
                        continuation.resumeWithException(response?.error ?: UnknownError())
                    }
                }
            }
            // On success the dialog is closed before the decode screen opens with the same count
            // and type. Errors go to errorConsumer.
            data.handleResult(httpCheckConsumer {
                dismissLoadingDialog()

                GarraTixDecodeActivity.start(context, signCount, signType)
            }, errorConsumer())
        }, true, getString(R.string.garratix_save_tips))
    }

    /**
     * Spins the view a full turn every 3.5 s at constant speed, until it is started again or the
     * view model is cleared.
     */
    fun doLightAnim(animView: View) {
        // Cancelling first keeps repeated calls from stacking two endless animators.
        mLightAnim?.cancel()
        mLightAnim = ObjectAnimator.ofFloat(animView, View.ROTATION, 0f, 360f).apply {
            duration = 3500
            interpolator = LinearInterpolator()
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            start()
        }

    }

    override fun onCleared() {
        mLightAnim?.cancel()
        mLightAnim = null
        super.onCleared()
    }

    /**
     * The steps run one after another: viewQt fades in while scaling up (0.5 s), then it shakes (3
     * s). Next viewQ fades in (0.5 s), then viewQt fades out while viewQ rises to -120 dp (1 s,
     * limited by stand). Last, viewQ moves to -60 dp and grows to 1.4x (2 s). In total the run
     * takes about 7 s.
     */
    fun doSignAnim(viewQt: View, viewQ: View, viewBtn: View) {
        val bean = mCurBean.value ?: return
        // The lot is drawn from min through max, both included: with min 1 and max 100 it yields
        // 1..100. A missing bound counts as 0, and nextInt throws when max is below min.
        val signNum = mRandom.nextInt(bean.min ?: 0, (bean.max ?: 0) + 1)
        //签文
        mSignNum.value = viewQ.context.getString(R.string.garratix_gods_for_qian, signNum.toChinese())

        viewQt.visibility = View.VISIBLE
        viewQt.alpha = 0f

        viewQ.visibility = View.VISIBLE
        viewQ.alpha = 0f

        // The button stays hidden for the whole run and appears again only in onAnimationEnd.
        viewBtn.visibility = View.GONE

        //立起
        val stand = ObjectAnimator.ofFloat(viewQ, View.TRANSLATION_Y, 0f, dp2px(-120f)).apply {
            duration = 1000
        }
        //上升
        val up = ObjectAnimator.ofFloat(viewQ, View.TRANSLATION_Y, dp2px(-120f), dp2px(-60f)).apply {
            duration = 2000
        }
        //放大
        val scaleX = ObjectAnimator.ofFloat(viewQ, View.SCALE_X, 1f, 1.4f).apply {
            duration = 2000
        }

        val scaleY = ObjectAnimator.ofFloat(viewQ, View.SCALE_Y, 1f, 1.4f).apply {
            duration = 2000
        }

        val alphaFirst = ObjectAnimator.ofFloat(viewQ, View.ALPHA, 0f, 1f).apply {
            duration = 500
        }

        val alpha1 = ObjectAnimator.ofFloat(viewQt, View.ALPHA, 0f, 1f).apply {
            duration = 500
        }

        val alpha2 = ObjectAnimator.ofFloat(viewQt, View.ALPHA, 1f, 0f).apply {
            duration = 500
        }

        val scale1X = ObjectAnimator.ofFloat(viewQt, View.SCALE_X, 0.5f, 1f).apply {
            duration = 500
        }

        val scale1Y = ObjectAnimator.ofFloat(viewQt, View.SCALE_Y, 0.5f, 1f).apply {
            duration = 500
        }

        val shakeZ = ObjectAnimator.ofFloat(
            viewQt,
            View.ROTATION,
            0f, -30f, 30f, -30f, 30f, 0f
        ).apply {
            duration = 3000
        }

        val set1 = AnimatorSet().apply {
            playTogether(alpha1, scale1X, scale1Y)
        }

        val set = AnimatorSet()

        val set2 = AnimatorSet()

        val set3 = AnimatorSet()

        set3.playTogether(up, scaleX, scaleY)
        set2.playTogether(alpha2, stand)
        // Each entry in the sequence starts only when the one before it has finished, and set2 and
        // set3 run their own members in parallel.
        set.playSequentially(set1, shakeZ, alphaFirst, set2, set3)

        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Android also calls onAnimationEnd after a cancel, so the save runs in that case too.
            override fun onAnimationEnd(animation: Animator) {
                viewBtn.visibility = View.VISIBLE
                viewQt.visibility = View.GONE
                viewQ.visibility = View.GONE
                // signNum and bean were captured when the run started, so a change to mCurBean
                // during the animation does not affect what is saved.
                saveSign(viewBtn.context, signNum, bean.product_id)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        set.start()
    }

    /**
     * type is the product id used to choose the current entry once the lists arrive. Failures go
     * to pullErrorConsumer.
     */
    fun loadData(type: String?): Unit {
        doUILaunch {

            val data = doIOResult {
                val params = HttpParams().apply {
                    put("version", "v2")
                }
                val request = OkGo.get<BaseBean<GarraTixData>>(ApiClient.instance.getAppV3Host() + "/garratix/list")
                suspendCancellableCoroutine<BaseBean<GarraTixData>> { continuation ->
                    val tokenType = object : TypeToken<BaseBean<GarraTixData>>() {}.type
                    request.params(params)
                    request.converter(JsonConverter<BaseBean<GarraTixData>>(tokenType))
                    val response = request.adapt().execute()
                    if (response != null && response.isSuccessful) {
                        continuation.resume(response.getData())
                    } else {
                        continuation.resumeWithException(response?.error ?: UnknownError())
                    }
                }
            }
            data.handleResult(dataConsumer {
                // These locals shadow the LiveData fields, which is why the three lines below
                // qualify the fields with this@.
                val mOldList = getGarraTixGods(it.lao)
                val mNewList = getGarraTixGods(it.xin)
                // This value chooses the list for checkCurrentGod, and the same check is posted to
                // mIsOldUser.
                val isOldUser = VersionManager.instance.isVersionAtLeast(3)
                this@GarraTixGodDetailsVm.mOldList.value = mOldList
                this@GarraTixGodDetailsVm.mNewList.value = mNewList
                this@GarraTixGodDetailsVm.mIsOldUser.value = VersionManager.instance.isVersionAtLeast(3)
                loadingSuccess()
                // This runs after the lists are posted, so observers receive both lists before
                // mCurBean changes.
                checkCurrentGod(type, isOldUser, mOldList, mNewList)
            }, pullErrorConsumer())

        }
    }
}
