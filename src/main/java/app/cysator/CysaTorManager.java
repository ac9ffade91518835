/*
 * Process-wide singleton that forwards show and hide to a PopupController supplied from outside,
 * and starts or stops CysaTorService through the given Context.
 */
package app.cysator;

import android.content.Context;
import android.content.Intent;

import com.velviria.almanac.main.service.CysaTorService;

import ui.touch.PopupController;

/**
 * Description: 悬浮窗的控制类
 *
 */
public class CysaTorManager {

    private PopupController view;

    public static CysaTorManager getInstance () {
        return Holder.getInstance();
    }

    private CysaTorManager () {
    }

    public void show () {
        // show and hide do nothing until setView has supplied a controller.
        if (view == null)
            return;
        view.show();
    }
    public void hide () {
        if (view == null)
            return;
        view.hide();
    }

    public void setView (PopupController view) {
        this.view = view;
    }

    /**
     * The JVM creates INSTANCE once, when getInstance first touches Holder.
     */
    private static class Holder {
        private static final CysaTorManager INSTANCE = new CysaTorManager();
        static CysaTorManager getInstance () {
            return INSTANCE;
        }
    }

    public void startFloat (Context context) {
        Intent intent = new Intent(context, CysaTorService.class);
        context.startService(intent);
    }

    public void stopFloat (Context context) {
        context.stopService(new Intent(context, CysaTorService.class));
    }

}
