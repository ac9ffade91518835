/*
 * Captures a view as a bitmap and writes it to a file, either in a given folder or in the app's
 * external Pictures directory, and can also insert a copy into the MediaStore image gallery.
 * saveView chooses gallery mode from the folder argument, captures the view through ViewCapture
 * and passes the bitmap to saveBitmap. saveBitmap reports onStart and hands the file write to
 * TaskRunner. saveBitmapToFile writes the file, then posts onSuccess with the optional gallery
 * copy, or onError, and in every case onFinish, through TaskRunner.runOnUiThread. The gallery
 * insert runs separately on TaskRunner's executor through saveImage, so onSuccess does not wait
 * for it.
 */
package oms.mmc.fu.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import oms.mmc.fu.AppEnvironment
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

object ShotUtils {

    /**
     * Callback order for one save is onStart, then onSuccess or onError, then onFinish; the thread
     * they arrive on depends on the path, as saveBitmap and saveBitmapToFile show.
     */
    interface SaveImageListener {
        fun onStart()
        fun onFinish()
        fun onError(msg: String)
        fun onSuccess(filePath:String)
    }

    /**
     * 判断是否有外部存储设备sdcard
     *
     * @return true | false
     */
    private val isExternalStorageMounted: Boolean
        get() = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            true
        } else false

    /**
     * Inserts a JPEG entry at quality 90 into external MediaStore images and streams the bitmap
     * into it; exceptions are only printed, and a null uri or stream skips the write silently.
     */
    private fun saveToMediaStore(fileName: String, bitmap: Bitmap) {
        val contentValues = ContentValues()
        try {
            //设置文件名
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            //设置描述
            contentValues.put(MediaStore.Images.Media.DESCRIPTION, fileName)
            // RELATIVE_PATH is only available from Android 10 (Q), so older versions insert the
            // entry without it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                //设置文件存储路径
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

            //生成存储内容实体类
            val uri: Uri? = AppEnvironment.getInstance().application.contentResolver?.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            //创建文件的输出流
            val outputStream: OutputStream? =
                uri?.let {
                    AppEnvironment.getInstance().application.contentResolver?.openOutputStream(
                        it
                    )
                }
            //将图片转换成传输流
            if (outputStream != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                outputStream.flush()
                outputStream.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 保存分享图片
     *
     * @param folder   文件夹
     * @param fileName 文件名
     * @param bitmap   将要保存的图片
     */
    private fun saveBitmapToFile(
        folder: String?,
        context: Context?,
        fileName: String?,
        bitmap: Bitmap,
        isGallery: Boolean,
        mSaveImageListener: SaveImageListener
    ) {
        try {
            //保存的文件夹，没有的话，创建
            val path: String = if (folder.isNullOrEmpty()) getSavePath(context) else folder
            val dir = File(path)
            // mkdir creates only the last path level, so the parent of a custom folder must
            // already exist.
            if (!dir.exists() && !dir.isDirectory) {
                dir.mkdir()
            }

            //新建图片文件
            val fName = if (fileName.isNullOrEmpty()) System.currentTimeMillis().toString() + ".jpg" else "$fileName.jpg"
            val file = File(dir, fName)
            //删除同名的文件
            if (file.exists()) {
                // An existing file with the same name is replaced, so repeated saves with one
                // fileName overwrite each other.
                file.delete()
            }
            //创建图片文件
            file.createNewFile()
            //将图片存入文件
            val fileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()

            //保存图片到图库
            TaskRunner.runOnUiThread(context, Runnable {
                if (isGallery) {
                    saveImage(fName, bitmap)
                }
                mSaveImageListener.onSuccess(file.absolutePath)
            })

        } catch (e: Exception) {
            e.printStackTrace()
            // e.message may be null, and toString then yields the text "null" instead of failing.
            TaskRunner.runOnUiThread(context, Runnable {
                mSaveImageListener.onError(e.message.toString())
            })
        }finally {
            // Because this is posted from finally, onFinish follows the success or error post on
            // every path through this method.
            TaskRunner.runOnUiThread(context, Runnable {
                mSaveImageListener.onFinish()
            })
        }
    }

    /**
     * Returns the app-specific external Pictures directory, or an empty string when storage isn't
     * mounted, context is null, or the directory is unavailable.
     */
    fun getSavePath(context: Context?): String {
        val filePath: String = if (isExternalStorageMounted && context != null) {
            //获得外存目录
            val file: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            file?.absolutePath ?: ""
        } else {
            ""
        }
        return filePath
    }

    /**
     * A null bitmap is ignored; otherwise the MediaStore insert runs on TaskRunner's executor, and
     * callers get no result or error back from it.
     */
    fun saveImage(fileName: String, bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        val executor = TaskRunner.getInstance().getExecutor()
        executor.execute(Runnable {
            saveToMediaStore(fileName, bitmap)
        })
    }

    /**
     * Entry point for saving a bitmap; the file work runs inside the task given to
     * TaskRunner.execute, not on the caller's thread.
     */
    fun saveBitmap(
        context: Context?,
        bitmap: Bitmap?,
        mSaveImageListener: SaveImageListener,
        folder: String?,
        fileName: String?,
        isGallery:Boolean
    ) {
        mSaveImageListener.onStart()
        try {
            // A null bitmap, for example from shotMultiView with a null view, reports onError and
            // onFinish here on the caller's thread, with no background task.
            if (bitmap == null) {
                mSaveImageListener.onError("图片保存失败")
                mSaveImageListener.onFinish()
                return
            }
            //如果bitmap可用，就保存
            TaskRunner.getInstance().execute(3, Runnable {
                saveBitmapToFile(folder, context, fileName, bitmap, isGallery, mSaveImageListener)
            })
        } catch (e: Exception) {
            // Only failures while scheduling the task land here; errors inside the task are
            // handled in saveBitmapToFile.
            mSaveImageListener.onError("图片保存失败")
            mSaveImageListener.onFinish()
            e.printStackTrace()
        }
    }

    /**
     * Returns null for a null view; otherwise it returns the result of captureScrollView, which
     * also saves and shows a toast itself, with a callback that ignores the result.
     */
    fun shotMultiView(view: View?): Bitmap? = view?.let {
        ViewCapture.captureScrollView(view) {}
    }

    fun saveView(context: Context?, view: View?, folder: String?, saveImageListener: SaveImageListener, fileName: String?) {
        // A null folder means no gallery copy and the default directory; any non-null folder, even
        // an empty one, also inserts into MediaStore, while an empty one still falls back to the
        // default directory.
        if (folder == null) {
            saveBitmap(context, shotMultiView(view), saveImageListener, folder, fileName, false)
        }else{
            saveBitmap(context, shotMultiView(view), saveImageListener, folder, fileName, true)
        }
    }
}
