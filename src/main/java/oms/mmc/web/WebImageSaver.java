/*
 * Adds a save-image action to a WebView's long press. A touch listener records where the finger
 * is. On a long press over an image, the image URL is stored and a small popup is shown at that
 * spot. Tapping the popup loads the URL into a Bitmap, or decodes an inline data:image URL if
 * loading fails, and then shows an explanatory dialog when storage access is missing. After that
 * it runs the permission request, whose granted callback writes the bitmap to the device.
 * setupLongClickListener must be called to attach the listeners, and the host must pass permission
 * results to onRequestPermissionsResult.
 */
package oms.mmc.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import app.imageload.ImageLoadCallback;
import app.imageload.ImageLoader2;
import oms.mmc.R;
import oms.mmc.permissionshelper.PermissionsHelper;
import oms.mmc.util.BrowserUtil;
import permission.PermissionCallback;

/**
 * Web页面长按事件图片保存
 */
public class WebImageSaver {
    private WebView webView;
    /**
     * URL of the last long-pressed image. It is written only in the IMAGE_TYPE branch and read
     * later, when the popup is tapped and again in the load-failure fallback.
     */
    private String imageUrl;
    private Activity activity;
    private Context context;
    /**
     * Last touch position in WebView coordinates. It is refreshed on every touch event so the
     * long-press handler can place the popup where the finger is.
     */
    private int touchX;
    private int touchY;
    private PermissionsHelper permissionHelper;

    public WebImageSaver(Activity activity, WebView webView) {
        this.webView = webView;
        this.activity = activity;
        permissionHelper = new PermissionsHelper();
        // Toasts and the dialog use the WebView's context, while image loading, string lookup and
        // permission binding use the activity.
        context = webView.getContext();
    }

    /**
     * 请求存储权限，授予后保存图片，被拒绝时提示
     *
     * @param bitmap Bitmap对象
     */
    private void requestStoragePermission(Bitmap bitmap) {
        // Android 13 (API 33) and later use READ_MEDIA_IMAGES and older versions use
        // WRITE_EXTERNAL_STORAGE; checkPermissionAndSave repeats this choice and the two must stay
        // in step. The request below is sent with code 250 for the bound activity.
        String permission = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
                ? android.Manifest.permission.READ_MEDIA_IMAGES
                : android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

        // 请求权限
        permissionHelper.setPermissionCallback(new PermissionCallback() {
            @Override
            public void onGranted() {
                // 权限已授予，保存图片
                saveBitmap(bitmap);
            }

            @Override
            public void onDenied(String[] deniedPermissions) {
                // 权限被拒绝的处理逻辑
                Toast.makeText(context, R.string.lingji_save_no_permission, Toast.LENGTH_SHORT).show();
            }
        }).bindActivity(activity).requestPermissions(activity, 250, permission);
    }

    /**
     * Decides whether the explanatory dialog comes first. Without permission, the request waits
     * until the user confirms the dialog, and cancelling ends the flow with no toast. With
     * permission, the request runs straight away.
     */
    private void checkPermissionAndSave(Bitmap bitmap) {
        String permission = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
                ? android.Manifest.permission.READ_MEDIA_IMAGES
                : android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

        // 检查是否有权限
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            // 弹出权限提示框
            showPermissionDialog(() -> {
                // 用户确认后继续请求权限
                requestStoragePermission(bitmap);
                // Function0<Void> must return a value, and null is the only Void value.
                return null;
            });
        } else {
            // 已经有权限，仍经由权限流程保存图片
            requestStoragePermission(bitmap);
        }
    }

    /**
     * 保存图片
     * 将指定的Bitmap保存到手机，并显示保存成功或失败的提示信息。
     *
     * @param bitmap Bitmap对象
     */
    private void saveBitmap(Bitmap bitmap) {
        try {
            // A null bitmap, for example from a failed base64 decode, takes the failure toast.
            if (bitmap != null && !bitmap.equals("")) {
                // The file is named after the current time in milliseconds, so saves made in
                // different milliseconds get distinct names.
                BrowserUtil.saveBitmap(context, bitmap, System.currentTimeMillis() + ".jpg");
                Toast.makeText(activity, activity.getString(R.string.lingji_save_path), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, R.string.lingji_web_photo_fail, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception from saving is only logged; no toast is shown in that case.
            e.printStackTrace();
        }
    }

    /**
     * 显示权限提示框
     */
    private void showPermissionDialog(Function0<Void> callback) {
        new AlertDialog.Builder(context)
                .setTitle("温馨提醒")
                .setMessage("具体功能：存储截图\n权限：访问设备文件\n用途：我们需要访问您设备上的照片、媒体内容和文件，存储以上截图内容。")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()) // 点击取消按钮，关闭对话框
                .setPositiveButton("确定", (dialog, which) -> {
                    // The callback runs only from the confirm button, before the dialog is
                    // dismissed.
                    callback.invoke(); // 点击确定按钮，执行权限请求流程
                    dialog.dismiss(); // 关闭对话框
                })
                .create()
                .show();
    }


    /**
     * dp 转 px，+0.5f 用于四舍五入
     *
     * @param dp dp值
     * @return 对应的px值
     */
    public int dpToPx(int dp) {
        float density = activity.getResources().getDisplayMetrics().density;
        // Example: 120 dp at density 2.75 gives 330 + 0.5 = 330.5, truncated to 330 px; 45 dp
        // gives 123.75 + 0.5 = 124.25, truncated to 124 px.
        return (int) (dp * density + 0.5f);
    }


    /**
     * 权限回调
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the host's permission results to the same helper whose callback
        // requestStoragePermission set.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 长按事件后弹出popWindow保存图片
     */
    public void setupLongClickListener() {
        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                // Returning false leaves the event unconsumed, so the WebView still scrolls, zooms
                // and detects the long press.
                return false;
            }
        });

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The hit test describes what lies under the press. A null result or UNKNOWN_TYPE
                // returns false and leaves the long press to the WebView.
                final WebView.HitTestResult hitTestResult = ((WebView) v).getHitTestResult();
                if (hitTestResult == null) {
                    return false;
                }
                // 未知类型不处理
                int htrType = hitTestResult.getType();
                if (htrType == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false;
                }
                // A new popup is built on every long press. Only the IMAGE_TYPE case below sets
                // imageUrl and shows it, so other hit types build a popup that is never displayed.
                View wpView = View.inflate(context, R.layout.alc_web_popwindow, null);
                final PopupWindow popupWindow = new PopupWindow(wpView, dpToPx(120), dpToPx(45));
                popupWindow.setOutsideTouchable(true);
                wpView.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // Reads imageUrl at tap time, which is the value stored when this popup
                        // was shown.
                        if (TextUtils.isEmpty(imageUrl)) {
                            // 图片链接无效、提示信息
                            Toast.makeText(context, R.string.lingji_web_photo_fail, Toast.LENGTH_SHORT).show();
                        } else {
                            ImageLoader2.getInstance().loadBitmap(activity, imageUrl, new ImageLoadCallback() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap) {
                                    checkPermissionAndSave(bitmap);
                                }

                                @Override
                                public void onFail() {
                                    // 通过base64保存图片
                                    if (imageUrl.startsWith("data:image")) {
                                        Bitmap bitmap = decodeBase64Image(imageUrl);
                                        checkPermissionAndSave(bitmap);
                                    }
                                }
                            });
                        }
                    }
                });
                switch (htrType) {
                    case WebView.HitTestResult.IMAGE_TYPE:
                        imageUrl = hitTestResult.getExtra();
                        // The popup is placed at the recorded touch point, shifted 10 px down.
                        popupWindow.showAtLocation(v, Gravity.LEFT | Gravity.TOP, touchX, touchY + 10);
                        break;
                }
                // Returning false lets the WebView continue its own long-press handling as well.
                return false;
            }
        });

    }


    public Bitmap decodeBase64Image(String base64String) {
        // Example: "data:image/png;base64,<payload>" splits into the header and <payload>, and
        // only parts[1] is decoded.
        String[] parts = base64String.split(",");
        Bitmap bitmap = null;
        try {
            // Input without a comma has no parts[1]. That index error, bad base64 and other
            // exceptions are caught, and the method then returns null.
            String imageData = parts[1];
            byte[] decodedBytes = Base64.decode(imageData, Base64.DEFAULT);
            // decodeByteArray yields null when the bytes are not an image format it can read, and
            // saveBitmap reports that as a failure.
            bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
