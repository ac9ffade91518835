/*
 * Shows an on-screen overlay of log lines through a single shared instance, created lazily by the
 * holder class. show() inflates the layout and adds it to the window manager once; append()
 * prepends text to an in-memory buffer and refreshes the view, but if the overlay is not up yet it
 * only calls show() and that call's text is not added.
 */
package app.tracking2;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.liba_datapick.R;

import app.util2.AppContextHolder;

public class LogWindow {
    private View view;
    private TextView logText;
    private String logBuffer = "";
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;

    private LogWindow() { }

    public static LogWindow getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final LogWindow instance = new LogWindow();
    }

    public void show() {
        // All three fields set means the overlay was already added, so a second addView is
        // skipped.
        if (windowManager != null && layoutParams != null && view != null) {
            return;
        }
        Context context = AppContextHolder.getInstance().getContext();
        view = LayoutInflater.from(context).inflate(R.layout.log_window_view, null);
        logText = view.findViewById(R.id.tv_log);
        logText.setText(logBuffer);
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // API 26 and up require the application-overlay window type; older releases use the phone
        // type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Not focusable and not touchable, so input passes through to the app beneath the
        // full-screen overlay.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        layoutParams.gravity = Gravity.TOP;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowManager.addView(view, layoutParams);
    }

    public void append(String text) {
        if (view == null || layoutParams == null || windowManager == null) {
            show();
            return;
        }

        // Newest line goes on top.
        logBuffer = text + "\n" + logBuffer;
        logText.setText(logBuffer);
        windowManager.updateViewLayout(view, layoutParams);
    }

}
