/*
 * Tests the start path. It covers the splash consent dialog choices, the install call, the
 * countdown and splash ads leading to MainActivity, the main tabs, double back to leave, and the
 * warm start that brings the splash back after time in the background. Every controller a test
 * builds is kept in opened and destroyed afterwards, so its timers stop. reachMain runs the clock
 * until the splash has started MainActivity. main() captures the exact intent that
 * MainActivity.startActivity builds and opens the main screen from it.
 */
package com.velvezo.viewfree

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.KeyEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.events.TabTypeEvent
import app.util.AppConfig
import app.util.AppPrefs
import com.velvezo.viewfree.view.MainActivity
import com.velvezo.viewfree.view.activity.SplashActivity
import com.velvezo.viewfree.view.fragment.HomeFragment
import com.velvezo.viewfree.view.fragment.MyFileFragment
import com.velvezo.viewfree.view.fragment.MyFragment
import com.velvezo.viewfree.view.fragment.PaperLibFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import testing.BackendRule
import testing.waitFor
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    @get:Rule val backend = BackendRule()
    private val opened = ArrayList<ActivityController<*>>()

    @After fun close() = opened.forEach { it.destroy() }

    private fun launch(): SplashActivity {
        val app = RuntimeEnvironment.getApplication() as App
        return Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).also { opened += it }.setup().get()
    }

    /**
     * Clicks a view in the newest dialog, which is the consent dialog or the second dialog shown
     * after a cancel.
     */
    private fun click(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /** Lets the clock run until the splash starts the main screen (other screens it starts are passed over). */
    private fun reachMain(splash: Activity): Intent {
        var main: Intent? = null
        waitFor(20000) {
            // Each round idles 200 ms and then drains every intent started so far.
            // generateSequence stops at the first null, so intents for other screens are read and
            // dropped.
            ShadowLooper.idleMainLooper(200, MILLISECONDS)
            main = generateSequence { shadowOf(splash).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }
            main != null
        }
        return main!!
    }

    private fun main(): ActivityController<MainActivity> {
        var intent: Intent? = null
        // A ContextWrapper whose startActivity only keeps the intent, so no activity starts and
        // the test gets exactly the extras built for position -1.
        MainActivity.startActivity(object : ContextWrapper(RuntimeEnvironment.getApplication()) { override fun startActivity(i: Intent) { intent = i } }, -1)
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { opened += it }.setup()
    }

    @Test
    fun newUserApprovesConsentInstallsCountsDownAndReachesMain() {
        val splash = launch()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Approving consent leads to the install request, which must reach the backend, and a
        // stored time key.
        click(R.id.layout_approve)
        reachMain(splash)
        assertTrue(backend.server.posted.containsKey("install"))
        assertTrue(AppPrefs.getTimeKey().isNotEmpty())
    }

    @Test
    fun cancelThenApproveInSecondDialogReachesMain() {
        val splash = launch()
        // The first cancel brings up a second dialog, and approving there still reaches main.
        click(R.id.tv_premission_cancle)
        click(R.id.layout_approve)
        reachMain(splash)
    }

    @Test
    fun cancelTwiceEndsTheProcess() {
        launch()
        click(R.id.tv_premission_cancle)
        // Cancelling both dialogs kills the process, which Robolectric records instead of
        // performing.
        click(R.id.tv_premission_cancle)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun laterRunSkipsConsentAndShowsBothSplashAds() {
        // First-time false plus a time key skips consent, so no dialog is shown. With ads on, both
        // splash ads are shown and counted, making today's total 2.
        AppPrefs.setFirstTime(false)
        AppPrefs.setTimeKey("k")
        AppPrefs.setShowAd("1")
        val splash = launch()
        assertNull(ShadowDialog.getLatestDialog())
        reachMain(splash)
        assertEquals(2L, AppPrefs.getToDayAdShowTotal())
    }

    /**
     * After an early showKpAd with nothing loaded, the countdown alone must still bring the splash
     * to main.
     */
    @Test
    fun adsLoadedAfterTheLastShowChanceLeaveTheCountdownToReachMain() {
        AppPrefs.setFirstTime(false)
        AppPrefs.setTimeKey("k")
        AppPrefs.setShowAd("1")
        val splash = launch()
        splash.showKpAd() // as tick 2 does when nothing has loaded yet
        reachMain(splash)
    }

    @Test
    fun leavingTheSplashDuringTheCountdownStartsNoMainScreen() {
        AppPrefs.setFirstTime(false)
        AppPrefs.setTimeKey("k")
        AppPrefs.setShowAd("1")
        val app = RuntimeEnvironment.getApplication() as App
        val c = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // 2.5 s into the countdown the splash is destroyed. Even after 30 s more, it must never
        // have started MainActivity.
        ShadowLooper.idleMainLooper(2500, MILLISECONDS)
        c.pause().stop().destroy()
        ShadowLooper.idleMainLooper(30, SECONDS)
        assertNull(generateSequence { shadowOf(c.get()).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun eachTabShowsItsPageAndPostsItsIndex() {
        val posted = ArrayList<String>()
        val listener = object { @Subscribe fun on(e: TabTypeEvent) { posted += e.str } }
        EventBus.getDefault().register(listener)
        val main = main().get()
        val pages = listOf(HomeFragment::class, PaperLibFragment::class, MyFileFragment::class, MyFragment::class)
        // Tab i must move the pager to page i and show the fragment ViewPager2 tags "f" + i, which
        // must be of the expected class. It must also post i as text, giving "0" to "3" in order.
        listOf(R.id.test_1, R.id.test_2, R.id.test_3, R.id.test_4).forEachIndexed { i, id ->
            main.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(i, main.findViewById<ViewPager2>(R.id.main_pager).currentItem)
            val page = main.supportFragmentManager.findFragmentByTag("f$i")!!
            assertTrue(pages[i].isInstance(page) && page.requireView().isShown)
        }
        EventBus.getDefault().unregister(listener)
        assertEquals(listOf("0", "1", "2", "3"), posted)
    }

    @Test
    fun backTwiceWithinFiveSecondsSendsTaskBack() {
        val main = main().get()
        // Each press sends one back key and reports whether the task moved to the background.
        val back = { main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); shadowOf(main).isTaskMovedToBack }
        assertFalse(back())
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        // The gap is made with a real sleep. After 5.1 s the next press only shows the toast
        // again, and a press right after it moves the task back.
        Thread.sleep(5100)
        assertFalse(back())
        assertTrue(back())
    }

    @Test
    fun comingBackAfterFourSecondsInBackgroundStartsSplashThatReturnsToMainWithNoFile() {
        val app = RuntimeEnvironment.getApplication() as App
        // The lifecycle callbacks must be installed for the app to notice time in the background
        // and start the warm splash.
        app.initLifecycleCallbacks()
        AppPrefs.setFirstTime(false)
        AppPrefs.setTimeKey("k")
        AppPrefs.setShowAd("1")
        AppConfig.sharedInstance.setGoMainActivity(true) // an earlier splash of this process has reached Main
        val main = main()
        // Stops the main screen, lets ms of clock pass, then brings it back to the foreground.
        val away = { ms: Long -> main.pause().stop(); ShadowLooper.idleMainLooper(ms, MILLISECONDS); main.restart().resume() }
        // Three seconds away, followed by two more in the foreground, starts nothing.
        away(3000)
        ShadowLooper.idleMainLooper(2000, MILLISECONDS)
        assertNull(shadowOf(app).nextStartedActivity)
        // Four seconds away starts SplashActivity when the screen returns.
        away(4000)
        val warm = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, warm.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, warm).also { opened += it }.setup().get()
        // The warm splash hands the main screen an empty dwg_path, so no file is opened.
        assertEquals("", reachMain(splash).getStringExtra("dwg_path"))
    }
}
