/*
 * Stores bitmaps as files in the app cache's "mmc-push-imgs" folder. Each file name is the key
 * with '/' replaced by '_' and ':' by '&'. loadBitmap and saveBitmap map a key to the same file,
 * and a save skips a file that already exists. Every new instance starts a thread that empties the
 * folder once its files reach 7 whole megabytes.
 */
package oms.mmc.fu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import debug.DebugLog;

public class ImageDiskCache {
    private static final String TAG = DebugLog.class.getSimpleName();

    private Context context;

    /**
     * Each construction starts a background thread that measures the image folder and clears the
     * image folder once it passes the limit.
     */
    public ImageDiskCache(Context context) {
        this.context = context.getApplicationContext();
        new Thread() {
            @Override
            public void run() {
                File dir = getImageDir();
                if (dir == null || !dir.exists()) return;
                long size = directorySize(dir);
                // Integer division truncates to whole megabytes before the float conversion. So
                // 6.9 MB gives 6 and is kept, and clearing starts at 7 MB (7,340,032 bytes).
                float fSize = size / (1024 * 1024); //M
                float define = 6f; //6M
                //超过6M就会删除
                if (fSize > define) {
                    deleteContents(dir);
                }
            }
        }.start();
    }

    /*计算缓存大小*/
    private long directorySize(File dir) {
        if (dir == null) return 0;
        long result = 0;
        // Only direct children are counted; the contents of subfolders are not added.
        String[] fileList = dir.list();
        if (fileList == null) return 0;
        for (int i = 0; i < fileList.length; i++) {
            File file = new File(dir, fileList[i]);
            result += file.length();
        }
        return result;
    }

    /*清除cache目录下文件*/
    private static synchronized void deleteContents(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        for (File file : files) {
            new File(dir, file.getName()).delete();
        }
    }

    private File getImageDir() {
        String cachePath = context.getCacheDir().getPath();
        File imgDir = new File(cachePath + File.separator + "mmc-push-imgs");
        // The folder is created on demand, so the cleanup thread's exists check normally passes.
        if (!imgDir.exists()) imgDir.mkdirs();
        return imgDir;
    }

    public Bitmap loadBitmap(String key) {
        String name = key.replace("/", "_");
        name = name.replace(":", "&");
        File file = new File(getImageDir(), name);
        // decodeFile returns null for a missing or unreadable file, and callers treat that as a
        // cache miss.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public boolean saveBitmap(String key, Bitmap bitmap, Bitmap.CompressFormat format) {
        String name = key.replace("/", "_").replace(":", "&");
        File file = new File(getImageDir(), name);
        // An existing file counts as success without being rewritten, so a changed image under the
        // same key keeps the old file until the folder is cleared.
        if (file.exists()) return true;
        boolean success = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless and ignores the quality of 85; the quality applies to lossy formats
            // such as JPEG.
            success = bitmap.compress(format, 85, fos);
        } catch (FileNotFoundException e) {
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

    public boolean saveAsPng(String key, Bitmap bitmap) {
        return saveBitmap(key, bitmap, Bitmap.CompressFormat.PNG);
    }
}
