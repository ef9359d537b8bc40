/*
 * Walks the launch path one screen at a time, building each activity from the intent the previous
 * one started. Each screen's visible texts are printed and its window is drawn to a numbered PNG
 * under target/screens. A showing dialog is captured too, and its approve button is clicked. The
 * clock then runs in 200 ms steps, for up to 150 rounds, until the screen starts an activity
 * inside the app; an intent with no component is logged and passed over. The walk ends at the
 * first screen that starts nothing within those rounds, and that screen must be MainActivity.
 */
package com.velvezo.viewfree

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testing.BackendRule
import java.io.File
import java.util.concurrent.TimeUnit.MILLISECONDS

/** Starts the app from the manifest's launcher activity as a new user does; prints and saves each screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val backend = BackendRule()
    private var shots = 0

    @Test
    fun start() {
        // Removes earlier screenshots, so the numbered files come only from this run.
        File("target/screens").deleteRecursively()
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            activity = screen
            ShadowLooper.idleMainLooper(500, MILLISECONDS)
            show(screen.javaClass.simpleName, screen.window.decorView)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
                show(screen.javaClass.simpleName + " dialog", it.window!!.decorView)
                it.findViewById<View>(R.id.layout_approve).performClick()
            }
            intent = null
            for (i in 0 until 150) {
                ShadowLooper.idleMainLooper(200, MILLISECONDS)
                // A real sleep lets work on other threads progress between looper steps, which
                // idling the main looper alone does not do.
                Thread.sleep(50)
                val next = shadowOf(screen).nextStartedActivity ?: continue
                if (next.component == null) { println("== outside the app: ${next.action}"); continue }
                show(screen.javaClass.simpleName + " leaving", screen.window.decorView)
                intent = next
                break
            }
        }
        assertEquals("MainActivity", activity!!.javaClass.simpleName)
    }

    private fun show(name: String, root: View) {
        println("== $name: " + texts(root).joinToString(" | "))
        // createBitmap throws on a zero width or height, so root must already be laid out; the
        // native graphics mode gives real pixels to draw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/${++shots}-${name.replace(' ', '-')}.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Collects the non-blank text of visible TextViews, buttons included, depth first; a hidden
     * view or group contributes nothing.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
