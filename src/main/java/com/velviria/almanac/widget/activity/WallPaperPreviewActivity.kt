/*
 * Previews one wallpaper passed in through the "Data" extra and loads its image into a bitmap that
 * the download and set actions then use. On Android Q and later, download saves the bitmap through
 * ImageSaveUtils straight away. Below Q it first requests storage permission through
 * PermissionsHelper, and the result is fed back via onRequestPermissionsResult. Set opens a bottom
 * sheet offering the desktop wallpaper, the lock-screen wallpaper on Android N and later, or
 * cancel. Until the image has loaded, currentBitmap is null and the download path does nothing.
 */
package com.velviria.almanac.widget.activity

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.urls.EventTracker
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.bean.WallPaper
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.util.ImageSaveUtils
import com.velviria.almanac.util.res.EventLogger
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.databinding.AlcActivityWallpaperPreviewBinding
import com.velviria.almanac.widget.databinding.AlcDialogWallpaperSettingsBinding
import com.velviria.talvavan.login.base.ToastHelper
import oms.mmc.permissionshelper.PermissionsHelper
import app.imageload.ImageLoadCallback
import app.imageload.ImageLoader2
import permission.PermissionCallback

/**
 * 壁纸预览页
 */
class WallPaperPreviewActivity : BindingBaseUI<AlcActivityWallpaperPreviewBinding>() {

    /**
     * Read from the intent in initViews; its id, turned into a string, is what saveBitmap
     * receives.
     */
    var currentWallPaper : WallPaper? = null
    /**
     * Stays null until onBitmapLoaded runs. A failed load leaves it null, since onFail does
     * nothing.
     */
    var currentBitmap : Bitmap? = null
    private var permissionUtils: PermissionsHelper? = null
    override fun initBinding(binding: AlcActivityWallpaperPreviewBinding) {

    }

    override fun initViews() {
        permissionUtils = PermissionsHelper()
        // The cast to a nullable type gives null when the extra is absent, and the image load then
        // starts with a null source.
        currentWallPaper = intent.getSerializableExtra("Data") as WallPaper?
        ImageLoader2.getInstance().loadBitmap(this,currentWallPaper?.img,object : ImageLoadCallback{
            override fun onBitmapLoaded(bitmap: Bitmap?) {
                currentBitmap = bitmap
                viewBinding.ivPreview.setImageBitmap(bitmap)
            }

            override fun onFail() {
            }

        })
        viewBinding.ivPreview.setOnClickListener {
            finish()
        }
        viewBinding.btnDownload.onClick {
            // From Q on, no runtime storage permission is requested here and saving goes straight
            // to ImageSaveUtils. A null currentBitmap skips the save, the toast and the event.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                currentBitmap?.let { bitmap->
                    val url = ImageSaveUtils.saveBitmap(this, bitmap ,"${currentWallPaper?.id}" )
                       EventLogger.showToastText(this,if(url!=null)"已保存至手機相冊" else "保存圖片失敗")
                    EventTracker.onEvent(this,"V570_wallpaperDetails_download")

                }
            }else {
                // The callback is registered and the activity bound before the request, so the
                // result later forwarded from onRequestPermissionsResult has a handler. 105 is the
                // request code that result carries.
                permissionUtils?.setPermissionCallback(object : PermissionCallback {
                    override fun onDenied(strings: Array<String>) {
                        ToastHelper.getInstance().showToastText(this@WallPaperPreviewActivity, "未開啟存儲權限，無法下載")
                    }

                    override fun onGranted() {
                        currentBitmap?.let { bitmap->
                            val url = ImageSaveUtils.saveBitmap(this@WallPaperPreviewActivity, bitmap ,"${currentWallPaper?.id}" )
                            EventLogger.showToastText(this@WallPaperPreviewActivity,if(url!=null)"已保存至手機相冊" else "保存圖片失敗")
                            EventTracker.onEvent(this@WallPaperPreviewActivity,"V570_wallpaperDetails_download")

                        }
                    }

                })
                permissionUtils?.bindActivity(this)
                permissionUtils?.requestPermissions(
                    this,
                    105,
                    arrayOf("存儲文件權限"),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
        viewBinding.btnSetting.onClick {
            showBottomDialog()
        }
    }

    private fun showBottomDialog() {
        // A new sheet and binding are made on each call. The option views are then looked up
        // through the dialog, which holds the inflated layout.
        val dialog = BottomSheetDialog(this)
        val dialogBinding = AlcDialogWallpaperSettingsBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        val bind = dialog.findViewById<TextView>(R.id.tvSetLock)
        bind?.setOnClickListener {
            // The version check is repeated here because setLockWallPaper needs API level N. The
            // view is also hidden below N just after.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                EventTracker.onEvent(this, "V570_wallpaperDetails_set")
                setLockWallPaper()
                dialog.dismiss()
            }
        }
        dialog.findViewById<TextView>(R.id.tvSetLock)?.visibility = if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) View.VISIBLE else View.GONE
        // The desktop option has no version check, so it is available on every version.
        dialog.findViewById<TextView>(R.id.tvSetDesk)?.setOnClickListener {
            EventTracker.onEvent(this, "V570_wallpaperDetails_set")
            setWallpaper()
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tvCancel)?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * 设置锁屏
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun setLockWallPaper() {
        val manager = WallpaperManager.getInstance(this)
        try {
            // The null crop hint uses the whole bitmap, true allows backup, and FLAG_LOCK applies
            // it only to the lock screen. Any exception shows the failure toast instead of the
            // success one.
            manager.setBitmap(currentBitmap,null,true,WallpaperManager.FLAG_LOCK)
            Toast.makeText(this,"设置成功",Toast.LENGTH_SHORT).show()

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this,"设置失败",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 设置壁纸
     */
    private fun setWallpaper() {
        val manager = WallpaperManager.getInstance(this)
        // Like the lock-screen path, any error from setBitmap is caught here and the success toast
        // only follows a normal return.
        try {
            // The one-argument form passes no target flag, unlike the lock-screen path.
            manager.setBitmap(currentBitmap)
            Toast.makeText(this,"设置成功",Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this,"设置失败",Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        // The result goes to the base class first, then to the permissions helper, which holds the
        // callback registered in the download handler.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionUtils?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        fun start(context: Context?,wallPaper:WallPaper){
            val intent = Intent(context,WallPaperPreviewActivity::class.java)
            // The wallpaper travels as a Serializable extra under the same "Data" key that
            // initViews reads back.
            intent.putExtra("Data",wallPaper)
            context?.startActivity(intent)
        }
    }
}
