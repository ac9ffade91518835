/*
 * Holds the state for a wallpaper screen: the fetched list, the chosen wallpaper, a preview flag,
 * and two SparseArrays of drawables built from the live archive record. loadWallpaper fetches the
 * list on IO, then updateSelectWallpaper keeps or picks a selection. init must run before
 * downloadPicture, since it creates the permission launcher. After permission is granted, users
 * with access from VipManager save directly; others see a DownloadDialog whose callback runs a
 * full-screen ad, and the picture is saved when that ad closes. Saving renders the passed view
 * into a bitmap and writes it as JPEG to a new media URI.
 */
package com.velviria.almanac.feature.wallpaper.vm

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.drakeet.multitype.MultiTypeAdapter
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.coroutine.other.onCheckError
import com.velviria.almanac.coroutine.other.onCheckSuccess
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.parseDateTime
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.wallpaper.bean.Wallpaper
import com.velviria.almanac.feature.wallpaper.bean.WallpaperData
import com.velviria.almanac.feature.wallpaper.dialog.DownloadDialog
import com.velviria.almanac.modelnterface.constant.FbFullScreenAdInfo
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.system.MultiplePermissionsLauncher
import com.velviria.almanac.utils.Utils
import oms.mmc.gmad.adview.fullscreen.FullScreenAdView
import oms.mmc.gmad.ad.view.base.BaseAdInfo
import oms.mmc.gmad.base.BaseAdView
import java.io.BufferedOutputStream
import app.vip.ArchivesRepository
import vip.VipManager
import media.MediaFileHelper

class WallpaperVm : LoadingViewModel() {

    /**
     * 壁纸选择
     */
    val items: MutableLiveData<List<Wallpaper>> = MutableLiveData()

    /**
     * 你选择的壁纸
     */
    val selectWallpaper: MutableLiveData<Wallpaper> = MutableLiveData()

    /**
     * 预览
     */
    val isPreView: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 八字天干
     */
    val tiangan: MutableLiveData<SparseArray<Drawable?>> = MutableLiveData(SparseArray())

    /**
     * 八字地支
     */
    val dizhi: MutableLiveData<SparseArray<Drawable?>> = MutableLiveData(SparseArray())

    /**
     * Null until init runs; downloadPicture calls it with ?., so a download before init does
     * nothing.
     */
    private var launcher: MultiplePermissionsLauncher? = null

    /**
     * Used by updateSelectWallpaper only while nothing is selected yet.
     */
    var defaultWallpaperId: String? = null

    /**
     * API 33 and above asks for READ_MEDIA_IMAGES; older versions ask for WRITE_EXTERNAL_STORAGE.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * 更新壁纸
     */
    internal fun updateSelectWallpaper() {
        // Returns without touching the selection while no list has been loaded.
        val list = items.value ?: return
        val select = selectWallpaper.value
        // A current selection takes priority over defaultWallpaperId; matching by id makes the
        // selection point at the instance from the latest list.
        val selectId = select?.id ?: defaultWallpaperId
        for (wallpaper in list) {
            if (wallpaper.id == selectId) {
                selectWallpaper.value = wallpaper
                return
            }
        }
        // If no id matches, the first item is chosen; an empty list leaves the selection
        // unchanged.
        selectWallpaper.value = list.firstOrNull() ?: return
    }

    /**
     * 点击预览
     */
    fun clickPreview(preview: Boolean) {
        isPreView.value = preview
    }

    /**
     * 下载图片
     */
    fun downloadPicture(activity: FragmentActivity, view: View) {
        // Nothing happens when no wallpaper is selected.
        selectWallpaper.value ?: return
        launcher?.launch(permissions) {
            // A null permission result ends the flow with no message.
            if (it == null) return@launch
            if (it.isAllGranted()) {
                // Without access, saving goes through the dialog and the ad; with access it
                // happens at once.
                if (!VipManager.isAccessGranted()) {
                    val dialog = DownloadDialog {
                        showAd(activity, view)
                    }
                    dialog.show(activity.supportFragmentManager)
                } else {
                    savePicture(view)
                }
            } else {
                // 检测是不是永久拒绝了权限
                if (it.isPermanentlyDenied(view.context as Activity)) {
                    ToastUtils.show("请在设置-权限开启存储权限")
                }
            }
        }
    }

    fun init(context: FragmentActivity) {
        launcher = MultiplePermissionsLauncher(context)
        // Each emission of the live record rebuilds both arrays; the observer is bound to the
        // activity's lifecycle.
        ArchivesRepository.getLiveRecord().observe(context) { archive ->
            this.tiangan.value!!.clear()
            this.dizhi.value!!.clear()
            val cal = archive.birthday?.parseDateTime("yyyyMMddHHmmss") ?: return@observe
            val almanacData = AlmanacDataManager.getAlmanacData(context, cal)
            // Keys 0 to 3 hold year, month, day and time. Each cyclical value picks a tiangan icon
            // by % 10 and a dizhi icon by % 12; for example, cyclicalYear 40 gives tianGanIcons[0]
            // and diZhiIcons[4].
            tiangan.value!!.put(0, ToastUtils.getDrawable(tianGanIcons[almanacData.cyclicalYear % 10]))
            tiangan.value!!.put(1, ToastUtils.getDrawable(tianGanIcons[almanacData.cyclicalMonth % 10]))
            tiangan.value!!.put(2, ToastUtils.getDrawable(tianGanIcons[almanacData.cyclicalDay % 10]))
            tiangan.value!!.put(3, ToastUtils.getDrawable(tianGanIcons[almanacData.cyclicalTime % 10]))
            dizhi.value!!.put(0, ToastUtils.getDrawable(diZhiIcons[almanacData.cyclicalYear % 12]))
            dizhi.value!!.put(1, ToastUtils.getDrawable(diZhiIcons[almanacData.cyclicalMonth % 12]))
            dizhi.value!!.put(2, ToastUtils.getDrawable(diZhiIcons[almanacData.cyclicalDay % 12]))
            dizhi.value!!.put(3, ToastUtils.getDrawable(diZhiIcons[almanacData.cyclicalTime % 12]))
            // The puts above change the same SparseArray in place, so reassigning the value is
            // what notifies observers.
            this.tiangan.value = tiangan.value
            this.dizhi.value = dizhi.value
        }
    }

    /**
     * Ten entries, matching the % 10 index used in init.
     */
    private val tianGanIcons = listOf(
            R.mipmap.wallpaper_tiangan_1,
            R.mipmap.wallpaper_tiangan_2,
            R.mipmap.wallpaper_tiangan_3,
            R.mipmap.wallpaper_tiangan_4,
            R.mipmap.wallpaper_tiangan_5,
            R.mipmap.wallpaper_tiangan_6,
            R.mipmap.wallpaper_tiangan_7,
            R.mipmap.wallpaper_tiangan_8,
            R.mipmap.wallpaper_tiangan_9,
            R.mipmap.wallpaper_tiangan_10
    )

    /**
     * Twelve entries, matching the % 12 index used in init.
     */
    private val diZhiIcons = listOf(
            R.mipmap.wallpaper_dizhi_1,
            R.mipmap.wallpaper_dizhi_2,
            R.mipmap.wallpaper_dizhi_3,
            R.mipmap.wallpaper_dizhi_4,
            R.mipmap.wallpaper_dizhi_5,
            R.mipmap.wallpaper_dizhi_6,
            R.mipmap.wallpaper_dizhi_7,
            R.mipmap.wallpaper_dizhi_8,
            R.mipmap.wallpaper_dizhi_9,
            R.mipmap.wallpaper_dizhi_10,
            R.mipmap.wallpaper_dizhi_11,
            R.mipmap.wallpaper_dizhi_12
    )

    /**
     * 保存图片
     */
    private fun savePicture(view: View) {
        // A null URI from MediaFileHelper stops the save silently.
        val uri = MediaFileHelper.createImageUri() ?: return
        // The view is drawn on the calling thread at its measured size; only compressing and
        // writing run inside doIOResult.
        val bgBitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bgBitmap))
        doUILaunch {
            doIOResult {
                val outputStream = Utils.getContext().contentResolver.openOutputStream(uri)
                val out = BufferedOutputStream(outputStream)
                // Quality 100 is the highest JPEG setting. The block returns the URI, which
                // becomes the success result.
                bgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
                uri
            }.onCheckSuccess {
                ToastUtils.show("保存成功")
            }?.onCheckError {
                ToastUtils.show(it.toString())
            }
        }
    }


    internal fun showAd(activity: Activity, view: View) {
        // The ad unit id comes from the NEW_FULL_SPLASH entry.
        val googleId: String = FbFullScreenAdInfo.NEW_FULL_SPLASH.googleId
        FullScreenAdView(activity).apply {
            setUpSettings(googleId)
            setIsAutoShow(true)
            start()
            setOnAdViewListener(object : BaseAdView.AdViewListener() {
                override fun onAdClicked(adInfo: BaseAdInfo) {
                    super.onAdClicked(adInfo)
                }

                override fun onAdShow(adInfo: BaseAdInfo) {
                    super.onAdShow(adInfo)
                }

                // The save is tied to closing the ad, so the picture is written only after the
                // user dismisses it.
                override fun onCloseAd() {
                    super.onCloseAd()
                    savePicture(view)
                }
            })
        }
    }


    fun loadWallpaper() {
        doUILaunch {
            doIOResult {
                // The response is wrapped in BaseBean; dataConsumer hands its WallpaperData to the
                // block below.
                ApiClient.instance.get<BaseBean<WallpaperData>>("/fees/lhl/wallpaper")
            }.onCheckSuccess(dataConsumer { data: WallpaperData ->
                // the current list instance is refilled in place
                val list = items.value as MutableList<Wallpaper>? ?: mutableListOf()
                // Clearing and then calling addAll keeps the same list instance; a null wallpaper
                // field leaves the list empty.
                list.clear()
                data.wallpaper?.let { wallpapers -> list.addAll(wallpapers) }

                // Reassigning notifies observers even though the instance is unchanged.
                // updateSelectWallpaper has to come after this, because it reads items.value.
                items.value = list
                updateSelectWallpaper()
                loadingSuccess()
            })?.onCheckError(pullErrorConsumer())
        }
    }

    fun isSelect(wallpaper: Wallpaper): Boolean {
        // Compares by id, so a different instance with the same id counts as selected.
        return selectWallpaper.value?.let { it.id == wallpaper.id } ?: false
    }

    fun onSelectWallpaper(adapter: MultiTypeAdapter?, wallpaper: Wallpaper) {
        val selected = selectWallpaper.value
        selected?.let {
            // Finds the previous selection's row with indexOf, which relies on Wallpaper's equals;
            // a result of -1 skips the refresh.
            items.value?.indexOf(it)?.takeIf { it != -1 }?.run {
                adapter?.notifyItemChanged(this);
            }
        }
        selectWallpaper.value = wallpaper
    }
}
