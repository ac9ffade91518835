/*
 * Handles messages on the given looper; its when over msg.what has no branches.
 */
package com.velviria.almanac.service

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class RemindHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        when (msg.what) {

        }
    }
}
