/*
 * Creates an IjkMediaPlayer together with the view model and exposes a SurfaceHolder.Callback for
 * a surface view to register; its surface created, changed and destroyed hooks have empty bodies.
 */
package com.velviria.almanac.feature.player.vm

import android.view.SurfaceHolder
import com.velviria.almanac.mvvm.LoadingViewModel
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class PlayerVideoVm : LoadingViewModel() {

    private val ijkMediaPlayer = IjkMediaPlayer()

    val callback : SurfaceHolder.Callback = SurfaceCallback()
    private class SurfaceCallback : SurfaceHolder.Callback{
        override fun surfaceCreated(holder: SurfaceHolder) {
        }

        override fun surfaceChanged(holder: SurfaceHolder ,format: Int, width: Int, height: Int) {
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
        }

    }
}
