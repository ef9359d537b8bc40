/*
 * Tests the app.util helpers under Robolectric against the local server that BackendRule runs. It
 * covers ad gating from stored flags, the install call and its ActiveEvent, the white-list
 * password check, file download, calendar request failures and content URI resolution. The test
 * object subscribes itself to the default EventBus around each test. Its two handlers append
 * ActiveEvent and DownloadFileTaskEvent posts to one shared list, and the asynchronous tests poll
 * that list with waitFor.
 */
package app.util

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.ContextCompat
import app.cadview.config.ad.Ads
import app.events.ActiveEvent
import app.events.DownloadFileTaskEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.BackendRule
import testing.waitFor
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {
    /**
     * Supplies the local backend; a test calls backend.server.stop() to make every later request
     * in that test fail.
     */
    @get:Rule val backend = BackendRule()
    /**
     * A copy-on-write list, because EventBus can deliver a post on the thread that posted it while
     * the test thread reads the list inside waitFor.
     */
    private val events = CopyOnWriteArrayList<Any>()
    private val app get() = RuntimeEnvironment.getApplication()

    @Subscribe fun on(e: ActiveEvent) { events += e }
    @Subscribe fun on(e: DownloadFileTaskEvent) { events += e }
    /**
     * Registration must come before the code under test posts, or the event is missed.
     * Unregistering after each test stops this instance from collecting the next test's posts
     * through the shared default bus.
     */
    @Before fun register() = EventBus.getDefault().register(this)
    @After fun unregister() = EventBus.getDefault().unregister(this)

    @Test
    fun adSwitchesFollowTheStoredFlags() {
        // The gate is open when the check flag is off or when ads are enabled.
        val gate = { !AppPrefs.getCheckFlag() || AppConfig.isAdEnabled }
        // With nothing stored, both are false, so the check flag starts on and ads start off.
        assertFalse(gate() || AppConfig.isAdEnabled())
        AppPrefs.setCheckFlag(false)
        // Clearing the check flag opens the gate and Ads.allowed() on its own, while the stored ad
        // switch stays off.
        assertTrue(gate() && Ads.allowed())
        assertFalse(AppConfig.sharedInstance.isAdEnabled)
        AppPrefs.setCheckFlag(true)
        // With the check flag back on, only setShowAd("1") reopens the gate, through isAdEnabled.
        AppPrefs.setShowAd("1")
        assertTrue(gate() && AppConfig.sharedInstance.isAdEnabled)
        // White-list state "2" makes Ads.allowed() false even though ads are on.
        AppPrefs.setWhiteListState("2")
        assertFalse(Ads.allowed())
    }

    @Test
    fun installStoresIdAndTimeKeyAndPostsActive() {
        AppConfig.sharedInstance.setDeviceId("dev-1")
        // A successful install stores the device id given to AppConfig and a non-empty time key.
        // It marks the app installed, clears the check flag and posts exactly one
        // ActiveEvent(true, 1).
        AppInstaller.instance.openInstall(Robolectric.buildActivity(Activity::class.java).setup().get())
        waitFor { events.isNotEmpty() }
        assertEquals(listOf(ActiveEvent(true, 1)), events)
        assertEquals("dev-1", AppPrefs.getDeviceId())
        assertTrue(AppPrefs.getTimeKey().isNotEmpty() && AppConfig.sharedInstance.isInstalled)
        assertFalse(AppPrefs.getCheckFlag())
    }

    @Test
    fun refusedInstallPostsInactive() {
        // With the server stopped, the install fails: it posts ActiveEvent(false, 1) and leaves
        // the time key empty.
        backend.server.stop()
        AppInstaller.instance.openInstall(Robolectric.buildActivity(Activity::class.java).setup().get())
        waitFor { events.isNotEmpty() }
        assertEquals(listOf(ActiveEvent(false, 1)), events)
        assertEquals("", AppPrefs.getTimeKey())
    }

    @Test
    fun refusedWhiteListPasswordLeavesTheDeviceOffTheList() {
        // The backend refuses this password. The result arrives asynchronously, so the test waits
        // for the toast and then checks that the white-list flag stayed false.
        AdStartConfig.verifyPassword("secret")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("验证失败", ShadowToast.getTextOfLatestToast())
        assertFalse(AppPrefs.getWhiteList())
    }

    @Test
    fun downloaderSavesTheFileAndPostsItsPath() {
        // The file lands in the app data directory under the URL's last path segment. The event
        // carries that absolute path together with the 3 passed in, and the saved bytes must equal
        // the served file.
        FileDownloader().download("http://127.0.0.1:18473/files/sofa_set.dwg", 3, app)
        waitFor { events.isNotEmpty() }
        val file = File(ContextCompat.getDataDir(app), "sofa_set.dwg")
        assertEquals(listOf(DownloadFileTaskEvent(file.absolutePath, 3)), events)
        assertTrue(File("stubs/server/files/sofa_set.dwg").readBytes().contentEquals(file.readBytes()))
    }

    @Test
    fun calendarRequestThatFailsTellsItsListener() {
        var failures = 0
        val callback = object : CalendarHttpDataUtil.DataCallback {
            override fun onSuccess(data: Any) {}
            override fun onFailure() { failures++ }
        }
        // The first request fails while the backend is still up, and the second fails after the
        // server stops. Each failure must reach onFailure exactly once, so the count goes 1 and
        // then 2.
        CalendarHttpDataUtil.requestCalendarData("2025/13", callback)
        waitFor { failures == 1 }
        backend.server.stop()
        CalendarHttpDataUtil.requestCalendarData("2025/7", callback)
        waitFor { failures == 2 }
    }

    /**
     * A provider that answers every query with one row whose DISPLAY_NAME is plan.dwg; insert,
     * update and delete do nothing.
     */
    class DocProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("plan.dwg")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun contentUriUtilsResolvesFileAndContentUrisAndGivesEmptyForABadOne() {
        // A file URI resolves directly to its path.
        assertEquals("/sdcard/a.dwg", ContentUriUtils.getPathFromUri(app, Uri.fromFile(File("/sdcard/a.dwg"))))
        val uri = Uri.parse("content://docs/document/42")
        // Registering the provider under the authority "docs" supplies the display name, and the
        // shadow resolver supplies the bytes. getPathFromUri must copy the stream into a file
        // named plan.dwg containing "DWG".
        Robolectric.buildContentProvider(DocProvider::class.java).create("docs")
        shadowOf(app.contentResolver).registerInputStream(uri, "DWG".byteInputStream())
        val copy = File(ContentUriUtils.getPathFromUri(app, uri))
        assertEquals("plan.dwg" to "DWG", copy.name to copy.readText())
        // An authority with no provider, and a null URI, both give an empty string instead of an
        // exception.
        assertEquals("", ContentUriUtils.getPathFromUri(app, Uri.parse("content://nobody/x.dwg")))
        assertEquals("", ContentUriUtils.getPathFromUri(app, null))
    }
}
