/*
 * Counts down whole seconds by passing the remaining value from message to message on a Handler.
 * start posts totalSeconds at once. Each handled message calls onTick with the value, unless
 * paused, and reposts one less after a second. Zero calls onFinish, so totalSeconds 3 ticks 3, 2,
 * 1, then finishes. The no-argument Handler binds to the constructing thread's Looper.
 */
package app.util

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message

abstract class CountdownTimer(private val totalSeconds: Long) : MediaControl {

    private var paused = false

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            var timeLeft = msg.obj as Long
            if (timeLeft == 0L) {
                onFinish()
            } else {
                // While paused the remaining time is kept unchanged
                if (!paused) {
                    // Reports the current value, then decrements it for the next message.
                    onTick(timeLeft.also { timeLeft = it - 1 })
                }
                val message: Message = obtainMessage()
                message.obj = timeLeft
                sendMessageDelayed(message, 1000)
            }
        }
    }

    abstract fun onTick(seconds: Long)
    abstract fun onFinish()

    override fun pause() {
        paused = true
    }

    override fun resume() {
        paused = false
    }

    override fun start() {
        paused = false
        // Clears any running chain so a restart never drives two countdowns at once.
        handler.removeCallbacksAndMessages(null)
        val message = handler.obtainMessage()
        message.obj = totalSeconds
        handler.sendMessage(message)
    }

    override fun stop() {
        // Dropping pending messages ends the chain without calling onFinish.
        handler.removeCallbacksAndMessages(null)
    }
}
