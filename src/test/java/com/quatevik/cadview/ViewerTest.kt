/*
 * Drives CADViewerDwgActivity end to end: opening a drawing through DrawPreviewManager, toolbars,
 * layers, layouts, render modes, pan and pinch, pen marks with save and back prompts, measuring,
 * cloud notes, and open-with from another app. Assertions read static fields of TeighaDWGJni
 * (layers, layout, renderMode, offsets, scale, marks) that the viewer's actions set. viewer()
 * builds each screen through a host activity, openFile, and the intent openFile started with a
 * mode extra added. It then waits for the open dialog to close. The touch helpers build raw
 * MotionEvents so gestures reach dispatchTouchEvent as a touchscreen would deliver them.
 */
package com.quatevik.cadview

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.util.AppPrefs
import app.util.DrawPreviewManager
import com.opendesign.android.TeighaDWGJni
import com.quatevik.cadviewer.R
import com.velvezo.viewfree.view.MainActivity
import com.velvezo.viewfree.view.activity.CadEntryActivity
import com.velvezo.viewfree.view.activity.SplashActivity
import com.velvezo.viewfree.view.dialog.VideoUnlockDialogPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.waitFor
import java.io.File
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class ViewerTest {
    /**
     * A drawing file holding a fixed header text, written when the test object is built so each
     * test starts with it.
     */
    private val drawing = File(RuntimeEnvironment.getApplication().filesDir, "plan.dwg").apply { writeText("AC1032") }

    private fun host() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The tests use mode 1 (the default) for markup, where the pen button exists and the measure
     * buttons do not, mode 0 for viewing with measuring, and mode 2 for cloud notes.
     */
    private fun viewer(mode: Int = 1, path: String = drawing.path): CADViewerDwgActivity {
        val host = host()
        DrawPreviewManager.openFile(host, path)
        val intent = shadowOf(host).nextStartedActivity.putExtra("mode", mode)
        // The open thread waits on the renderer's lock until the screen is laid out, as a real open takes time.
        val v = synchronized(TeighaDWGJni::class.java) {
            Robolectric.buildActivity(CADViewerDwgActivity::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper() }
        }
        // Touching the viewer before its open thread finishes and dismisses openDialog would race
        // the open.
        waitFor { !v.openDialog.isShowing }
        return v
    }

    private fun CADViewerDwgActivity.touch(action: Int, vararg xy: Float) {
        // xy holds one x,y pair per pointer, with pointer ids 0 to n-1. For example, (100f, 200f,
        // 300f, 200f) gives n = 2 with fingers at (100,200) and (300,200).
        val n = xy.size / 2
        val props = Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(n) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1] } }
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0))
    }

    private fun CADViewerDwgActivity.tap(x: Float, y: Float, wait: Long = 400) {
        touch(MotionEvent.ACTION_DOWN, x, y)
        touch(MotionEvent.ACTION_UP, x, y)
        // After the up event the clock runs for wait ms, 400 by default, so timers started by the
        // tap can fire before the next tap.
        ShadowLooper.idleMainLooper(wait, MILLISECONDS)
    }

    private fun CADViewerDwgActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper(100, MILLISECONDS)
    }

    private fun lastDialog() = ShadowAlertDialog.getLatestAlertDialog()

    private fun press(button: Int) {
        // Presses a button of the newest AlertDialog and lets 100 ms run so its handler's effects
        // are visible.
        lastDialog().getButton(button).performClick()
        ShadowLooper.idleMainLooper(100, MILLISECONDS)
    }

    /**
     * Opening also records the file in DrawPreviewManager's history, with the local path stored as
     * ossUrl.
     */
    @Test
    fun drawingOpensInMarkupModeWithItsNameAndIsRecorded() {
        val v = viewer()
        assertEquals("plan.dwg", v.findViewById<TextView>(R.id.drawing_name).text.toString())
        assertTrue(v.findViewById<View>(R.id.markPenButton) != null && v.findViewById<View>(R.id.full_calLength) == null)
        assertEquals(drawing.path, DrawPreviewManager.getHistory()!!.single { it.name == "plan.dwg" }.ossUrl)
    }

    @Test
    fun adsOnShowsTheUnlockPopupInsteadOfOpening() {
        AppPrefs.setShowAd("1")
        val host = host()
        DrawPreviewManager.openFile(host, drawing.path)
        val popup = DrawPreviewManager.popupView as VideoUnlockDialogPopup
        assertTrue(popup.isShow)
        assertNull(shadowOf(host).nextStartedActivity)
        popup.findViewById<View>(R.id.iv_close).performClick()
        assertFalse(popup.isShow)
    }

    @Test
    fun tapTogglesToolbars() {
        val v = viewer()
        v.tap(160f, 200f)
        assertEquals(View.GONE, v.findViewById<View>(R.id.id_title).visibility)
        assertEquals(View.GONE, v.findViewById<View>(R.id.mainToolbarFrame).visibility)
        v.tap(160f, 200f)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.id_title).visibility)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.mainToolbarFrame).visibility)
    }

    @Test
    fun layersPanelListsLayerZeroAndSwitchesItOffAndOn() {
        val v = viewer()
        v.click(R.id.mainLayersButton)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.toolbar_layers).visibility)
        val row = v.layersList.getChildAt(0)
        assertEquals("0", row.findViewById<TextView>(R.id.layerNameLbl).text.toString())
        assertTrue(row.findViewById<ImageView>(R.id.layerState).isSelected)
        v.layersList.performItemClick(row, 0, 0)
        assertEquals(0, TeighaDWGJni.layers["0"])
        v.layersList.performItemClick(row, 0, 0)
        assertEquals(1, TeighaDWGJni.layers["0"])
    }

    @Test
    fun layoutAndRenderModeDialogsSwitchTheView() {
        val v = viewer()
        v.click(R.id.mainLayoutButton)
        val layouts = lastDialog()
        assertEquals(listOf("Model", "Layout1"), shadowOf(layouts).items.map { it.toString() })
        shadowOf(layouts).clickOnItem(1)
        assertEquals(1, TeighaDWGJni.layout)
        assertFalse(layouts.isShowing || v.switchDialog.isShowing)
        v.click(R.id.mainViewModeButton)
        shadowOf(lastDialog()).clickOnItem(3)
        assertEquals(3, TeighaDWGJni.renderMode)
    }

    @Test
    fun panAndPinchChangeTheView() {
        val v = viewer()
        v.touch(MotionEvent.ACTION_DOWN, 100f, 200f)
        v.touch(MotionEvent.ACTION_MOVE, 150f, 230f)
        v.touch(MotionEvent.ACTION_UP, 150f, 230f)
        assertEquals(50f, TeighaDWGJni.offsetX)
        assertEquals(30f, TeighaDWGJni.offsetY)
        v.touch(MotionEvent.ACTION_DOWN, 100f, 200f)
        // A second pointer (index 1) joins at (200,200), 100 px from the first. Moving it to
        // (300,200) makes the gap 200, so the scale is 200 / 100 = 2.
        v.touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f, 200f, 200f, 200f)
        v.touch(MotionEvent.ACTION_MOVE, 100f, 200f, 300f, 200f)
        assertEquals(2f, TeighaDWGJni.scale)
    }

    @Test
    fun penStrokeMarksModifiedSaveConfirmsAndBackAsksToSave() {
        val v = viewer()
        v.click(R.id.markPenButton)
        v.touch(MotionEvent.ACTION_DOWN, 100f, 200f)
        v.touch(MotionEvent.ACTION_MOVE, 150f, 220f)
        v.touch(MotionEvent.ACTION_UP, 200f, 240f)
        assertTrue(v.modified && TeighaDWGJni.marks.last().startsWith("pen:"))
        v.click(R.id.save_Button)
        assertEquals("保存成功！", shadowOf(lastDialog()).message.toString())
        press(AlertDialog.BUTTON_NEUTRAL)
        assertFalse(v.modified)
        v.click(R.id.markPenButton)
        v.touch(MotionEvent.ACTION_DOWN, 100f, 200f)
        v.touch(MotionEvent.ACTION_UP, 200f, 240f)
        v.click(R.id.back_Button)
        assertEquals("文件已被修改，是否保存？", shadowOf(lastDialog()).message.toString())
        press(AlertDialog.BUTTON_POSITIVE)
        assertTrue(v.isFinishing)
    }

    @Test
    fun missingFileShowsOpenErrorAndCloses() {
        // A path with no file behind it shows the open-error dialog, and its neutral button
        // finishes the viewer.
        val v = viewer(path = File(drawing.parentFile, "gone.dwg").path)
        assertEquals("打开图纸失败！", shadowOf(lastDialog()).message.toString())
        press(AlertDialog.BUTTON_NEUTRAL)
        assertTrue(v.isFinishing)
    }

    @Test
    fun viewModeMeasuresLengthAndArea() {
        val v = viewer(mode = 0)
        v.click(R.id.full_calLength)
        v.tap(100f, 100f)
        v.tap(250f, 300f)
        assertEquals("两点之间的长度为：250.00", ShadowToast.getTextOfLatestToast())
        v.click(R.id.full_calArea)
        v.tap(100f, 100f)
        v.tap(300f, 100f)
        v.tap(300f, 300f)
        v.tap(100f, 300f, wait = 100)
        v.tap(100f, 300f)
        assertEquals("所选区域面积为：40000.00", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cloudModeAddsANoteAfterThreeTapsAndText() {
        val v = viewer(mode = 2)
        v.click(R.id.markTextButton)
        v.tap(50f, 100f)
        v.tap(200f, 250f)
        v.tap(120f, 300f)
        (shadowOf(lastDialog()).view as EditText).setText("note")
        press(AlertDialog.BUTTON_POSITIVE)
        val note = TeighaDWGJni.marks.last()
        assertTrue(note.startsWith("cloud:note|"))
        assertEquals(note.removePrefix("cloud:note|"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun openWithFromAnotherAppReachesTheViewer() {
        AppPrefs.setFirstTime(false)
        AppPrefs.setTimeKey("key")
        val entry = Robolectric.buildActivity(CadEntryActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(drawing))).setup().get()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper(10, SECONDS)
        // The main screen is only created, not resumed, and on creation it already starts the
        // viewer with the path in the "file" extra.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).create().get()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(CADViewerDwgActivity::class.java.name, open.component!!.className)
        assertEquals(drawing.path, open.getStringExtra("file"))
    }
}
