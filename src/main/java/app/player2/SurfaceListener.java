/*
 * Single-method callback that receives a newly created Surface.
 */
package app.player2;

import android.view.Surface;

public interface SurfaceListener {
    void onSurfaceCreated(Surface surface);
}
