/*
 * Wraps one reusable MediaPlayer that plays audio from asset, android.resource, or plain paths and
 * URLs; start and seek happen once asynchronous preparation finishes. While playing, a coroutine
 * from SuperCoroutineManage polls every 500 ms, and it is cancelled on pause, stop, completion,
 * error and release. The player and coroutine manager are created lazily on the first play and
 * dropped by release, after which play creates them again.
 */
package com.velviria.almanac.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.net.Uri
import com.velviria.almanac.base.util.SuperCoroutineManage
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class MediaPlayerUtil : MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnSeekCompleteListener {
    private var player: MediaPlayer? = null
    private var coroutineManage: SuperCoroutineManage? = null
    private var progressJob: Job?=null

    private val currentState: MarkerInterface?
        get() = null

    /**
     * play sound.
     *
     * @param context The given context.
     * @param path    The given path.
     */
    fun play(context: Context?, path: String?, seekPos: Int = 0, isLooping: Boolean = false) {
        try {
            // The player is created lazily and reused across calls; after release() the next play
            // builds a fresh one.
            if (player == null) {
                coroutineManage = SuperCoroutineManage.create()
                player = MediaPlayer()
            }
            player?.setOnCompletionListener(this)
            player?.setOnErrorListener(this)
            player?.setOnPreparedListener { mp: MediaPlayer? ->
                try {
                    mp?.start()
                    // The seek happens after start, so playback begins at zero and then jumps to
                    // seekPos.
                    if (seekPos > 0) {
                        mp?.seekTo(seekPos)
                    }
                    startListenerProgress()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            player?.setOnSeekCompleteListener(this)
            // reset() returns a reused player to the idle state, which setDataSource requires.
            player?.reset()
            player?.isLooping = isLooping
            if (path != null && path.startsWith("assets://")) {
                var assetFileDescriptor: AssetFileDescriptor? = null
                if (context != null) {
                    if (context.assets != null) {
                        val fileName = path.substring(9)
                        assetFileDescriptor = context.assets.openFd(fileName)
                    }
                }
                // Without a context no data source is set, so prepareAsync throws
                // IllegalStateException, which the catch below swallows.
                if (assetFileDescriptor != null) {
                    player?.setDataSource(
                        assetFileDescriptor.fileDescriptor,
                        assetFileDescriptor.startOffset,
                        assetFileDescriptor.length
                    )
                }
            } else if (path != null && path.startsWith("android.resource")) {
                if (context != null) {
                    player?.setDataSource(context, Uri.parse(path))
                }
            } else {
                player?.setDataSource(path)
            }
            player?.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startListenerProgress() {
        //开启进度条监听方式
        cancelProgressJob()

        // 开启协程
        progressJob = coroutineManage?.doUILaunch({
            // 每 500ms 读取一次当前状态，直到协程结束
            while (true) {
                currentState
                // The loop ends once the job is cancelled; delay also throws CancellationException
                // on cancel.
                if (!isActive) break
                delay(500)
            }
        })
    }

    private fun cancelProgressJob(){
        progressJob?.cancel()
        progressJob = null
    }

    fun release() {
        // Stops polling before the manager and player go away, so no poll outlives the player.
        cancelProgressJob()
        coroutineManage?.cancel()
        coroutineManage = null
        player?.release()
        player = null
    }

    fun pause() {
        try {
            if (player?.isPlaying == true) {
                player?.pause()
                cancelProgressJob()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stop(){
        try {
            player?.stop()
            cancelProgressJob()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCompletion(mp: MediaPlayer?) {
        cancelProgressJob()
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        cancelProgressJob()
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true
    }

    override fun onSeekComplete(mp: MediaPlayer?) {

    }
}
