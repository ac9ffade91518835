package oms.mmc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {

    /**
     * 从输入流中拷贝数据到输出流中
     *
     * @param input  输入流
     * @param output 输出流
     * @throws IOException io 异常
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        // Uses a 16384-byte buffer.
        copyStream(input, output, 16384);
    }

    /**
     * 拷贝输入流到输出流
     *
     * @param input      输入流
     * @param output     out
     * @param bufferSize 缓存大小
     * @throws IOException io 异常
     */
    public static void copyStream(InputStream input, OutputStream output, int bufferSize)
            throws IOException {
        // bufferSize must be above 0. With an empty buffer, read returns 0 rather than -1 and the
        // loop never ends.
        byte[] buf = new byte[bufferSize];
        int bytesRead;
        while ((bytesRead = input.read(buf)) != -1) {
            output.write(buf, 0, bytesRead);
        }
        // Neither stream is closed here; the caller owns both.
        output.flush();
    }

    /**
     * 读取文件
     *
     * @param file 文件
     * @return 读取的内容
     * @throws IOException 文件输入流异常
     */
    public static String readFile(File file) throws IOException {
        return readFile(file, "UTF-8");
    }

    /**
     * 读取文件
     *
     * @param file     文件
     * @param encoding 编码
     * @return 字符换后的文件结果
     * @throws IOException file
     */
    public static String readFile(File file, String encoding) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        BufferedReader fileReader = new BufferedReader(new InputStreamReader(fileInputStream, encoding));
        String line;
        StringBuilder sb = new StringBuilder();
        while ((line = fileReader.readLine()) != null) {
            // Every line, including the last, ends with a newline, and CRLF endings become LF. For
            // example, "a\r\nb" reads as "a\nb\n".
            sb.append(line).append("\n");
        }
        fileReader.close();

        return sb.toString();
    }

    /**
     * 格式化时间
     *
     * @param millis 时间时
     * @return 格式化后的时间
     */
    public static String formatDate(long millis) {
        // The pattern prints an AM/PM marker before a 24-hour time, in the default locale.
        return formatDate("yyyy/MM/dd aa HH:mm:ss", millis);
    }

    /**
     * 格式化时间字符串
     *
     * @param formatString 时间的格式
     * @param millis       时间
     * @return 格式化后的时间
     */
    public static String formatDate(String formatString, long millis) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        return sdf.format(new Date(millis));
    }

    /**
     * 获取渠道名称
     *
     * @param context context
     * @return 渠道名称
     */
    public static String getAppChannel(Context context) {
        return AppInfo.getChannel(context);
    }

    /**
     * 卡片打开网页时接在链接后的参数：应用渠道
     */
    public static String getUrlSuffix(Context context) {
        return "?channel=" + getAppChannel(context);
    }

    /**
     * 始终返回 true
     *
     * @return boolean
     */
    public static boolean isFeatureEnabled() {
        return true;
    }

    /**
     * 始终返回 true
     *
     * @return boolean
     */
    public static boolean isFeatureOpen() {
        return true;
    }

    /**
     * 始终返回 true
     *
     * @return boolean
     */
    public static boolean isSwitchOn() {
        return true;
    }

    /**
     * 链接后附加的公共参数：渠道与版本
     */
    public static String getUrlParams(Context context) {
        return "&channel=" + getAppChannel(context) + "&version=" + AppInfoUtils.getVersionName(context);
    }

    /**
     * Android 8 起通知须带渠道，由 NotificationCompat 建立与发出
     */
    public static boolean useCompatBuilder() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean useCompatNotificationManager() {
        return useCompatBuilder();
    }

    public static boolean isEmpty(CharSequence str) {
        // null counts as empty.
        return str == null || str.length() == 0;
    }

    /**
     * 判断网络是否可用
     *
     * @param context context
     * @return boolean
     */
    public static boolean isNetworkAvailable(final Context context) {
        if (context != null) {
            // Returns false for a null context or when there is no active network.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netinfo = cm.getActiveNetworkInfo();
            if (netinfo != null) {
                return netinfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 判断sd卡是否被加载
     *
     * @return 是否加载
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 在1.2秒内防抖，不准连击
     *
     * @param view 点击事件
     */
    public static void disableClickBriefly(final View view) {
        // The view stays unclickable for 1200 ms. It is re-enabled on the main thread and held by
        // the handler until then.
        view.setClickable(false);
        final Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        };
        handler.postDelayed(runnable, 1200);
    }

    /**
     * 保存图片到指定文件
     *
     * @param bitmap  bitmap
     * @param file    file
     * @param format  压缩格式
     * @param quality 压缩质量
     * @return 是否保存成功
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        try {
            // Any exception returns false.
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(format, quality, fos);
            fos.flush();
            fos.close();

            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 硬件加速下的图层类型自 API 11 起可用
     */
    public static boolean isLayerTypeSupported() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
    }
}
