/*
 * Drives the ad layer end to end under Robolectric. Each test sets AppPrefs flags, starts
 * SplashActivity or MainActivity, moves the main looper's clock forward, and then checks what the
 * user would see: a filled container, a shown dialog, a started activity or a stored count. The
 * helper that opens MainActivity turns ads on first, so every test built on it starts with ads
 * enabled. The white-list test shows that one more flag stops all of it.
 */
package app.cadview.config.ad

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.util.AppPrefs
import app.util.DrawPreviewManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qq.e.ads.nativ.NativeExpressADView
import com.quatevik.cadview.CADViewerDwgActivity
import com.velvezo.viewfree.R
import com.velvezo.viewfree.view.MainActivity
import com.velvezo.viewfree.view.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class AdLayerTest {
    /**
     * Runs the main looper's queued work up to ms milliseconds ahead. With the default of 0, only
     * work that is already due runs.
     */
    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, MILLISECONDS)

    /**
     * Sets the show-ad flag before building the activity, because the activity reads it during
     * setup.
     */
    private fun main(): MainActivity {
        AppPrefs.setShowAd("1")
        // Opens the main screen with position -1 and an empty drawing path in its extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("position", -1).putExtra("dwg_path", "")
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun splashAdLoadsShowsInItsContainerAndReportsItsClose() {
        AppPrefs.setShowAd("1")
        AppPrefs.setFirstTime(false)
        AppPrefs.setTimeKey("k")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(4000) // fetched at 8 s left, shown at 6
        val container = splash.findViewById<FrameLayout>(R.id.splash_ad_container)
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals("AD", (container.getChildAt(0) as TextView).text)
        // The splash screen must not move on while its ads are still up.
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(10_000) // ad 1 closes after 5 s, ad 2 takes its place and closes too
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun tabInterstitialLoadsShowsAndStartsTheNewDaysCount() {
        // The stored day is 24 hours back and carries a count of 5. A count of 1 afterwards shows
        // that the stale day's count was dropped before this show was counted, rather than raised
        // to 6.
        AppPrefs.setToDayTime(System.currentTimeMillis() - 86_400_000)
        AppPrefs.setToDayAdShowTotal(5)
        val main = main()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.test_3
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1L, AppPrefs.getToDayAdShowTotal())
    }

    @Test
    fun homeFeedAdFillsItsContainer() {
        // The feed ad is requested during setup, and one second of looper time is enough for it to
        // be added to the home container.
        val container = main().findViewById<FrameLayout>(R.id.feed_container_home)
        idle(1000)
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue(container.getChildAt(0) is NativeExpressADView)
    }

    @Test
    fun rewardUnlockCallsOnVideoWatchedThenOnUnlockedAndOpensTheDrawing() {
        DrawPreviewManager.isVideoWatched = false
        val main = main()
        // Opening a drawing while no video has been watched goes through an unlock dialog, and its
        // ll_right button plays the reward.
        DrawPreviewManager.openFile(main, "/sdcard/plan.dwg")
        main.window.decorView.findViewById<View>(R.id.ll_right).performClick()
        assertTrue(DrawPreviewManager.isVideoWatched)
        // The watched flag is set at once, but the drawing only opens after the dialog is
        // dismissed and the looper has run.
        assertNull(shadowOf(main).nextStartedActivity)
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(CADViewerDwgActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun onAWhiteListedDeviceNothingIsLoaded() {
        // With white-list state "2", neither the home feed nor the tab interstitial loads, and the
        // day's count stays at 0.
        AppPrefs.setWhiteListState("2")
        val main = main()
        idle(1000)
        assertEquals(0, main.findViewById<FrameLayout>(R.id.feed_container_home).childCount)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.test_3
        idle()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(0L, AppPrefs.getToDayAdShowTotal())
    }
}
