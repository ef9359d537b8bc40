/*
 * Checks the app's custom views and drawables under Robolectric with native graphics. Each view is
 * either attached to a real activity and laid out, or measured and laid out on its own. The test
 * then drives it with synthetic touch events, looper time or direct calls, and inspects its fields
 * or its pixels drawn into a bitmap. The private helpers show, sized, drawn, has and touch are the
 * shared steps: attach or size, render, scan the pixels, and send a MotionEvent with its own down
 * time and event time. The camera tests open cameras registered through ShadowCamera and read the
 * shadow's callback buffers and focus and release flags.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.CameraProxy
import app.ui.circular.BubbleShape
import app.ui.circular.CircularSegments
import app.viewfree.widget.LoadingDrawable
import com.velvezo.viewfree.widget.ScanView
import com.velvezo.viewfree.widget.ShimmerLayout
import com.velvezo.viewfree.widget.SwipeDeleteRecyclerView
import com.velvezo.viewfree.widget.VerticalSeekBar
import com.velvezo.viewfree.widget.antivirus.RippleView
import com.velvezo.viewfree.widget.camera.CameraSurfaceView
import com.velvezo.viewfree.widget.charginganimation.HwChargingView
import com.velvezo.viewfree.widget.driverprogress.DriverProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import testing.waitFor
import java.util.Random
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsTest {
    /**
     * Created on first use, so the tests that never attach a view skip building an activity.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    /**
     * Replaces the activity content with a frame holding the view at w × h, then lets 20 ms of
     * looper time pass so that layout and attach callbacks run.
     */
    private fun <V : View> show(view: V, w: Int, h: Int): V {
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(w, h)) })
        ShadowLooper.idleMainLooper(20, MILLISECONDS)
        return view
    }

    /**
     * Measures exactly to w × h and lays the view out at the origin, without a window.
     */
    private fun <V : View> sized(view: V, w: Int, h: Int): V = view.apply {
        measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        layout(0, 0, w, h)
    }

    /**
     * Renders the view into a fresh ARGB bitmap the size of its current layout.
     */
    private fun View.drawn() = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

    /**
     * Copies every pixel into an array and looks for an exact ARGB match.
     */
    private fun Bitmap.has(color: Int) = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }.contains(color)

    /**
     * The down and event times default to now. A gesture passes the same down time to all of its
     * events and steps the event time forward.
     */
    private fun View.touch(action: Int, x: Float, y: Float, down: Long = SystemClock.uptimeMillis(), at: Long = down) =
        dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, y, 0))

    @Test
    fun scanViewSweepsOnlyWhileScanning() {
        val scan = show(ScanView(activity), 200, 200)
        val still = scan.drawn()
        scan.startScan()
        // The sweep runs on its own thread, so the test gives it real time to move, then runs the
        // invalidations it posted to the main looper.
        Thread.sleep(60)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(scan.mRotation > 0)
        assertFalse(still.sameAs(scan.drawn()))
        scan.stopScan()
        // After stopScan the thread ends within a second, and the frame matches the still frame
        // again.
        scan.mScanThread.join(1000)
        assertFalse(scan.mScanThread.isAlive)
        assertTrue(still.sameAs(scan.drawn()))
    }

    @Test
    fun shimmerStartsAfterFirstLayoutGrowsFromTheCentreAndClearsOnStop() {
        val shimmer = ShimmerLayout(activity)
        shimmer.startShimmer()
        // Starting before the first layout only records the request. The animation begins once the
        // view has been laid out.
        assertFalse(shimmer.mAnimating)
        show(shimmer, 200, 100)
        // Jumping the animation to 450 ms gives a frame where the centre (100, 50) is already
        // tinted while the corner (2, 2) is still empty.
        shimmer.mShimmerAnimation.setCurrentPlayTime(450)
        val frame = shimmer.drawn()
        assertTrue(Color.alpha(frame.getPixel(100, 50)) > 0)
        assertEquals(0, frame.getPixel(2, 2))
        shimmer.stopShimmer()
        assertEquals(0, shimmer.drawn().getPixel(100, 50))
    }

    @Test
    fun swipeLeftOpensTheRowToItsDeleteAreaAndTouchingAnotherRowClosesIt() {
        val rv = SwipeDeleteRecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            setStateCallback { }
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 3
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                // Each row is 300 px wide with a 300 px content view and a 100 px delete view
                // beside it. The delete view starts off-screen and is reached by scrolling the row
                // up to 100.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(LinearLayout(activity).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50)
                    addView(View(activity), LinearLayout.LayoutParams(300, 50))
                    addView(View(activity), LinearLayout.LayoutParams(100, 50))
                    setOnClickListener { }
                }) {}
            }
        }
        show(rv, 300, 300)
        val row = rv.getChildAt(0)
        val t0 = SystemClock.uptimeMillis()
        rv.touch(ACTION_DOWN, 250f, 25f, t0)
        // Four moves, 100 ms apart, drag the finger from 250 to 170, and the row scrolls by
        // exactly the 80 px dragged.
        listOf(230f, 210f, 190f, 170f).forEachIndexed { i, x -> rv.touch(ACTION_MOVE, x, 25f, t0, t0 + 100L * (i + 1)) }
        assertEquals(80, row.scrollX)
        rv.touch(ACTION_UP, 170f, 25f, t0, t0 + 500)
        ShadowLooper.idleMainLooper(100, MILLISECONDS)
        rv.computeScroll()
        // When the finger is lifted at 80 of 100, the row settles fully open at 100 once the
        // scroller has run.
        assertEquals(100, row.scrollX)
        // Rows are 50 px tall, so y = 75 touches the second row. That alone closes the first row
        // at once.
        rv.touch(ACTION_DOWN, 100f, 75f)
        assertEquals(0, row.scrollX)
        rv.touch(ACTION_UP, 100f, 75f)
        val t1 = SystemClock.uptimeMillis()
        rv.touch(ACTION_DOWN, 250f, 25f, t1)
        listOf(230f, 210f).forEachIndexed { i, x -> rv.touch(ACTION_MOVE, x, 25f, t1, t1 + 100L * (i + 1)) }
        // A 40 px drag followed by a cancel springs back to 0 instead of settling, and the swiping
        // flag is cleared.
        assertEquals(40, row.scrollX)
        rv.touch(ACTION_CANCEL, 210f, 25f, t1, t1 + 300)
        ShadowLooper.idleMainLooper(100, MILLISECONDS)
        rv.computeScroll()
        assertEquals(0, row.scrollX)
        assertFalse(rv.mSwiping)
    }

    @Test
    fun verticalSeekBarThumbFollowsADragFromTheThumbAndReportsProgress() {
        val bar = VerticalSeekBar(activity)
        val th = bar.thumbHeight
        // The height is the 200 px track plus one thumb, because the thumb's centre can travel
        // th/2 to 200 + th/2.
        sized(bar, 40, 200 + th)
        val reports = mutableListOf<String>()
        bar.setOnSlideChangeListener(object : VerticalSeekBar.OnSlideChangeListener {
            override fun onProgressChanged(slideBar: VerticalSeekBar, progress: Int) { reports += "move $progress" }
            override fun onStartTrackingTouch(slideBar: VerticalSeekBar, progress: Int) { reports += "start $progress" }
            override fun onStopTrackingTouch(slideBar: VerticalSeekBar, progress: Int) { reports += "stop $progress" }
        })
        // This press is near the bottom, away from the thumb, so its drag leaves the progress at
        // 50 and reports nothing.
        bar.touch(ACTION_DOWN, 20f, 195f + th)
        bar.touch(ACTION_MOVE, 20f, 10f)
        assertEquals(50, bar.progress)
        // At 50 the thumb centre sits at th/2 + 100. Dragging from there 50 px up adds 50 / 200 of
        // the range, which gives 75.
        bar.touch(ACTION_DOWN, 20f, th / 2 + 100f)
        bar.touch(ACTION_MOVE, 20f, th / 2 + 50f)
        bar.touch(ACTION_UP, 20f, th / 2 + 50f)
        assertEquals(listOf("start 50", "move 75", "stop 75"), reports)
        // After the drag, the thumb bitmap's centre pixel is drawn at the new thumb centre.
        assertEquals(bar.thumbBitmap.getPixel(th / 2, th / 2), bar.drawn().getPixel(20, th / 2 + 50))
    }

    @Test
    fun verticalSeekBarTakesAThumbOfOtherWidthAndHeightAndDrawsAfterReattaching() {
        val bar = show(VerticalSeekBar(activity), 40, 260)
        val parent = bar.parent as ViewGroup
        // Detaching and reattaching comes before the thumb change, so the draw after it must work
        // on a view that has been attached twice.
        parent.removeView(bar)
        parent.addView(bar, FrameLayout.LayoutParams(40, 260))
        ShadowLooper.idleMainLooper(20, MILLISECONDS)
        // A 60 px tall thumb on the 260 px view leaves a 200 px track. At 50 the thumb spans 100
        // to 160, so y = 155 hits it, and y = 30 is its topmost centre, which gives 100.
        bar.setThumbSize(10, 60)
        bar.drawn()
        bar.touch(ACTION_DOWN, 20f, 155f)
        bar.touch(ACTION_MOVE, 20f, 30f)
        assertEquals(100, bar.progress)
    }

    @Test
    fun rippleViewAnimatesFromATapAndPassesTheTapToItsList() {
        // The ripple is the list's only row, so a tap on it must reach the list's item-click
        // listener as position 0.
        val ripple = RippleView(activity, Robolectric.buildAttributeSet().build())
        ripple.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200)
        val clicks = mutableListOf<Int>()
        show(ListView(activity).apply {
            adapter = object : BaseAdapter() {
                override fun getCount() = 1
                override fun getItem(position: Int) = position
                override fun getItemId(position: Int) = position.toLong()
                override fun getView(position: Int, convertView: View?, parent: ViewGroup?) = ripple
            }
            setOnItemClickListener { _, _, position, _ -> clicks += position }
        }, 300, 200)
        var completed = 0
        ripple.setOnRippleCompleteListener { completed++ }
        val t = SystemClock.uptimeMillis()
        ripple.touch(ACTION_DOWN, 60f, 50f, t)
        ripple.touch(ACTION_UP, 60f, 50f, t, t + 50)
        assertEquals(listOf(0), clicks)
        // A second, detached ripple is tapped in between. The first ripple's completion count
        // below must still be exactly 1.
        sized(RippleView(activity), 100, 100).apply { touch(ACTION_DOWN, 10f, 10f, t); touch(ACTION_UP, 10f, 10f, t, t + 50) }
        // The animation advances one step per draw call. After 21 draws, the ring from x = 60
        // reaches x = 130 but not x = 140, and 25 more draws finish it.
        repeat(20) { ripple.drawn() }
        val half = ripple.drawn()
        assertTrue(Color.alpha(half.getPixel(130, 50)) > 0)
        assertEquals(0, half.getPixel(140, 50))
        repeat(25) { ripple.drawn() }
        assertEquals(1, completed)
    }

    @Test
    fun driverProgressNeedleGoesToTheTouchedAngleAndAnimatesBackUp() {
        val gauge = DriverProgress(activity)
        gauge.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        gauge.layout(0, 0, gauge.measuredWidth, gauge.measuredHeight)
        // The centre is 150 + 90 × 0.75 = 217.5 on x and 3 px higher on y. The 240 px offset on
        // the 45° diagonals gives 169.7 px on each axis.
        val cx = 150 + 90 * 0.75f
        val cy = cx - 3
        val r = 240 * cos(PI / 4).toFloat()
        // The upper-left diagonal reads as 25 and the upper-right as 75.
        gauge.touch(ACTION_DOWN, cx - r, cy - r)
        assertEquals(25f, gauge.progress, 0.01f)
        gauge.touch(ACTION_MOVE, cx + r, cy - r)
        assertEquals(75f, gauge.progress, 0.01f)
        // A point 25 px from the centre along the 75 direction lies on the needle, in its orange
        // colour.
        val needle = gauge.drawn().getPixel((cx + 25 * cos(PI / 4)).toInt(), (cy - 25 * sin(PI / 4)).toInt())
        assertEquals(Color.parseColor("#FF9800"), needle)
        val text = TextView(activity)
        var finished = false
        gauge.animateProgress(text) { finished = true }
        // 3.1 s of looper time covers the whole animation. It ends with the text at "75" and the
        // finish callback run.
        ShadowLooper.idleMainLooper(3100, MILLISECONDS)
        assertTrue(finished)
        assertEquals("75", text.text.toString())
    }

    @Test
    fun chargingViewColoursByChargeLevelAndItsLoopStops() {
        val charging = show(HwChargingView(activity), 300, 300)
        // Level 15 draws with the orange colour, and level 5 switches to the red one.
        charging.updateCharge(15, 1.5f, 10)
        ShadowLooper.idleMainLooper(200, MILLISECONDS)
        assertTrue(charging.drawn().has(Color.parseColor("#f58a13")))
        charging.updateCharge(5, 1.5f, 10)
        assertTrue(charging.drawn().has(Color.parseColor("#cb1c0e")))
        val parent = charging.parent as ViewGroup
        parent.removeView(charging)
        ShadowLooper.idleMainLooper(50, MILLISECONDS)
        parent.addView(charging)
        ShadowLooper.idleMainLooper(50, MILLISECONDS)
        // After a detach and reattach, the refresh task is queued on the view's handler again.
        assertTrue(charging.handler.hasCallbacks(charging.refreshTask))
        // The view's executor is expected to terminate within a second of the reattach.
        waitFor(1000) { (charging.executor as ThreadPoolExecutor).isTerminated }
        // setStop(true) removes the queued refresh task, which ends the loop.
        charging.setStop(true)
        ShadowLooper.idleMainLooper(50, MILLISECONDS)
        assertFalse(charging.handler.hasCallbacks(charging.refreshTask))
    }

    @Test
    fun cameraPreviewTakesThePreviewAspectFocusesOnTapAndReleases() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        val preview = show(CameraSurfaceView(activity), 300, 300)
        preview.surfaceCallback.surfaceCreated(preview.holder)
        // The preview reports 300 × 400. Keeping that 3:4 aspect inside the 300 px tall slot gives
        // 300 × 3 / 4 = 225 px of width.
        preview.surfaceCallback.surfaceChanged(preview.holder, 0, 300, 400)
        ShadowLooper.idleMainLooper(20, MILLISECONDS)
        assertEquals(listOf(225, 300), listOf(preview.width, preview.height))
        val camera = preview.cameraProxy.camera
        // A tap on the preview asks the camera to autofocus, and destroying the surface releases
        // the camera.
        preview.touch(ACTION_DOWN, 100f, 100f)
        assertTrue(shadowOf(camera).hasRequestedAutoFocus())
        preview.surfaceCallback.surfaceDestroyed(preview.holder)
        assertTrue(shadowOf(camera).isReleased)
    }

    @Test
    fun cameraProxyBuffersThePreviewSizeAndZoomsWithinRangeKeepingTheTorch() {
        ShadowCamera.clearCameraInfo()
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        val proxy = CameraProxy(activity).apply { openCamera() }
        proxy.setPreviewCallback { _, _ -> }
        // The edits go into the shadow's stored parameters, so the camera opened next starts from
        // 1440 × 1080, a maximum zoom of 2 and a zoom of 1.
        proxy.camera.parameters.apply {
            set("preview-size-values", "1440x1080")
            set("zoom-supported", "true")
            set("max-zoom", 2)
            zoom = 1
        }
        proxy.releaseCamera()
        proxy.openCamera()
        proxy.setPreviewCallback { _, _ -> }
        // The callback buffer holds one frame at 12 bits per pixel: 1440 × 1080 × 3 / 2 =
        // 2,332,800 bytes.
        assertEquals(1440 * 1080 * 3 / 2, shadowOf(proxy.camera).addedCallbackBuffers.last().size)
        // A device hands out a fresh copy of its parameters on each read.
        val camera = proxy.camera
        // The parameters become a separate object, unflattened from the current values, so proxy
        // edits only count if the proxy writes them back.
        camera.parameters = ReflectionHelpers.callConstructor(Camera.Parameters::class.java, ClassParameter.from(Camera::class.java, camera))
            .apply { unflatten(camera.parameters.flatten()) }
        proxy.toggleFlash()
        proxy.handleZoom(true)
        // The second zoom-in stops at the maximum of 2. The torch turned on before the zoom is
        // still set afterwards.
        proxy.handleZoom(true)
        assertEquals(2, camera.parameters.zoom)
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.parameters.flashMode)
    }

    @Test
    fun circularShapeKeepsOnlyItsLatestArcAndSegmentsRejectAGapLeavingNoRoom() {
        val shape = BubbleShape.ShapeBuilder().setLineSmoothness(0.3f).build()
        shape.updateShape(0f, 0f, 10f, 0f, 90f)
        // The second arc's centre is (100, 100) with radius 10, so bounds that start past x = 50
        // show the first arc's path was dropped.
        shape.updateShape(100f, 100f, 10f, 0f, 90f)
        assertTrue(RectF().also { shape.path.computeBounds(it, true) }.left > 50f)
        // A 12° sweep plus a 12° gap, with a minimum gap of 4, is rejected at build time.
        val segments = CircularSegments.SegmentsBuilder().setLineSmoothness(0.3f).setRandom(Random(1)).setMinGap(4).setSweepAngle(12f).setGap(12f)
        assertThrows(IllegalArgumentException::class.java) { segments.build() }
    }

    @Test
    fun loadingDrawableTurnsTheSunByProgressAndByItsLoop() {
        val loading = LoadingDrawable(ColorDrawable(Color.RED), ColorDrawable(Color.BLUE)).apply { setBounds(0, 0, 100, 100) }
        fun frame() = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).also { loading.draw(Canvas(it)) }
        // At 100 × 100 bounds, the first layer shows at the top-left pixel and the second at the
        // bottom-right.
        assertEquals(Color.RED, frame().getPixel(5, 5))
        assertEquals(Color.BLUE, frame().getPixel(90, 90))
        loading.setBounds(50, 50, 150, 150)
        val placed = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // The green square drawn afterwards lands at (5, 5), so drawing at bounds offset by 50
        // leaves the canvas's transform and clip as they were.
        Canvas(placed).apply { loading.draw(this); drawRect(0f, 0f, 10f, 10f, Paint().apply { color = Color.GREEN }) }
        assertEquals(Color.RED, placed.getPixel(125, 60))
        assertEquals(Color.GREEN, placed.getPixel(5, 5))
        loading.setBounds(0, 0, 100, 100)
        // 0.125 of a turn is 45°, which moves the first layer away from the top-left pixel.
        loading.setProgress(0.125f)
        assertEquals(0, frame().getPixel(5, 5))
        var frames = 0
        val callback = object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) { frames++ }
            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}
            override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
        }
        loading.callback = callback
        loading.start()
        // While the drawable runs, it invalidates itself through the callback, and three frames
        // show that the loop is active.
        waitFor { frames >= 3 }
        loading.stop()
        assertFalse(loading.isRunning)
    }
}
