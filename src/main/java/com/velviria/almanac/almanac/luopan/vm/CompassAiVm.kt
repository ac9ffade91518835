/*
 * Backs the compass screen: it fetches an encrypted list of compass ring definitions, splits it
 * into four direction entries and the remaining ring entries, and publishes both through LiveData.
 * Each heading change passed to onDegreeChange rewrites every entry's itemPos for that heading and
 * its itemLoc for the opposite heading, using the entry's rule to pick a label, then re-posts the
 * lists so observers redraw. getDirectionText reads those cached labels, so it has content only
 * after loadCompassParseData succeeds and onDegreeChange has run. Separately, picking a compass
 * loads its image into a bitmap, and savePicture requests storage permissions before writing a
 * snapshot of a view to the gallery.
 */
package com.velviria.almanac.almanac.luopan.vm

import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.bean.CompassParseData
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.bean.Compass
import com.velviria.almanac.coroutine.other.onCheckError
import com.velviria.almanac.coroutine.other.onCheckSuccess
import com.velviria.almanac.expansion.getActivity
import com.velviria.almanac.base.ext.showToast
import com.velviria.almanac.expansion.showToastRes
import com.velviria.almanac.mvp.exception.DataCheckException
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.system.MultiplePermissionsLauncher
import com.velviria.almanac.utils.Utils
import converter.JsonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import media.MediaFileHelper
import com.lzy.okgo.OkGo
import oms.mmc.util.CryptUtil
import java.io.BufferedOutputStream
import java.io.OutputStream
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.floor

class CompassAiVm : LoadingViewModel() {

    val currentCompass = MutableLiveData<Compass>()
    val currentCompassBitmap = MutableLiveData<Bitmap>()
    val compassAnalyseData = MutableLiveData<List<CompassParseData>>()
    /**
     * Holds the first four entries of the fetched list; it is private and is read only through
     * getDirectionText.
     */
    private val directionAnalyseData = MutableLiveData<List<CompassParseData>>()

    /**
     * Android 13 and later use the media-image permission; older releases need the external
     * storage read and write pair instead.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
        )
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    }

    /**
     * Maps a heading to a label using the entry's rule ("step", "step_and_range" or "range"); an
     * unknown rule, an index outside the item list or any thrown exception all yield the fallback
     * text.
     */
    private fun getItemFromDegree(
        degree: Float,
        parseData: CompassParseData
    ): String {
        return when (parseData.rule) {
            "step" -> {
                try {
                    parseData.items.getOrNull(
                        getStepRuleIndex(
                            degree,
                            parseData.start,
                            parseData.step
                        )
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                } ?: "未知"
            }
            "step_and_range" -> {
                val stepItem = try {
                    parseData.items.getOrNull(
                        getStepRuleIndex(
                            degree,
                            parseData.start,
                            parseData.step
                        )
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                } ?: "未知"
                val realDegree = if (degree < parseData.start) {
                    degree + parseData.start
                } else {
                    (degree - parseData.start) % parseData.step
                }
                val rangeItem = try {
                    parseData.range_items.getOrNull(
                        getRangeRuleIndex(
                            realDegree,
                            parseData.range
                        )
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                } ?: "未知"
                "$stepItem $rangeItem"
            }
            "range" -> {
                try {
                    parseData.range_items.getOrNull(getRangeRuleIndex(degree, parseData.range))
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                } ?: "未知"
            }

            else -> "未知"
        }
    }

    /**
     * With start 0 the circle splits into equal steps from north: step 45 and degree 100 give
     * floor(2.22) = 2. With a nonzero start, the segment straddling 0 gets index 0 and the rest
     * are counted from start: start 22.5, step 45 and degree 100 give floor(77.5 / 45) + 1 = 2,
     * while degree 10 or 340 gives 0.
     */
    private fun getStepRuleIndex(degree: Float, start: Float, step: Float): Int {
        return if (start == 0f) {
            floor(degree / step).toInt()
        } else {
            if (degree < start || degree >= 360 - start) {
                0
            } else {
                floor((degree - start) / step).toInt() + 1
            }
        }
    }

    // Index of the range segment before the first bound greater than the degree; 0 if none is greater
    private fun getRangeRuleIndex(degree: Float, range: List<Float>): Int {
        // The search stops at the first bound greater than the degree, so bounds are read as
        // ascending; a degree below the first bound returns -1, which getOrNull at the call sites
        // turns into the fallback text. Example: bounds [0, 90, 180] with degree 100 return 1.
        range.forEachIndexed { index, bound ->
            if (degree < bound) {
                return index - 1
            }
        }
        return 0
    }


    /**
     * Builds the label for direction entry i from the itemPos cached by onDegreeChange: entry 0
     * appends the heading, entry 1 appends the opposite heading, and other entries show only the
     * label. An index past the list throws inside the try, so the result is null.
     */
    fun getDirectionText(degree: Float, i: Int): String? {
        return try {
            val parseData = directionAnalyseData.value?.get(i)
            when (i) {
                0 -> {
                    "${parseData?.itemPos}${"  "}${getNoMoreThanTwoDigits(degree)}°"
                }
                1 -> {
                    // Opposite bearing: 200 becomes 20 and 90 becomes 270.
                    val degree = (if (degree > 180f) {
                        degree - 180f
                    } else degree + 180f)
                    "${parseData?.itemPos}${"  "}${getNoMoreThanTwoDigits(degree)}°"
                }

                else -> parseData?.itemPos
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Shows loading, then fetches and decrypts the ring definitions; on success it splits them
     * into the two LiveData lists, and failures go to the shared error consumer.
     */
    fun loadCompassParseData() {
        doUILaunch {
            loading()
            doIOResult {
                val url = ApiClient.getFslpHost() + "/luopan/smart/disk"
                val params = ApiClient.encryptParams(HttpParams())
                val request = OkGo.get<BaseBean<String>>(url)
                // The request executes synchronously inside the suspended block. It resumes with
                // the response body, or with the response's error, or with UnknownError when there
                // is no response.
                val resp = suspendCancellableCoroutine<BaseBean<String>> { continuation ->
                    val type = BaseBeanStringType().type
                    if (params != null) {
                        request.params(params)
                    }
                    request.cacheMode(CacheMode.VALID_FOR_TODAY)
                    request.cacheTime(2L)
                    request.converter(JsonConverter<BaseBean<String>>(type))
                    val response = request.adapt().execute()
                    if (response != null && response.isSuccessful) {
                        continuation.resume(response.getData())
                    } else {
                        continuation.resumeWithException(response?.error ?: UnknownError())
                    }
                }
                // The payload is encrypted text; an empty decryption result and JSON that Gson
                // cannot parse both leave listData null.
                val jsonStr = CryptUtil.decrypt(resp.data)
                val listData: List<CompassParseData>? =
                    if (jsonStr.isNullOrEmpty()) {
                        null
                    } else {
                        try {
                            Gson().fromJson(
                                jsonStr,
                                CompassParseListType().type
                            )
                        } catch (e: Exception) {
                            null
                        }
                    }
                // A null list becomes a DataCheckException carrying the server message (or an
                // empty one) with code 1006, so it reaches the error consumer instead of the
                // success branch.
                if (listData == null) {
                    throw DataCheckException(resp.msg ?: "", 1006)
                }
                listData
            }.onCheckSuccess {
                // The first four entries describe directions, the rest the compass rings
                val directionData = arrayListOf<CompassParseData>()
                val compassData = arrayListOf<CompassParseData>()
                it.forEachIndexed { index, compassParseData ->
                    if (index < 4) {
                        directionData.add(compassParseData)
                    } else {
                        compassData.add(compassParseData)
                    }
                }
                directionAnalyseData.value = directionData
                compassAnalyseData.value = compassData
                loadingSuccess()
            }?.onCheckError(pullErrorConsumer())
        }
    }

    /**
     * Publishes the picked compass at once, then loads its image into a Bitmap with Glide's
     * blocking submit().get(); a missing image URL is passed as an empty string. Only a successful
     * load updates currentCompassBitmap.
     */
    fun onPickerCompassChange(compass: Compass) {
        currentCompass.value = compass
        doUILaunch {
            doIOResult {
                Glide.with(Utils.getAppContext())
                    .asBitmap()
                    .load(compass.img ?: "")
                    .submit()
                    .get()
            }.onCheckSuccess {
                currentCompassBitmap.value = it
            }
        }
    }

    /**
     * Recomputes every entry's labels in place, then assigns each list back to its LiveData,
     * because setting the value notifies observers even when the list instance is unchanged.
     * Before data has loaded, each LiveData receives an empty list instead.
     */
    fun onDegreeChange(degree: Float) {
        directionAnalyseData.value?.forEach { parseItem ->
            parseItem.itemPos = getItemFromDegree(degree, parseItem)
            val tempDegree = (if (degree > 180f) degree - 180f else degree + 180f)
            parseItem.itemLoc = getItemFromDegree(tempDegree, parseItem)
        }
        directionAnalyseData.value = (directionAnalyseData.value ?: arrayListOf())
        compassAnalyseData.value?.forEach { parseItem ->
            parseItem.itemPos = getItemFromDegree(degree, parseItem)
            val tempDegree = if (degree > 180f) degree - 180f else degree + 180f
            parseItem.itemLoc = getItemFromDegree(tempDegree, parseItem)
        }
        compassAnalyseData.value = (compassAnalyseData.value ?: arrayListOf())
    }

    /**
     * Created on first use and reused by later calls.
     */
    private var format: DecimalFormat? = null
    /**
     * Keeps at most two decimals and truncates instead of rounding, so 359.999 gives "359.99" and
     * 45.0 gives "45".
     */
    private fun getNoMoreThanTwoDigits(degree: Float): String {
        if (format == null) {
            format = DecimalFormat("0.##").apply {
                roundingMode = RoundingMode.FLOOR
            }
        }
        return format?.format(degree) ?: ""
    }

    /**
     * Does nothing until a compass has been picked. Permanently denied permissions open the
     * launcher's dialog, a full grant saves the picture, and any other result does nothing.
     */
    fun savePicture(
        launcher: MultiplePermissionsLauncher,
        view: View
    ) {
        if (currentCompass.value == null) return
        launcher.launch(permissions) { item ->
            if (item == null) return@launch
            val activity = view.context.getActivity()
            if (activity != null && item.isPermanentlyDenied(activity)) {
                item.showDialog(activity)
            } else if (item.isAllGranted()) {
                saveBitmapToGallery(view)
            }
        }
    }

    /**
     * Creates the gallery entry first and returns silently if that fails. It then draws the view
     * to a bitmap, writes it as a JPEG at quality 100, and shows a toast with either success or
     * the error's text.
     */
    private fun saveBitmapToGallery(decorView: View) {
        val uri = MediaFileHelper.createImageUri() ?: return
        doUILaunch {
            doIOResult {
                // Captures the view as currently drawn, so the saved image matches the screen; the
                // drawing runs on the main thread, which owns the views.
                val bitmap = withContext(Dispatchers.Main) { decorView.drawToBitmap() }
                val outStream: OutputStream? = Utils.getAppContext().contentResolver.openOutputStream(
                    uri
                )
                val bos = BufferedOutputStream(outStream)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
                bos.close()
                uri
            }.onCheckSuccess {
                showToastRes(R.string.base_bitmap_save_success)
            }?.onCheckError {
                showToast("$it")
            }
        }
    }
}
