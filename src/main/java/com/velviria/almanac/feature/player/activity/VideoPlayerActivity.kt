/*
 * Plays one video full screen in a GSY player, from a path and title that launch puts into intent
 * extras and onCreate reads back. An empty path ends onCreate with a toast before any player
 * setup; otherwise the player gets its title, back button and rotation handling, then starts. The
 * lifecycle callbacks pause, resume and release playback.
 */
package com.velviria.almanac.feature.player.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.feature.databinding.PlayerActivityVideoBinding
import com.velviria.almanac.feature.player.vm.PlayerVideoVm
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class VideoPlayerActivity : BindingBaseUI<PlayerActivityVideoBinding>() {

    private val videoVm: PlayerVideoVm by viewModels()

    private lateinit var orientationUtils: OrientationUtils

    override fun initBinding(binding: PlayerActivityVideoBinding) {
    }

    /**
     * Clears the player's callback listener before finishing, so player events raised during
     * teardown no longer reach this activity; the on-screen back button also routes here.
     */
    override fun onBackPressed() {
        val binding = viewBinding
        binding.videoPlayer.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val path = intent.getStringExtra("Path")
        val name = intent.getStringExtra("NAME")
        // Null and empty paths both end setup here, so no source is set on the player and
        // orientationUtils is never assigned.
        if (path.isNullOrEmpty()) {
            ToastUtils.showToast(this, "视屏文件路径异常")
            return
        }
        val binding = viewBinding
        // A missing name gives an empty title rather than null.
        binding.videoPlayer.setUp(path, true, name ?: "")
        binding.videoPlayer.titleTextView.visibility = View.VISIBLE
        binding.videoPlayer.backButton.visibility = View.VISIBLE
        //设置旋转
        binding.videoPlayer.setNeedOrientationUtils(true)
        // Bound to this activity and the player; fullscreen clicks hand rotation to it, and
        // onDestroy releases its listener.
        orientationUtils = OrientationUtils(this, binding.videoPlayer)
        binding.videoPlayer.fullscreenButton.setOnClickListener {
            orientationUtils.resolveByClick()
        }

        //设置返回按键功能
        binding.videoPlayer.setIsTouchWiget(true)
        binding.videoPlayer.backButton.setOnClickListener { onBackPressed() }
        binding.videoPlayer.startPlayLogic()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the players held by the library's shared manager, not only this activity's
        // view.
        GSYVideoManager.releaseAllVideos()
        // Not set when onCreate returned early because of a missing path
        if (::orientationUtils.isInitialized) {
            orientationUtils.releaseListener()
        }
    }

    override fun onPause() {
        super.onPause()
        val binding = viewBinding
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        val binding = viewBinding
        binding.videoPlayer.onVideoResume()
    }

    companion object {
        /**
         * The extra keys must match the ones onCreate reads, "Path" and "NAME"; a null path is
         * still sent and is then rejected in onCreate.
         */
        fun launch(context: Context, path: String?, name: String?) {
            val intent = Intent(context, VideoPlayerActivity::class.java).apply {
                putExtra("Path", path)
                putExtra("NAME", name)
                // Starting an activity from a non-Activity context, such as the application
                // context, requires FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }
}
