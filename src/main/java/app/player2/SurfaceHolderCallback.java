/*
 * Contract for code that reacts to a Surface being created, resized and destroyed, and that can
 * say whether a given Surface is usable.
 */
package app.player2;

import android.view.Surface;

public interface SurfaceHolderCallback {

    /**
     * Receives the Surface once it has been created.
     */
    void surfaceCreated(Surface surface);

    /**
     * surface销毁
     *
     * @param surface Surface
     */
    void surfaceDestroyed(Surface surface);

    /**
     * surface改变
     *
     * @param surface   Surface
     * @param newWidth  newWidth
     * @param newHeight newHeight
     */
    void surfaceChanged(Surface surface, int newWidth, int newHeight);

    /**
     * surface是否可用
     *
     * @return 状态
     */
    boolean isSurfaceValid(Surface surface);
}
