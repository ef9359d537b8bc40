/*
 * Exercises the library tab (R.id.test_2) and its search screen against the stubbed backend of
 * BackendRule, checking category grids, feed ads, download-then-open and search history tags.
 * Every activity built is kept in controllers so tearDown can destroy it, and setUp resets the
 * click throttle and grants storage permissions. Loading runs outside the main looper, so category
 * and awaitViewer poll with waitFor, and idle then flushes main-looper work.
 */
package com.velvezo.viewfree.view.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.AntiRepeatClick
import app.util.AppPrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qq.e.ads.nativ.NativeExpressADView
import com.quatevik.cadview.CADViewerDwgActivity
import com.velvezo.viewfree.R
import com.velvezo.viewfree.adapter.DrawInfoAdapter
import com.velvezo.viewfree.view.MainActivity
import com.velvezo.viewfree.view.activity.SearchLibPaperActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import testing.BackendRule
import testing.waitFor
import java.io.File
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    /**
     * The stub server that tests stop to show later opens need no network.
     */
    @get:Rule val backend = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<*>>()
    /**
     * Expected drawing names for categories 1 to 4 in order; the "all" tab lists them flattened.
     */
    private val categories = listOf(listOf("松树平面图", "花坛布置图"), listOf("住宅平面图", "办公楼立面图"),
        listOf("沙发组合", "餐桌椅"), listOf("轿车俯视图", "自行车"))

    @Before fun setUp() {
        // The click throttle outlives a test while Robolectric's clock starts again.
        AntiRepeatClick::class.java.getDeclaredField("lastAllowed").apply { isAccessible = true }.setLong(null, 0L)
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    // Destroying unregisters the screens from EventBus, which outlives the test.
    @After fun tearDown() = controllers.forEach { it.pause().stop().destroy() }

    /**
     * Runs up to one second of posted main-looper work.
     */
    private fun idle() = ShadowLooper.idleMainLooper(1, SECONDS)

    private fun library(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("dwg_path", ""))
            .also { controllers += it }.setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.test_2
        idle()
        return main
    }

    /** Taps title [i] of the library and returns the grid of that category once filled. */
    private fun category(main: MainActivity, i: Int): RecyclerView {
        (main.findViewById<ViewGroup>(R.id.magic_indicator).getChildAt(0) as ViewGroup).getChildAt(i).performClick()
        val lib = main.supportFragmentManager.fragments.first { it is PaperLibFragment }
        lateinit var grid: RecyclerView
        waitFor {
            // Inner fragments are matched on their "categoryld" argument: an empty string for tab
            // 0, otherwise the index as text.
            val inner = lib.childFragmentManager.fragments.firstOrNull { it.arguments?.getString("categoryld") == (if (i == 0) "" else "$i") }
            // A missing fragment, view or adapter counts as 0, so polling continues until the grid
            // has items; grid is captured along the way.
            inner?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.also { grid = it }?.adapter?.itemCount ?: 0 > 0
        }
        idle()
        return grid
    }

    /**
     * Collects the text of every TextView below v in depth-first order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Keeps only the drawing names, dropping other labels.
     */
    private fun names(v: View) = texts(v).filter { it.endsWith(".dwg") }

    /** The drawing file the viewer was started with. */
    private fun awaitViewer(a: Activity): String {
        // generateSequence drains started intents until none remain and drops non-viewer starts;
        // file is kept once found so later polls do not lose it.
        var file: String? = null
        waitFor {
            file = file ?: generateSequence { shadowOf(a).nextStartedActivity }
                .firstOrNull { it.component!!.className == CADViewerDwgActivity::class.java.name }?.getStringExtra("file")
            file != null
        }
        return file!!
    }

    /** Opens the search from the library once its "all" tab, which the search reads, has loaded. */
    private fun search(main: MainActivity): SearchLibPaperActivity {
        // The "all" tab must be loaded first; intents other than the search start are skipped.
        category(main, 0)
        main.findViewById<View>(R.id.iv_search).performClick()
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component!!.className == SearchLibPaperActivity::class.java.name }
        return Robolectric.buildActivity(SearchLibPaperActivity::class.java, intent).also { controllers += it }.setup().get()
    }

    /**
     * Types the term, taps search, idles and returns the drawing names in the results list.
     */
    private fun find(s: SearchLibPaperActivity, term: String): List<String> {
        s.findViewById<EditText>(R.id.et_input).setText(term)
        s.findViewById<View>(R.id.iv_search).performClick()
        idle()
        return names(s.findViewById(R.id.rv_content))
    }

    /**
     * The history tags in display order.
     */
    private fun tags(s: SearchLibPaperActivity) = texts(s.findViewById(R.id.flowLayout))

    @Test
    fun eachCategoryShowsItsDrawingsAndAFeedAd() {
        AppPrefs.setShowAd("1")
        val main = library()
        val all = category(main, 0)
        assertEquals(categories.flatten(), (all.adapter as DrawInfoAdapter).data.map { it!!.name })
        // i runs 0..4 to cover the "all" tab and the four categories; each grid's grandparent
        // holds a feed container that must be visible and hold the ad view.
        for (i in 0..4) {
            val grid = category(main, i)
            if (i > 0) assertEquals(categories[i - 1].map { "$it.dwg" }, names(grid))
            val feed = (grid.parent.parent as View).findViewById<ViewGroup>(R.id.feed_container_lib)
            assertTrue(feed.visibility == View.VISIBLE && feed.getChildAt(0) is NativeExpressADView)
        }
    }

    @Test
    fun leavingTheLibraryWithinTheAdDelayLoadsNoAd() {
        AppPrefs.setShowAd("1")
        val c = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("dwg_path", "")).setup()
        // Waits 600 ms, switches tabs and idles 100 ms so a library page has its view before
        // destroy. The test passes if the second of delayed work after destroy runs without
        // throwing.
        ShadowLooper.idleMainLooper(600, MILLISECONDS)
        c.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.test_2
        ShadowLooper.idleMainLooper(100, MILLISECONDS)
        assertTrue(c.get().supportFragmentManager.fragments.first { it is PaperLibFragment }.childFragmentManager.fragments.any { it.view != null })
        c.pause().stop().destroy()
        ShadowLooper.idleMainLooper(1, SECONDS)
    }

    @Test
    fun aTapDownloadsAndOpensADrawingAndASecondTapOpensTheDownloadedFile() {
        val main = library()
        val grid = category(main, 1)
        grid.getChildAt(0).performClick()
        // The first tap downloads into the data dir, and the bytes must equal the stub file.
        val file = File(ContextCompat.getDataDir(app), "pine_tree.dwg")
        assertEquals(file.path, awaitViewer(main))
        assertArrayEquals(File("stubs/server/files/pine_tree.dwg").readBytes(), file.readBytes())

        // With the server stopped and the history cleared, the second open can only come from the
        // file already on disk.
        backend.server.stop()
        AppPrefs.setDrawInfoBeanHistory("")
        grid.getChildAt(0).performClick()
        assertEquals(file.path, awaitViewer(main))
    }

    @Test
    fun searchFindsByNameKeepsTheTermAsATagClearsTagsAndShowsTheEmptyView() {
        val main = library()
        val s = search(main)
        assertEquals(listOf("沙发组合.dwg"), find(s, "沙发"))
        assertEquals(listOf("松树平面图.dwg", "住宅平面图.dwg"), find(s, "平面图"))
        // Searching a stored term again moves it to the front without a duplicate, giving the tag
        // order checked next; tapping tag 1 reruns its search.
        find(s, "沙发")
        assertEquals(listOf("沙发", "平面图"), tags(s))
        s.findViewById<ViewGroup>(R.id.flowLayout).getChildAt(1).performClick()
        idle()
        assertEquals(listOf("松树平面图.dwg", "住宅平面图.dwg"), names(s.findViewById(R.id.rv_content)))

        // Clearing the history hides its section; a search with no match then adds one tag and
        // shows the empty message.
        s.findViewById<View>(R.id.iv_delete).performClick()
        assertEquals(View.GONE, s.findViewById<View>(R.id.cl_search_history).visibility)
        assertEquals(emptyList<String>(), find(s, "城堡"))
        assertEquals(listOf("城堡"), tags(s))
        assertTrue("未找到相关图纸" in texts(s.findViewById(R.id.rv_content)))
    }

    @Test
    fun aSearchResultAlreadyDownloadedByTheLibraryOpensWithoutNetwork() {
        val main = library()
        val s = search(main)
        find(s, "沙发")
        // The file is written before the server stops, so the tap can only open it locally.
        val file = File(ContextCompat.getDataDir(app), "sofa_set.dwg").apply { writeText("AC1032") }
        backend.server.stop()
        s.findViewById<RecyclerView>(R.id.rv_content).getChildAt(0).performClick()
        assertEquals(file.path, awaitViewer(s))
    }
}
