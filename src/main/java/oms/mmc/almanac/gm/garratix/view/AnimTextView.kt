/*
 * Shows text with a typing effect. setAnimText starts a background thread that reveals one more
 * character every 200 ms and posts messages to a main-thread handler. The handler sets the text
 * and passes progress and finish callbacks to onAnimListener. A generation number stamped on every
 * message lets a newer call, or a blank one, silence an older run.
 */
package oms.mmc.almanac.gm.garratix.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class AnimTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val DISPLAY_TEXT = 1

    private var displayExplainText = ""

    @Volatile
    private var animGeneration = 0

    var onAnimListener: OnAnimListener? = null

    /**
     * Messages whose arg1 differs from the current generation belong to a superseded run and are
     * dropped; what 2 signals progress and what 100 signals completion.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.arg1 != animGeneration) return
            when (msg.what) {
                DISPLAY_TEXT -> {
                    text = displayExplainText
                }

                2 -> {
                    onAnimListener?.onProgress()
                }

                100 -> {
                    onAnimListener?.onFinish()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Clears every pending message so no text or callback arrives after the view is detached.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    fun setAnimText(text: String?) {
        // Drops pending text updates; a typing thread already running stops at its next step and
        // its messages are ignored.
        val generation = synchronized(this) { ++animGeneration }
        handler.removeMessages(DISPLAY_TEXT)
        if (text.isNullOrBlank()) {
            this.text = null
            return
        }
        Thread {
            for (i in text.indices) {
                synchronized(this@AnimTextView) {
                    if (generation != animGeneration) return@Thread
                    displayExplainText = text.substring(0, i + 1)
                }
                try {
                    Thread.sleep(200)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val message = Message()
                message.what = DISPLAY_TEXT
                message.arg1 = generation
                handler.sendMessage(message)

                // Progress fires on indices 0, 4, 8 and so on, plus the last index; for a
                // five-character string it fires at i = 0 and i = 4.
                if (i % 4 == 0 || i == text.length - 1) {
                    handler.sendMessage(handler.obtainMessage(2, generation, 0))
                }
            }
            handler.sendMessage(handler.obtainMessage(100, generation, 0))
        }.start()
    }

    interface OnAnimListener {
        fun onProgress()
        fun onFinish()
    }
}
