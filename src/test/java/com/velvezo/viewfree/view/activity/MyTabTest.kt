package com.velvezo.viewfree.view.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.events.FontAdjustmentEvent
import app.util.AppConfig
import app.util.AppPrefs
import app.util.CalendarHttpDataUtil
import app.viewfree.dialog.DateSelectionDialog
import app.viewfree.dialog.FontAdjustmentDialog
import app.viewfree.dialog.LookingCalendarDialog
import com.google.gson.JsonObject
import com.velvezo.viewfree.R
import com.velvezo.viewfree.adapter.HelpQuestionAdapter
import com.velvezo.viewfree.adapter.PersonalCenterAdapter
import com.velvezo.viewfree.adapter.PictureSelectionAdapter
import com.velvezo.viewfree.bean.CalendarDataBean
import com.velvezo.viewfree.bean.PersonalCenterBean
import com.velvezo.viewfree.view.MainActivity
import com.velvezo.viewfree.view.fragment.MyFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import testing.BackendRule
import testing.waitFor
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MyTabTest {

    @get:Rule val backend = BackendRule()

    private fun idle(ms: Long = 100) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * Builds and sets up the activity from intent (null gives a default intent), then runs 100 ms
     * of clock so posted work has happened.
     */
    private inline fun <reified T : Activity> open(intent: Intent?): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle() }

    /**
     * findViewHolderForAdapterPosition finds only laid-out rows, so the !! fails for a row that is
     * not on screen.
     */
    private fun RecyclerView.tap(row: Int) = findViewHolderForAdapterPosition(row)!!.itemView.performClick()

    /** The main screen as the splash starts it (MainActivity.startActivity's extras). */
    private fun main(): MainActivity =
        open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("position", -1).putExtra("dwg_path", ""))

    /** The main screen on tab 3; the result taps a row of the My tab and gives what it started. */
    private fun myTab(): (Int) -> Intent {
        val main = main()
        main.findViewById<View>(R.id.test_4).performClick()
        idle()
        val rows = main.supportFragmentManager.fragments.first { it is MyFragment }.requireView()
            .findViewById<RecyclerView>(R.id.recycler_view)
        // Clearing the started intents first makes the returned intent the one this tap started.
        // If the tap starts nothing, the result is null.
        return { row -> shadowOf(main).clearNextStartedActivities(); rows.tap(row); shadowOf(main).nextStartedActivity }
    }

    private fun personalCentre(): PersonalCenterActivity = open(myTab()(2))

    private fun contactService(): ContactCustomerServiceActivity {
        val centre = personalCentre()
        centre.findViewById<RecyclerView>(R.id.recycler_view).tap(0)
        // Row 0 of the personal centre's list opens the contact service screen.
        return open(shadowOf(centre).nextStartedActivity)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.clip() = (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun myTabRowsOpenTheAgreementsAndThePersonalCentre() {
        val tap = myTab()
        // Rows 0 and 1 open WebViewActivity with the user agreement and privacy policy titles,
        // loading a URL whose path contains that page's name; row 2 opens the personal centre.
        for ((row, page) in listOf(0 to "agreement", 1 to "privacy")) {
            val web = open<WebViewActivity>(tap(row))
            assertEquals(web.getString(if (row == 0) R.string.user_agreement else R.string.privacy_policy), web.text(R.id.toolbar_close_title))
            assertTrue(shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.contains("/protocol/mould/$page/"))
        }
        assertEquals(PersonalCenterActivity::class.java.name, tap(2).component!!.className)
    }

    @Test
    fun webPageCloseStepsBackThroughHistoryBeforeClosing() {
        // Close steps back while the WebView has history: the first click returns to the first URL
        // and keeps the screen open, and the second click finishes it.
        val web = open<WebViewActivity>(myTab()(0))
        val view = web.findViewById<WebView>(R.id.web_view)
        val first = shadowOf(view).lastLoadedUrl
        shadowOf(view).pushEntryToHistory(first)
        view.loadUrl("https://docs.example/next.html")
        shadowOf(view).pushEntryToHistory("https://docs.example/next.html")
        web.findViewById<View>(R.id.toolbar_close_iv).performClick()
        assertEquals(first, view.url)
        assertFalse(web.isFinishing)
        web.findViewById<View>(R.id.toolbar_close_iv).performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun aClosedWebPageNoLongerCountsAsShowing() {
        val web = Robolectric.buildActivity(WebViewActivity::class.java).setup()
        // The private webPageShowing flag in AppConfig is true while a WebViewActivity is open and
        // false once it is destroyed.
        assertTrue(ReflectionHelpers.getField(AppConfig.sharedInstance, "webPageShowing"))
        web.pause().stop().destroy()
        assertFalse(ReflectionHelpers.getField(AppConfig.sharedInstance, "webPageShowing"))
    }

    @Test
    fun personalCentreShowsVersionCopiesIdAndOpensSettingsPages() {
        AppPrefs.setRiseId("AB12CD34")
        val centre = personalCentre()
        assertEquals("v" + centre.packageManager.getPackageInfo(centre.packageName, 0).versionName, centre.text(R.id.tv_version_name))
        assertEquals("ID:AB12CD34", centre.text(R.id.tv_app_channel))
        centre.findViewById<View>(R.id.tv_app_channel).performClick()
        assertEquals("AB12CD34", centre.clip())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        for (row in listOf(R.id.ll_item_one, R.id.ll_item_two)) {
            centre.findViewById<View>(row).performClick()
            val page = shadowOf(centre).nextStartedActivity
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.action)
            assertEquals("package:" + centre.packageName, page.dataString)
        }
    }

    @Test
    fun personalCentreSwitchesAreStoredAndShownAgain() {
        val centre = personalCentre()
        val switches = mapOf(
            R.id.ib_switcher_three to AppPrefs::getLockScreenInformation, R.id.ib_switcher_four to AppPrefs::getPersonalizedPush,
            R.id.ib_switcher_five to AppPrefs::getAutomaticPowerSaving, R.id.ib_switcher_six to AppPrefs::getAutomaticCooling,
            R.id.ib_switcher_seven to AppPrefs::getNotificationFunction, R.id.ib_switcher_eight to AppPrefs::getNetworkDetection)
        // Each switch starts off, and one click stores "1". Turning ib_switcher_three off again
        // stores "0" and sets Set15Time from 0 to a positive time. A freshly opened centre shows
        // the stored states.
        switches.forEach { (id, stored) -> centre.findViewById<View>(id).performClick(); assertEquals("1", stored()) }
        assertEquals(0L, AppPrefs.getSet15Time())
        centre.findViewById<View>(R.id.ib_switcher_three).performClick()
        assertEquals("0", AppPrefs.getLockScreenInformation())
        assertTrue(AppPrefs.getSet15Time() > 0)
        val again = open<PersonalCenterActivity>(Intent(centre, PersonalCenterActivity::class.java))
        assertFalse(again.findViewById<View>(R.id.ib_switcher_three).isSelected)
        assertTrue(switches.keys.drop(1).all { again.findViewById<View>(it).isSelected })
    }

    @Test
    fun notificationRowKeepsTheSwitchTheUserTurnedOffWhenRebound() {
        val main = main()
        val adapter = PersonalCenterAdapter(main, R.layout.item_personal_center, listOf(PersonalCenterBean(R.mipmap.icon_problem_feedback, R.string.notification_message)))
        val holder = adapter.createViewHolder(FrameLayout(main), 0).also { adapter.bindViewHolder(it, 0) }
        val switch = holder.itemView.findViewById<View>(R.id.iv_item_setting_img)
        switch.performClick()
        adapter.bindViewHolder(holder, 0)
        assertFalse(switch.isSelected)
    }

    @Test
    fun sixIconTapsWithinThreeSecondsSendThePasswordAndARefusalChangesNothing() {
        val centre = personalCentre()
        val icon = centre.findViewById<View>(R.id.iv_app_icon)
        val state = AppPrefs.getWhiteListState()
        // The first five clicks then 3.1 s pass, so the window expires and five more clicks show
        // no dialog. The sixth click, within 3 s, opens the password input. The password is posted
        // trimmed (" 246810 " becomes "246810") and the dialog closes at once. The refusal leaves
        // both the white-list flag and its state as they were.
        repeat(5) { icon.performClick() }
        idle(3100)
        repeat(5) { icon.performClick() }
        assertNull(centre.window.decorView.findViewById<View>(R.id.input_et_password))
        icon.performClick()
        centre.window.decorView.findViewById<EditText>(R.id.input_et_password).setText(" 246810 ")
        centre.window.decorView.findViewById<View>(R.id.exit_tv_check).performClick()
        assertNull(centre.window.decorView.findViewById<View>(R.id.input_et_password))
        waitFor { ShadowToast.getTextOfLatestToast() == "验证失败" }
        assertEquals("246810", (backend.server.posted.getValue("addWhiteList").single() as JsonObject)["password"].asString)
        assertFalse(AppPrefs.getWhiteList())
        assertEquals(state, AppPrefs.getWhiteListState())
    }

    @Test
    fun contactServiceShowsBackendInfoAndSubmitsTheForm() {
        val service = contactService()
        val questions = service.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { service.text(R.id.contact_tv_email).isNotEmpty() && questions.adapter!!.itemCount > 0 }
        assertEquals(listOf("support@localhost", "10000", "400-000-0000"),
            listOf(R.id.contact_tv_email, R.id.contact_tv_qq, R.id.contact_tv_mobile).map { service.text(it) })
        service.findViewById<View>(R.id.contact_tv_copy_email).performClick()
        assertEquals("support@localhost", service.clip())
        val list = (questions.adapter as HelpQuestionAdapter).list
        assertEquals(listOf(1), list.filter { it.isSelected }.map { it.id })
        idle()
        questions.tap(2)
        assertEquals(listOf(3), list.filter { it.isSelected }.map { it.id })
        service.findViewById<EditText>(R.id.contact_et_backfeed).setText("图纸打开后是空白")
        service.findViewById<EditText>(R.id.contact_et_mobile_or_qq).setText("13800000000")
        service.findViewById<View>(R.id.contact_btn_submit_info).performClick()
        waitFor { service.isFinishing }
        val form = backend.server.posted.getValue("afterSalesForm").single() as JsonObject
        assertEquals(listOf("图纸打开后是空白", "13800000000", "3"), listOf("content", "contact", "subErrorType").map { form[it].asString })
    }

    @Test
    fun contactServiceRefusesEmptyFieldsAndSendsNothing() {
        val service = contactService()
        val submit = service.findViewById<View>(R.id.contact_btn_submit_info)
        submit.performClick()
        assertEquals("请输入描述您的问题", ShadowToast.getTextOfLatestToast())
        service.findViewById<EditText>(R.id.contact_et_backfeed).setText("闪退")
        service.findViewById<EditText>(R.id.contact_et_mobile_or_qq).setText("   ")
        submit.performClick()
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast())
        idle(500)
        assertFalse(service.isFinishing)
        assertNull(backend.server.posted["afterSalesForm"])
    }

    @Test
    fun fontSizeSnapsToAStopAndIsKeptAcrossAStart() {
        val font = open<FontAdjustmentActivity>(null)
        val bar = font.findViewById<SeekBar>(R.id.seek_bar)
        val drag = shadowOf(bar).onSeekBarChangeListener
        drag.onStartTrackingTouch(bar)
        bar.progress = 90
        drag.onStopTrackingTouch(bar)
        assertEquals(100, bar.progress)
        font.findViewById<View>(R.id.ll_confirm).performClick()
        assertTrue(font.isFinishing)
        assertEquals("2", AppPrefs.getFontSize())
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals("2", AppPrefs.getFontSize())
        val again = open<FontAdjustmentActivity>(null)
        assertEquals(100, again.findViewById<SeekBar>(R.id.seek_bar).progress)
        assertTrue(again.findViewById<View>(R.id.iv_big).isSelected)
    }

    @Test
    fun picturesAreAddedShownSelectedAndDeleted() {
        val pictures = open<EnlargePictureActivity>(null)
        val paths = listOf("a.png", "b.png").map { File(pictures.filesDir, it).apply { writeBytes(byteArrayOf(1)) }.path }
        for (path in paths) {
            pictures.findViewById<View>(R.id.rl_see_more).performClick()
            val pick = shadowOf(pictures).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_PICK, pick.action)
            shadowOf(pictures).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(path))))
        }
        idle()
        val photo = pictures.findViewById<View>(R.id.photo_view)
        // The photo view's shown URI is read from its private mUri field.
        fun shown() = ReflectionHelpers.getField<Uri>(photo, "mUri").toString()
        val strip = pictures.findViewById<RecyclerView>(R.id.rv_enlarge_picture)
        val data = (strip.adapter as PictureSelectionAdapter).data
        assertEquals(paths.reversed(), data.map { it.getUrl() })
        assertEquals(listOf(true, false), data.map { it.getChecked() })
        assertEquals(paths[1], shown())
        // Tapping row 1 checks the older picture and shows it.
        strip.tap(1)
        assertEquals(listOf(false, true), data.map { it.getChecked() })
        assertEquals(paths[0], shown())
        // Delete removes the checked picture, stores the rest as a JSON array and shows the
        // remaining one. Deleting the last picture stores "" and hides the photo view.
        pictures.findViewById<View>(R.id.delete_image_tv).performClick()
        assertEquals(listOf(paths[1]), data.map { it.getUrl() })
        assertEquals("[\"${paths[1]}\"]", AppPrefs.getEnlargePhoto())
        assertEquals(paths[1], shown())
        pictures.findViewById<View>(R.id.delete_image_tv).performClick()
        assertEquals("", AppPrefs.getEnlargePhoto())
        assertEquals(View.GONE, photo.visibility)
    }

    @Test
    fun dateDialogReturnsTheDayPickedOnTheLunarWheels() {
        var picked: String? = null
        val dialog = DateSelectionDialog(main(), "2024-03-05")
        dialog.setDateListener(object : DateSelectionDialog.OnDateSelectedListener {
            override fun onDateSelected(date: String?) { picked = date }
        }).show()
        // The second indicator switches the dialog to lunar wheels. For 2024-03-05 the third
        // wheel, the day, shows 廿五.
        dialog.findViewById<ViewGroup>(R.id.indicator_view).getChildAt(1).performClick()
        val day = dialog.findViewById<ViewGroup>(R.id.calendar_view).getChildAt(2) as NumberPicker
        assertEquals("廿五", day.displayedValues[day.value - 1])
        day.value += 1
        // Setting value does not call NumberPicker's listener, so the test calls it with the old
        // and new values. One day later returns "2024-3-6", without zero padding, and closes the
        // dialog.
        shadowOf(day).onValueChangeListener.onValueChange(day, day.value - 1, day.value)
        dialog.findViewById<View>(R.id.tv_button_get_data).performClick()
        assertEquals("2024-3-6", picked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun fontAndCalendarDialogsReturnTheirResults() {
        val host = main()
        var size: String? = null
        val font = FontAdjustmentDialog(host).setSizeListener(object : FontAdjustmentDialog.OnSizeChangedListener {
            override fun onSizeChanged(value: String?) { size = value }
        })
        font.show()
        // Progress 74 confirmed gives size "3" and closes the font dialog.
        font.findViewById<SeekBar>(R.id.seek_bar).progress = 74
        font.findViewById<View>(R.id.ll_confirm).performClick()
        assertEquals("3", size)
        assertFalse(font.isShowing)
        val events = mutableListOf<String>()
        val subscriber = object { @Subscribe fun on(e: FontAdjustmentEvent) { events += e.str } }
        EventBus.getDefault().register(subscriber)
        var action: String? = null
        val calendar = LookingCalendarDialog(host).setActionListener(object : LookingCalendarDialog.OnActionSelectedListener {
            override fun onActionSelected(str: String?) { action = str }
        })
        calendar.show()
        // Closing the calendar dialog posts FontAdjustmentEvent "4", hands the listener an empty
        // action and dismisses the dialog.
        calendar.findViewById<View>(R.id.iv_close).performClick()
        EventBus.getDefault().unregister(subscriber)
        assertEquals(listOf("4"), events)
        assertEquals("", action)
        assertFalse(calendar.isShowing)
    }

    @Test
    fun calendarHelperFillsRestAndWorkDaysAndCachesMonths() {
        AppConfig.restDays.clear(); AppConfig.workDays.clear()
        // fetchConfig fills restDays and workDays from the backend, and workDays keeps the order
        // shown.
        CalendarHttpDataUtil.fetchConfig()
        waitFor { AppConfig.workDays.isNotEmpty() }
        assertTrue(AppConfig.restDays.containsAll(listOf("2025-01-01", "2025-10-08")))
        assertEquals(listOf("2025-01-26", "2025-02-08", "2025-04-27", "2025-09-28", "2025-10-11"), AppConfig.workDays)
        val months = mutableListOf<CalendarDataBean>()
        val callback = object : CalendarHttpDataUtil.DataCallback {
            override fun onSuccess(data: Any) { months += data as CalendarDataBean }
            override fun onFailure() {}
        }
        CalendarHttpDataUtil.requestCalendarData("2025/5", callback)
        waitFor { months.size == 1 }
        CalendarHttpDataUtil.requestCalendarData("2025/6", callback)
        waitFor { months.size == 2 }
        assertEquals(listOf(5, 6), months.map { it.month })
        assertEquals(31, months[0].data.size)
        // With the server stopped, a cached month is answered before requestCalendarData returns,
        // with no waitFor, so the third result is already May. Both requested months are kept as
        // keys in the stored cache.
        backend.server.stop()
        CalendarHttpDataUtil.requestCalendarData("2025/5", callback)
        assertEquals(3, months.size)
        assertEquals(5, months[2].month)
        assertEquals(setOf("2025/5", "2025/6"), CalendarHttpDataUtil.parseCalendarCache(AppPrefs.getCalendarYearMonthDayData())!!.keys)
    }
}
