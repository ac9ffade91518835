/*
 * A view model that shows one compass and lets the user pick it as the theme. setCompass stores
 * the compass, reads the unlock state from VipManager, then fetches its description over HTTP and
 * loads its image in the background, publishing each result through LiveData. onChangeClick saves
 * and broadcasts the compass when unlocked, otherwise opens the VIP intro. onVipPay only re-reads
 * the unlock state.
 */
package com.velviria.almanac.almanac.luopan.vm

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.push.VipHelper
import vip.VipManager
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.almanac.bean.CompassIntroData
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.bean.Compass
import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.coroutine.other.checkError
import com.velviria.almanac.coroutine.other.onSuccess
import com.velviria.almanac.expansion.findActivity
import com.velviria.almanac.expansion.toJson
import com.velviria.almanac.mvvm.LoadingViewModel
import converter.JsonConverter
import com.lzy.okgo.OkGo
import com.velviria.almanac.utils.Utils
import com.velviria.almanac.util.MmkvStore as PreferenceStore

class CompassIntroVm : LoadingViewModel() {

    val currentCompass = MutableLiveData<Compass>()
    val currentCompassBitmap = MutableLiveData<Bitmap?>()
    val compassIntroData = MutableLiveData<CompassIntroData>()
    val isUnLock = MutableLiveData<Boolean>()


    private fun loadCompassBitmap(compass: Compass) {
        currentCompass.value = compass
        doUILaunch {
            // Glide's submit().get() blocks, so it runs inside doIOResult rather than on the UI
            // coroutine; a null img is loaded as an empty string.
            val bitmapResult = doIOResult {
                Glide.with(Utils.getContext()).asBitmap().load(compass.img ?: "").submit().get()
            }
            onSuccess(bitmapResult) {
                currentCompassBitmap.value = it
            }
        }
    }


    fun loadCompassIntroData() {
        // The tag is read before the coroutine starts, so currentCompass must already be set, as
        // setCompass does.
        val name = currentCompass.value?.tag
        doUILaunch {
            loading()
            val result = doIOResult {
                val url = ApiClient.instance.getFslpHost() + "/luopan/clear/desc"
                val params = HttpParams()
                params.put("name", name)
                val request = OkGo.get<BaseBean<CompassIntroData>>(url).apply {
                    params(params)
                    // Responses may be served from the cache for the rest of the current day.
                    cacheMode(CacheMode.VALID_FOR_TODAY)
                    cacheTime(2)
                    converter(JsonConverter(object : TypeToken<BaseBean<CompassIntroData>>() {}.type))
                }
                val response = request.adapt().execute()
                if (response != null && response.isSuccessful) {
                    return@doIOResult response.data
                }
                // A null response, or a failed one with no error, becomes an UnknownError so the
                // failure still reaches checkError.
                throw response?.error ?: UnknownError()
            }
            onSuccess(result, dataConsumer { compassIntroData.value = it; loadingSuccess() })?.let {
                checkError(it, pullErrorConsumer())
            }
        }
    }

    fun onChangeClick(v: View) {
        val compass = currentCompass.value ?: return
        // Only an explicit true unlocks; null, before setCompass runs, falls through to the VIP
        // intro.
        if (isUnLock.value == true) {
            PreferenceStore.put("COMPASS_THEME", toJson(compass))
            BroadcastManager.sendCompassChange(compass)
            v.findActivity()?.finish()
        } else {
            VipHelper.openVipIntro(v.context)
        }
    }

    fun onVipPay() {
        isUnLock.value = VipManager.hasFengshuiBiaopan()
    }

    fun setCompass(compass: Compass) {
        currentCompass.value = compass
        isUnLock.value = VipManager.hasFengshuiBiaopan()
        // Both loads start independently, so the text and bitmap may arrive in either order.
        loadCompassIntroData()
        loadCompassBitmap(compass)
    }


}
