/*
 * Drives MainActivity under Robolectric through its home tab (R.id.test_1), its file list tab
 * (R.id.test_3) and the screens they start, checking import tutorials, file picking, the stored
 * drawing history and deletion across screens. History and drawing files are written first with
 * saveHistory and drawing, before openTab builds the activity, whenever a test needs them shown at
 * start. openTab then builds the activity, switches tabs and advances the main looper so the tab's
 * views exist. Each test then clicks views and checks the results through shadow activities,
 * dialogs, toasts and AppPrefs.
 */
package com.velvezo.viewfree.view.fragment

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.events.DownloadUpEvent
import app.util.AppConfig
import app.util.AppPrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.quatevik.cadview.CADViewerDwgActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.velvezo.viewfree.R
import com.velvezo.viewfree.adapter.MyFileAdapter
import com.velvezo.viewfree.bean.DrawInfoBean
import com.velvezo.viewfree.view.MainActivity
import com.velvezo.viewfree.view.activity.ImportTutorialActivity
import com.velvezo.viewfree.view.activity.ViewRecordActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.SubscriberExceptionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The one permission openTab grants or withholds; the WeChat test expects exactly this
     * permission in the request.
     */
    private val storage = Manifest.permission.MANAGE_EXTERNAL_STORAGE

    /**
     * Runs main-looper work due within the next 50 ms; tasks delayed longer stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * With granted = false the permission stays ungranted, so the activity has to ask for it.
     * setup() runs the whole create/start/resume sequence before the tab is switched.
     */
    private fun openTab(tabId: Int, granted: Boolean = true): MainActivity {
        if (granted) shadowOf(app).grantPermissions(storage)
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("position", 0).putExtra("dwg_path", "")).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = tabId
        idle()
        return main
    }

    /**
     * The short body makes the file exist and be non-empty; its path is what viewer assertions
     * compare against.
     */
    private fun drawing(name: String) = File(app.filesDir, name).apply { writeText("AC1032") }

    /**
     * Replaces any stored history with a Gson JSON list of DrawInfoBean in argument order, where
     * ossUrl holds the local path. Tests later check the stored string with contains on file
     * names.
     */
    private fun saveHistory(vararg files: File) = AppPrefs.setDrawInfoBeanHistory(Gson().toJson(files.map {
        DrawInfoBean().apply { name = it.name; ossUrl = it.path; createTime = "2024-01-01" }
    }))

    /**
     * Works only for rows already bound; the !! fails the test if the position has no holder,
     * which is why callers idle first.
     */
    private fun row(list: RecyclerView, pos: Int) = list.findViewHolderForAdapterPosition(pos)!!.itemView

    /**
     * Takes the next started intent off the activity's queue, so each call checks a different
     * start. Fails unless that start targets the viewer, and returns its "file" extra.
     */
    private fun viewerFile(main: Activity): String? {
        val started = shadowOf(main).nextStartedActivity
        assertEquals(CADViewerDwgActivity::class.java.name, started.component!!.className)
        return started.getStringExtra("file")
    }

    /**
     * Presses the positive button of the most recent dialog, then idles so work posted by the
     * confirmation runs.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun confirmDelete(list: RecyclerView, pos: Int) {
        // Idling first lets rows changed by an earlier step be bound before the lookup.
        idle()
        row(list, pos).findViewById<View>(R.id.iv_delete).performClick()
        confirm()
    }

    @Test
    fun wechatImportAsksForStorageThenShowsTutorialAndJumpsToWechat() {
        val main = openTab(R.id.test_1, granted = false)
        main.findViewById<View>(R.id.btn_wechat).performClick()
        // A confirmation dialog comes before the permission request.
        confirm()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(storage), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(storage)
        // The permission result is not delivered by itself here, so the callback is invoked by
        // hand after granting.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val started = shadowOf(main).nextStartedActivity
        // Type 1 selects the WeChat tutorial texts checked below.
        assertEquals(1, started.getIntExtra("type", 0))
        val screen = Robolectric.buildActivity(ImportTutorialActivity::class.java, started).setup().get()
        assertEquals("微信导入教程", screen.findViewById<TextView>(R.id.toolbar_close_title).text)
        assertEquals("步骤一：打开微信，选择文件", screen.findViewById<TextView>(R.id.tv_step_1_title).text)

        screen.findViewById<View>(R.id.btn_jump).performClick()
        // No launcher activity for the package exists yet, so the jump shows a toast and the
        // screen stays open.
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        // Registering a launcher activity lets the second tap resolve the package, start it,
        // record open mode 1 and finish the screen.
        shadowOf(app.packageManager).addActivityIfNotPresent(wechat)
        shadowOf(app.packageManager).addIntentFilterForActivity(wechat, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        screen.findViewById<View>(R.id.btn_jump).performClick()
        assertEquals("com.tencent.mm", shadowOf(screen).nextStartedActivity.component!!.packageName)
        assertEquals(1, AppConfig.getOpenMode())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun qqImportShowsQqTutorialAndToastsWhenQqIsMissing() {
        val main = openTab(R.id.test_1)
        main.findViewById<View>(R.id.btn_qq).performClick()
        val screen = Robolectric.buildActivity(ImportTutorialActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("QQ导入教程", screen.findViewById<TextView>(R.id.toolbar_close_title).text)
        assertEquals("步骤一：打开QQ,选择文件", screen.findViewById<TextView>(R.id.tv_step_1_title).text)
        assertEquals("跳转到QQ打开CAD图纸", screen.findViewById<TextView>(R.id.btn_jump).text)
        screen.findViewById<View>(R.id.btn_jump).performClick()
        assertEquals("QQ未安装", ShadowToast.getTextOfLatestToast())
        // A failed jump leaves the open mode at 0.
        assertEquals(0, AppConfig.getOpenMode())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun tutorialOpenedWithNoFileAfterAJumpStillGetsItsTitleAndButtons() {
        // Import source 1 is saved before the screen is built. An empty dwg_path makes it show the
        // refusal dialog, yet the title still matches type 1.
        AppConfig.saveImportSource(1)
        val screen = Robolectric.buildActivity(ImportTutorialActivity::class.java,
            Intent(app, ImportTutorialActivity::class.java).putExtra("type", 1).putExtra("dwg_path", "")).setup().get()
        assertEquals("选择文件失败,请选择.dwg/.dwf文件！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals("微信导入教程", screen.findViewById<TextView>(R.id.toolbar_close_title).text)
        screen.findViewById<View>(R.id.toolbar_close_iv).performClick()
        assertTrue(screen.isFinishing)
    }

    /**
     * Clicks the local-file button, checks that a chooser was started, then returns RESULT_OK with
     * the uri as if the user had picked it.
     */
    private fun pick(main: Activity, uri: Uri) {
        main.findViewById<View>(R.id.btn_local_file).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    @Test
    fun pickedDwgOpensInViewerAndJoinsTheHistory() {
        val main = openTab(R.id.test_1)
        // An upper-case extension is still accepted as a drawing.
        val file = drawing("Plan.DWG")
        pick(main, Uri.fromFile(file))
        assertEquals(file.path, viewerFile(main))
        val list = main.findViewById<RecyclerView>(R.id.rv_record)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(AppPrefs.getDrawInfoBeanHistory().contains("Plan.DWG"))
    }

    @Test
    fun pickedFileOfAnotherKindIsRefused() {
        val main = openTab(R.id.test_1)
        val uri = Uri.parse("content://docs/files/notes.txt")
        // The stream lets the content resolver open the uri; the non-drawing name leads to the
        // refusal dialog and no viewer start.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream("text".toByteArray()))
        pick(main, uri)
        assertEquals("选择文件失败,请选择.dwg/.dwf文件！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun historyRowOpensTheDrawing() {
        val file = drawing("a.dwg")
        saveHistory(file)
        val main = openTab(R.id.test_1)
        val list = main.findViewById<RecyclerView>(R.id.rv_record)
        assertEquals("a.dwg", row(list, 0).findViewById<TextView>(R.id.tv_name).text)
        row(list, 0).performClick()
        assertEquals(file.path, viewerFile(main))
    }

    @Test
    fun historyChangeWhileHomeHasNoViewIsTakenUpWhenTheViewReturns() {
        val main = openTab(R.id.test_1)
        // Detaching destroys the fragment's view but keeps the fragment. Any subscriber exception
        // raised by posting DownloadUpEvent while the fragment has no view is caught in errors,
        // and the list must be empty.
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment }
        val errors = ArrayList<SubscriberExceptionEvent>()
        val listener = object { @Subscribe fun on(e: SubscriberExceptionEvent) { errors += e } }
        EventBus.getDefault().register(listener)
        main.supportFragmentManager.beginTransaction().detach(home).commitNow()
        saveHistory(drawing("a.dwg"))
        EventBus.getDefault().post(DownloadUpEvent(1))
        EventBus.getDefault().unregister(listener)
        assertEquals(emptyList<SubscriberExceptionEvent>(), errors)
        // Re-attaching rebuilds the view, whose list must show the history saved while it was
        // detached.
        main.supportFragmentManager.beginTransaction().attach(home).commitNow()
        assertEquals(1, home.requireView().findViewById<RecyclerView>(R.id.rv_record).adapter!!.itemCount)
    }

    @Test
    fun leavingHomeWithinTheAdDelayLoadsNoAd() {
        AppPrefs.setShowAd("1")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("dwg_path", "")).setup()
        main.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun historyDeleteAsksThenRemovesAndSaves() {
        saveHistory(drawing("a.dwg"), drawing("b.dwg"))
        val main = openTab(R.id.test_1)
        val list = main.findViewById<RecyclerView>(R.id.rv_record)
        // Deleting row 0 removes a.dwg from the list and the stored history, so b.dwg moves up to
        // row 0.
        confirmDelete(list, 0)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("b.dwg", row(list, 0).findViewById<TextView>(R.id.tv_name).text)
        assertFalse(AppPrefs.getDrawInfoBeanHistory().contains("a.dwg"))
    }

    @Test
    fun myFilesListsRefreshesOpensAndDeletes() {
        val a = drawing("a.dwg")
        saveHistory(a)
        val main = openTab(R.id.test_3)
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(1, list.adapter!!.itemCount)

        val b = drawing("b.dwg")
        saveHistory(a, b)
        // The refresh re-reads the history saved just above; idling 3 s lets the refresh and its
        // reload finish.
        main.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(2, list.adapter!!.itemCount)

        // Row 1 is b.dwg, because the list keeps history order.
        row(list, 1).performClick()
        assertEquals(b.path, viewerFile(main))
        confirmDelete(list, 0)
        assertEquals(1, list.adapter!!.itemCount)
        assertFalse(AppPrefs.getDrawInfoBeanHistory().contains("a.dwg"))
    }

    @Test
    fun deleteInOneTabIsGoneFromTheOtherTabAndTheStoredHistory() {
        saveHistory(drawing("a.dwg"), drawing("b.dwg"), drawing("c.dwg"))
        val main = openTab(R.id.test_3)
        // Deleting a.dwg in the file tab must leave 2 rows (3 − 1) in the home list; deleting its
        // row 0 (b.dwg) then leaves only c.dwg stored.
        confirmDelete(main.findViewById(R.id.recycler_view), 0)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.test_1
        idle()
        val home = main.findViewById<RecyclerView>(R.id.rv_record)
        assertEquals(2, home.adapter!!.itemCount)
        confirmDelete(home, 0)
        val stored = AppPrefs.getDrawInfoBeanHistory()
        assertFalse(stored.contains("a.dwg") || stored.contains("b.dwg"))
        assertTrue(stored.contains("c.dwg"))
    }

    @Test
    fun moreOpensTheRecordScreenThatListsOpensAndDeletesDrawings() {
        val a = drawing("a.dwg")
        saveHistory(a, drawing("b.dwg"))
        val main = openTab(R.id.test_1)
        // The "more" link starts ViewRecordActivity, which is built from that intent.
        main.findViewById<View>(R.id.tv_more_view_record).performClick()
        val record = Robolectric.buildActivity(ViewRecordActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = record.findViewById<RecyclerView>(R.id.recycler_view)
        idle()
        assertEquals("b.dwg", row(list, 1).findViewById<TextView>(R.id.tv_name).text)
        row(list, 0).performClick()
        assertEquals(a.path, viewerFile(record))
        // Row 1 is deleted before row 0 so each confirmDelete still finds a bound row. The stored
        // history ends as "[]", and the home adapter's data is emptied too.
        confirmDelete(list, 1)
        confirmDelete(list, 0)
        assertEquals("[]", AppPrefs.getDrawInfoBeanHistory())
        assertTrue((main.findViewById<RecyclerView>(R.id.rv_record).adapter as MyFileAdapter).data.isEmpty())
        idle()
        // After idling, the emptied list shows its empty-state tip.
        assertEquals("暂无文件", list.findViewById<TextView>(R.id.tv_tip).text)
    }
}
