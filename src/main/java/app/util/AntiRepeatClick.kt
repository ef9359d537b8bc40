package app.util

import android.os.SystemClock

object AntiRepeatClick {
    private const val INTERVAL = 1000L
    private var lastAllowed = 0L

    /** false for a second click within a second of the last allowed one. */
    fun isClickAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastAllowed != 0L && now - lastAllowed < INTERVAL) return false
        lastAllowed = now
        return true
    }
}
