/*
 * Checks CountdownTimer on Robolectric's paused main looper. Starting it ticks 3 at once, and
 * pausing holds the count while two seconds pass. After resume, five seconds give one tick per
 * second down to 1 and then onFinish.
 */
package app.util

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CountdownTimerTest {

    @Test
    fun countsDownOncePerSecondHoldsWhilePausedAndFinishes() {
        val seen = mutableListOf<String>()
        val timer = object : CountdownTimer(3) {
            override fun onTick(seconds: Long) { seen += "$seconds" }
            override fun onFinish() { seen += "done" }
        }
        timer.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("3"), seen)
        timer.pause()
        // No tick may come while paused, even though the clock runs past the next second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("3"), seen)
        timer.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(listOf("3", "2", "1", "done"), seen)
    }
}
