/*
 * Checks the shared helpers that the screens rely on, with one Robolectric test per helper family.
 * The families are unit and math conversions, adapter layout properties, file sorting and size
 * formatting, the hex cipher, window cutouts, storage stats, progress and confirm dialogs, image
 * loading, permission hosts, app usage listing, the activity stack and preference files. Each test
 * builds the smallest real Android state that the helper reads: a shadowed system service, a real
 * activity, or files written to the cache directory. It then asserts on the helper's return value,
 * callback or visible result. Native graphics mode is on so that the rounded-corner image test can
 * read real bitmap pixels.
 */
package app.ui

import android.Manifest.permission.CAMERA
import android.app.AlertDialog
import android.app.usage.StorageStats
import android.app.usage.UsageStatsManager
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.Insets
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.UserHandle
import android.os.storage.StorageManager
import android.view.DisplayCutout
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.adapter.layout.EmptyLayoutProperty
import app.adapter.layout.EmptyLayoutProperty2
import app.adapter.layout.EmptyLayoutProperty3
import app.adapter.layout.EmptyLayoutProperty4
import app.adapter.layout.FooterLayoutProperty
import app.adapter.layout.FooterLayoutProperty2
import app.adapter.layout.FooterLayoutProperty3
import app.adapter.layout.FooterLayoutProperty4
import app.adapter.layout.HeaderLayoutProperty
import app.adapter.layout.HeaderLayoutProperty2
import app.adapter.layout.HeaderLayoutProperty3
import app.adapter.layout.HeaderLayoutProperty4
import app.permission.core.host.ActivityPermissionHost
import app.permission.core.request.PermissionRequest
import app.permission.host.PermissionHost
import app.progress.observer.ProgressDialogObserver
import app.shared.utils.CommonHelpers
import app.util.ActivityStack
import app.util.AppManager
import app.util.ConfirmDialog
import app.util.DesCipher
import app.util.ImageLoader
import app.util.OuterIdPrefs
import app.util.PrefsManager
import app.util.PrefsUtils
import app.util.ScreenUtils
import app.util.StorageStatsHelper
import app.util.StringUtils
import app.util.filterApks
import app.util.filterAudios
import app.util.filterDocuments
import app.util.filterImages
import app.util.filterVideos
import app.util.formatSize
import app.util.fromJson
import app.util.getTotalLength
import app.util.isNotEmptyText
import app.util.showToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvezo.viewfree.R
import com.velvezo.viewfree.base.BaseFragmentActivity
import com.velvezo.viewfree.bean.AppBean
import com.velvezo.viewfree.bean.CleanFileInfoBean
import com.velvezo.viewfree.bean.ResponseBase
import io.reactivex.Observable
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import org.robolectric.shadows.StorageVolumeBuilder
import testing.waitFor
import java.io.File
import java.util.Properties
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.math.PI

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HelpersTest {
    /**
     * The application is looked up fresh on each access, so every test uses the instance that
     * Robolectric set up for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A minimal concrete BaseFragmentActivity, so the base class's activity-stack bookkeeping can
     * run with no screen content.
     */
    class StackedActivity : BaseFragmentActivity() {
        override fun init() {}
    }

    @Test
    fun mathAndUnitHelpersTheViewsDrawWith() {
        // The expected 8.5 is what (5 − 1) × 2 + 0.5 gives, and the expected 3.0 is sin(π/2) × 2 +
        // 1.
        assertEquals(8.5f, CommonHelpers.subtractScaleOffset(5f, 1f, 2f, 0.5f))
        assertEquals(3.0, CommonHelpers.sineScaleOffset(PI / 2, 2.0, 1.0), 1e-9)
        assertEquals("x15%", CommonHelpers.appendAndBuild(StringBuilder("x"), 15, "%"))
        // xxhdpi means a density of 3. So 10 dp becomes 30 px, 100 px becomes 33.3 and is
        // truncated to 33 dp, and 20 sp becomes 60 px at the default font scale.
        RuntimeEnvironment.setQualifiers("+xxhdpi")
        assertEquals(30, ScreenUtils.dpToPx(app, 10f))
        assertEquals(33, ScreenUtils.px2dp(app, 100f))
        assertEquals(60f, ScreenUtils.spToPx(app, 20f))
    }

    @Test
    fun layoutPropertiesReadAndReplaceTheAdapterLayouts() {
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            override fun convert(holder: BaseViewHolder, item: String) {}
        }
        // A header, a footer and an empty view are added first, so that each layout the properties
        // read already exists.
        adapter.addHeaderView(TextView(app))
        adapter.addFooterView(TextView(app))
        adapter.setEmptyView(TextView(app))
        // For each property factory, the wrapper must first read the adapter's current layout and
        // then, after a set, make the adapter return the new layout object itself.
        fun check(current: () -> ViewGroup?, fresh: () -> ViewGroup, vararg kinds: (BaseQuickAdapter<*, *>) -> MutablePropertyReference0) =
            kinds.forEach {
                val property = it(adapter)
                assertSame(current(), property.get())
                val layout = fresh()
                property.set(layout)
                assertSame(layout, current())
            }
        check({ adapter.headerLayout }, { LinearLayout(app) }, ::HeaderLayoutProperty, ::HeaderLayoutProperty2, ::HeaderLayoutProperty3, ::HeaderLayoutProperty4)
        check({ adapter.footerLayout }, { LinearLayout(app) }, ::FooterLayoutProperty, ::FooterLayoutProperty2, ::FooterLayoutProperty3, ::FooterLayoutProperty4)
        check({ adapter.emptyLayout }, { FrameLayout(app) }, ::EmptyLayoutProperty, ::EmptyLayoutProperty2, ::EmptyLayoutProperty3, ::EmptyLayoutProperty4)
    }

    @Test
    fun cleanFileUtilsSortsFilesByKind() {
        // Every file holds 5 bytes, which is why the eight of them total 40.
        val files = listOf("a.png", "b.tar.png", "C.PNG", "d.pdf", "e.mp4", "f.mp3", "g.apk", "noext")
            .map { CleanFileInfoBean.build(File(app.cacheDir, it).apply { writeText("12345") }) }.toMutableList()
        // The Robolectric test config names a real resource APK. It is copied in so that the APK
        // filter has a parseable package to accept.
        val config = Properties().apply { load(HelpersTest::class.java.classLoader!!.getResourceAsStream("com/android/tools/test_config.properties")) }
        val apk = CleanFileInfoBean.build(File(config.getProperty("android_resource_apk")).copyTo(File(app.cacheDir, "app.apk")))
        // Only the lowercase ".png" names count as images, and the last suffix decides: "C.PNG"
        // and "noext" fall into no list.
        assertEquals(listOf("a.png", "b.tar.png"), filterImages(files).map { it.filename })
        assertEquals(listOf("d.pdf"), filterDocuments(files).map { it.filename })
        assertEquals(listOf("e.mp4"), filterVideos(files).map { it.filename })
        assertEquals(listOf("f.mp3"), filterAudios(files).map { it.filename })
        assertEquals(40L, getTotalLength(files))
        // The plain text files are left out of the APK result, and only the copied real package
        // passes.
        assertEquals(listOf("app.apk"), filterApks((files + apk).toMutableList()).map { it.filename })
        // 1536 bytes is 1536 / 1024 = 1.5 K, 1048576 bytes is exactly 1 M, and zero prints as 0B.
        assertEquals(listOf("0B", "1.5K", "1M"), listOf(0L, 1536L, 1048576L).map { formatSize(it) })
    }

    @Test
    fun desCipherRoundTripsThroughHexAndDependsOnTheKey() {
        val hex = DesCipher("k3y").encrypt("drawing 42")
        // The ciphertext comes back as lowercase hex, two characters per byte.
        assertTrue(hex.matches(Regex("([0-9a-f]{2})+")))
        assertEquals("drawing 42", DesCipher("k3y").decrypt(hex))
        // The same plain text under another key must give different hex, so the key really takes
        // part.
        assertNotEquals(hex, DesCipher("other").encrypt("drawing 42"))
    }

    @Test
    fun screenUtilsSeesTheCutoutOfTheWindow() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The decor view's parent is the window's view root. Its last-insets field is written
        // directly, so hasNotch reads a cutout 80 px tall at the top edge, spanning x 500 to 580.
        val root = activity.window.decorView.parent
        root.javaClass.getDeclaredField("mLastWindowInsets").apply { isAccessible = true }.set(root, WindowInsets.Builder()
            .setDisplayCutout(DisplayCutout(Insets.of(0, 80, 0, 0), null, Rect(500, 0, 580, 80), null, null)).build())
        assertTrue(ScreenUtils.hasNotch(activity))
    }

    @Test
    fun storageStatsGivesNoStatsForARemovableVolumeWithAShortId() {
        // The volume is removable, and its filesystem id has the short "XXXX-XXXX" form rather
        // than a full UUID.
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("sd", File("/storage/1234-ABCD"), "SD card", UserHandle.getUserHandleForUid(0), "mounted")
                .setIsRemovable(true).setFsUuid("1234-ABCD").build())
        val got = mutableListOf<StorageStats?>()
        StorageStatsHelper.getInstance().setCallback { got += it }.collectStats(app, app.packageName)
        // The callback runs exactly once, and it gets null instead of stats.
        assertEquals(listOf<StorageStats?>(null), got)
    }

    @Test
    fun progressObserverDismissesItsDialogWhenTheRequestIsCancelled() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val observer = ProgressDialogObserver<String>(activity)
        // A stream that never emits keeps the observer's dialog up, so the test can check that
        // execute() dismisses it on its own.
        Observable.never<ResponseBase<String>>().subscribe(observer)
        val dialog = observer.progressDialog!!
        assertTrue(dialog.isShowing)
        observer.execute()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun imageLoaderShowsALocalImageWithRoundedCorners() {
        val view = ImageView(app).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }
        // The image is a local resource loaded into a 100 × 100 view with an 8 px corner radius.
        // The drawable arrives later, which is why the test waits for it.
        ImageLoader.getInstance().displayRoundCorner(app, R.mipmap.color_seekbar_thum, view, 8f)
        waitFor { view.drawable != null }
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        // The outer corner pixel is fully transparent, which shows the rounding. The centre stays
        // opaque.
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)))
        assertEquals(255, Color.alpha(bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)))
    }

    @Test
    fun permissionHostAsksThroughItsActivityAndExplainsDeniedOnesFirst() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = PermissionHost.forActivity(activity)
        assertTrue(host is ActivityPermissionHost)
        host.requestPermissions(PermissionRequest(7, arrayOf(CAMERA)))
        // With no rationale needed, the request goes straight to the activity under code 7.
        assertEquals(7, shadowOf(activity).lastRequestedPermission.requestCode)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        host.requestPermissions(PermissionRequest(8, arrayOf(CAMERA)))
        // Once a rationale is required, the second request does not reach the activity yet, so the
        // last request code is still 7.
        assertEquals(7, shadowOf(activity).lastRequestedPermission.requestCode)
        val rationale = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The rationale dialog's message is the permission name itself.
        assertEquals(CAMERA, shadowOf(rationale).message.toString())
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button's action is posted, so the looper must run before the request with
        // code 8 is sent.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(8, shadowOf(activity).lastRequestedPermission.requestCode)
        assertArrayEquals(arrayOf(CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun confirmDialogShowsItsTextsAndKeepsTheLayoutsForEmptyOnes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The cancel text is passed empty.
        val dialog = ConfirmDialog.create(activity, "Update", "Version 2 is out", "Install", "")
        dialog.show()
        assertTrue(dialog.isShowing)
        assertEquals("Update", dialog.findViewById<TextView>(R.id.confirm_title).text.toString())
        assertEquals("Version 2 is out", dialog.findViewById<TextView>(R.id.tv_confirm_msg).text.toString())
        assertEquals("Install", dialog.okButton!!.text.toString())
        // Because the cancel text was empty, the button keeps the label that its layout already
        // defines instead of being blanked.
        assertEquals("取消", dialog.cancelButton!!.text.toString())
    }

    @Test
    fun appManagerSortsRecentlyUsedAppsIntoUserAndUnknownLists() {
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        // Three packages get daily usage covering all time: one that is installed, one that is not
        // installed, and the app's own package.
        listOf("com.user.app", "com.gone.app", app.packageName).forEach {
            usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                UsageStatsBuilder.newBuilder().setPackageName(it).setFirstTimeStamp(0).setLastTimeStamp(Long.MAX_VALUE).build())
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.user.app"
            applicationInfo = ApplicationInfo().apply { packageName = "com.user.app"; nonLocalizedLabel = "User App" }
        })
        val messages = mutableListOf<Message>()
        val progress = mutableListOf<Int>()
        // The handler copies each message, because a Message is recycled after it is handled.
        AppManager(app, Handler(Looper.getMainLooper()) { messages += Message.obtain(it); true }).loadApps { progress += it }
        waitFor { messages.isNotEmpty() }
        val data = messages[0].data
        // The result bundle holds the two lists under the keys that AppManager uses.
        @Suppress("UNCHECKED_CAST") val users = data.getSerializable("用户应用") as List<AppBean>
        @Suppress("UNCHECKED_CAST") val unknown = data.getSerializable("系统应用") as List<AppBean>
        // The installed package is listed under its label, and the missing one appears in the
        // second list under its package name. The app's own package appears in neither list.
        assertEquals(listOf("User App"), users.map { it.label })
        assertEquals(listOf("com.gone.app"), unknown.map { it.label })
        // Progress is reported once, with a count of 1, for the one user app.
        assertEquals(listOf(1), progress)
        // With a single user app, the stored memory total equals that app's own figure.
        assertEquals(users[0].mem, data.getLong("user_apps_mem"))
    }

    @Test
    fun baseFragmentActivityKeepsTheActivityStackInStep() {
        val stack = ActivityStack.getInstance()
        // The stack is shared across tests, so the test compares sizes against the starting size
        // instead of expecting zero.
        val before = stack.stackSize
        val first = Robolectric.buildActivity(StackedActivity::class.java).setup()
        val second = Robolectric.buildActivity(StackedActivity::class.java).setup().get()
        assertSame(second, stack.topActivity)
        // The back key finishes the top activity and pops it right away, before any lifecycle
        // destroy runs.
        second.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(second.isFinishing)
        assertSame(first.get(), stack.topActivity)
        // Destroying the first activity removes it too, which brings the size back to where it
        // started.
        first.pause().stop().destroy()
        assertEquals(before, stack.stackSize)
    }

    @Test
    fun prefsHelpersStoreUnderTheirFileNames() {
        PrefsUtils.putString("name", "plan.dwg")
        PrefsUtils.putInt("count", 3)
        // PrefsUtils writes into the file named by PrefsManager.DEFAULT_PREFS_NAME.
        assertEquals("plan.dwg", app.getSharedPreferences(PrefsManager.DEFAULT_PREFS_NAME, 0).getString("name", null))
        assertEquals(3, PrefsUtils.getInt("count"))
        PrefsManager.getByName("cleaner_cache").putLong("size", 9L)
        // A named store does not use the given name as is; its file name carries a fixed suffix.
        assertEquals(9L, app.getSharedPreferences("cleaner_cachewfqlj", 0).getLong("size", 0))
        OuterIdPrefs.getInstance().putString(OuterIdPrefs.KEY_OUTER_ID, "o-1")
        assertEquals("o-1", app.getSharedPreferences(OuterIdPrefs.PREF_NAME, 0).getString(OuterIdPrefs.KEY_OUTER_ID, null))
        // A key that was never stored reads back as an empty string, not null.
        assertEquals("", OuterIdPrefs.getInstance().getString("missing"))
    }

    @Test
    fun textAndContextHelpers() {
        // The literal text "NULL" counts as empty, just like null and "".
        assertTrue(listOf(null, "", "NULL").all { StringUtils.isEmptyOrNull(it) })
        assertFalse(StringUtils.isEmptyOrNull("a"))
        assertEquals(listOf(false, false, true), listOf<CharSequence?>(null, "", "a").map { it.isNotEmptyText })
        // Numbers parsed from JSON come back as Double, so 2 is compared as 2.0.
        assertEquals(2.0, "{\"n\":2}".fromJson<Map<String, Double>>()["n"])
        app.showToast("Saved")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
    }
}
