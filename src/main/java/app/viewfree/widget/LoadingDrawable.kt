/*
 * Draws a loading icon: a sun drawable rotated about an origin near the top-left of the bounds,
 * with a cloud drawable drawn over it unrotated. start launches a main-thread coroutine that
 * advances the angle by 4 degrees every 20 ms and invalidates. stop cancels that scope and clears
 * it, so a later start can launch a new loop. setProgress sets the angle directly.
 */
package app.viewfree.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadingDrawable(
    val sun: Drawable,
    val cloud: Drawable
) : Drawable(), Animatable {
    private var animScope: CoroutineScope? = null
    private var radius = 0
    private var angle = 0f

    fun setProgress(progress: Float) {
        // Progress is a fraction of a turn: 0.25 gives 90 degrees.
        angle = progress * 360
        invalidateSelf()
    }

    private fun executeLoop() {
        angle += 4
        // The check runs after the increment, so 356 becomes 360 and is drawn, then the next step
        // gives 364 and resets to 0; one turn takes 91 steps, about 1.8 s.
        if (angle > 360)
            angle = 0f
        invalidateSelf()
    }

    private fun startAnim() {
        // A null scope means no loop is running, so repeated start calls don't launch a second
        // loop.
        if (animScope == null) {
            animScope = CoroutineScope(SupervisorJob() + Dispatchers.Main).also {
                it.launch {
                    // Advance the rotation every 20 ms until the scope is cancelled
                    while (isActive) {
                        // Only the wait runs on Default; executeLoop and its invalidateSelf run
                        // back on Main.
                        withContext(Dispatchers.Default) {
                            delay(20)
                        }
                        executeLoop()
                    }
                }
            }
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.translate(bounds.left + radius.toFloat(), bounds.top + radius.toFloat())
        canvas.save()
        // The inner save and restore undo the rotation before the cloud is drawn, so only the sun
        // spins.
        canvas.rotate(angle)
        sun.draw(canvas)
        canvas.restore()
        cloud.draw(canvas)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Only the width is used: a 100 by 100 bounds gives radius 40 and origin (40, 40), so the
        // sun covers 0..80 on both axes and the cloud covers x 0..100, y 40..100.
        radius = (bounds.right - bounds.left) * 2 / 5
        sun.setBounds(-radius, -radius, radius, radius)
        cloud.setBounds(-radius, 0, radius * 3 / 2, radius * 3 / 2)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun isRunning(): Boolean {
        return animScope?.isActive ?: false
    }

    override fun start() {
        startAnim()
    }

    override fun stop() {
        animScope?.cancel()
        animScope = null
    }
}
