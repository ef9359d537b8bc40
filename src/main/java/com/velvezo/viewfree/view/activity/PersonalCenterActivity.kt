/*
 * Shows a personal-center screen with a back toolbar, a short list of entries, the version name, a
 * copyable ID row and six toggle switches, each stored in AppPrefs as "1" or "0". initView wires
 * every view and reads AppPrefs to set each switch's starting state, and the per-switch click
 * handlers write the new state back. Repeated taps on the app icon are counted in iconTaps,
 * cleared by countDownTimer, and once enough arrive a password popup opens whose non-empty input
 * goes to AdStartConfig.verifyPassword. Two rows leave the app: one opens the app-details settings
 * page, and the other tries brand-specific auto-start screens before falling back to that page
 * when launching fails.
 */
package com.velvezo.viewfree.view.activity

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ActivityNavigator
import app.util.AdStartConfig
import app.util.AppPrefs
import com.velvezo.viewfree.util.AppUtils
import app.util.DeviceInfo
import app.util.ImageLoader
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.velvezo.viewfree.R
import com.velvezo.viewfree.adapter.PersonalCenterAdapter
import com.velvezo.viewfree.adapter.base.BaseAdapter
import com.velvezo.viewfree.adapter.base.ItemClickListener
import com.velvezo.viewfree.base.BaseActivity
import com.velvezo.viewfree.bean.PersonalCenterBean
import com.velvezo.viewfree.view.dialog.InputPasswordDialogPopup

@SuppressLint("NonConstantResourceId")
class PersonalCenterActivity : BaseActivity(),ItemClickListener<PersonalCenterBean> {

    /**
     * Tap count for the current icon-tap window; onAppIconClick raises it and it returns to 0 on
     * the sixth tap and in countDownTimer.onFinish.
     */
    var iconTaps = 0
    /**
     * Last popup built by showInputPasswordDialog, kept so a repeated trigger can check whether it
     * is still showing and so the password listener can dismiss it; null until the first popup.
     */
    var passwordPopupView: BasePopupView? = null

    /**
     * Binds the shared toolbar: the close icon finishes the activity, and the title gets the given
     * text in black.
     */
    private fun initActionBar(title: String) {
        findViewById<ImageView>(R.id.toolbar_close_iv).setOnClickListener { view: View? -> onBackClick(view) }
        findViewById<TextView>(R.id.toolbar_close_title).text = title
        findViewById<TextView>(R.id.toolbar_close_title).setTextColor(
            ContextCompat.getColor(
                this, R.color.colorBlack
            )
        )
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onSwitchEightClick(view: View) {
        // The view passed in is the same ImageButton that is looked up, so this flips its
        // selection; the saved "1" or "0" is what initView compares against "1" on the next start.
        view.isSelected = !findViewById<ImageButton>(R.id.ib_switcher_eight).isSelected
        AppPrefs.setNetworkDetection(if (view.isSelected) "1" else "0")
    }

    private fun onChannelClick(view: View?) {
        // Copies the same ID that initView shows on the row, which is only clickable when that ID
        // is non-empty, then confirms with a short toast.
        val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setText(AppPrefs.getRiseId())
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show()
    }

    /**
     * Entries for the RecyclerView; click dispatches on each bean's name resource, so an entry
     * whose name matches none of its cases, like this one, opens the customer-service screen.
     */
    private val itemList: List<PersonalCenterBean> =
        listOf(
            PersonalCenterBean(R.mipmap.icon_problem_feedback, R.string.problem_feedback),
        )

    /**
     * Taps on the app icon are counted in iconTaps; the first tap starts the 3 s timer, whose onFinish
     * resets the count. The dialog opens on the sixth tap (iconTaps > 5), so six taps within 3 s open
     * it, and five do not.
     */
    private fun onAppIconClick(view: View) {
        iconTaps += 1
        Log.i("countDownTimerstat", iconTaps.toString())
        if (iconTaps == 1) {
            countDownTimer.start()
        }
        if (iconTaps > 5) {
            // Resetting here means the next tap counts as 1 again and calls countDownTimer.start()
            // once more.
            iconTaps = 0
            showInputPasswordDialog()
        }
    }

    private fun onSwitchFiveClick(view: View) {
        view.isSelected = !findViewById<ImageButton>(R.id.ib_switcher_five).isSelected
        AppPrefs.setAutomaticPowerSaving(if (view.isSelected) "1" else "0")
        // Switching off stamps Set15Time with the current time only while it is still 0, so the
        // first switch-off among switches three to six sets it and later ones keep that first
        // value.
        if (!view.isSelected) {
            if (AppPrefs.getSet15Time() == 0L) {
                AppPrefs.setSet15Time(System.currentTimeMillis())
            }
        }
    }

    private fun onSelfSettingClick(view: View) {
        toSelfSetting(this)
    }

    private fun onAutoStartClick(view: View) {
        goSelfManagement()
    }

    private fun onSwitchThreeClick(view: View) {
        view.isSelected = !findViewById<ImageButton>(R.id.ib_switcher_three).isSelected
        AppPrefs.setLockScreenInformation(if (view.isSelected) "1" else "0")
        // Same first switch-off stamp as in onSwitchFiveClick; turning the switch back on never
        // clears Set15Time.
        if (!view.isSelected) {
            if (AppPrefs.getSet15Time() == 0L) {
                AppPrefs.setSet15Time(System.currentTimeMillis())
            }
        }
    }

    private fun onSwitchFourClick(view: View) {
        view.isSelected = !findViewById<ImageButton>(R.id.ib_switcher_four).isSelected
        AppPrefs.setPersonalizedPush(if (view.isSelected) "1" else "0")
        // Same shared Set15Time stamp as switches three, five and six.
        if (!view.isSelected) {
            if (AppPrefs.getSet15Time() == 0L) {
                AppPrefs.setSet15Time(System.currentTimeMillis())
            }
        }
    }

    private fun onSwitchSevenClick(view: View) {
        view.isSelected = !findViewById<ImageButton>(R.id.ib_switcher_seven).isSelected
        // Unlike switches three to six, this switch never touches Set15Time.
        AppPrefs.setNotificationFunction(if (view.isSelected) "1" else "0")
    }

    private fun onSwitchSixClick(view: View) {
        view.isSelected = !findViewById<ImageButton>(R.id.ib_switcher_six).isSelected
        AppPrefs.setAutomaticCooling(if (view.isSelected) "1" else "0")
        // Same shared Set15Time stamp as switches three, four and five.
        if (!view.isSelected) {
            if (AppPrefs.getSet15Time() == 0L) {
                AppPrefs.setSet15Time(System.currentTimeMillis())
            }
        }
    }

    /**
     * One-shot 3000 ms timer with 1000 ms ticks that do nothing; only onFinish matters, clearing
     * iconTaps so taps spread beyond 3 s from the first one never reach six.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(l: Long) {}
        override fun onFinish() {
            iconTaps = 0
            Log.i("countDownTimerstat", iconTaps.toString())
        }
    }

    private fun showInputPasswordDialog() {
        // Returns without building a second popup while the earlier one is still shown.
        if (passwordPopupView != null && passwordPopupView!!.isShow) {
            return
        }
        // Each call that gets past the check builds new popup content, and passwordPopupView is
        // replaced by the popup shown below.
        val dialog = InputPasswordDialogPopup(this)
        dialog.listener = (object :InputPasswordDialogPopup.OnInputPasswordListener{
            override fun onPasswordInput(password: String) {
                // Empty input leaves the popup as it is and only shows the prompt; non-empty input
                // dismisses the popup before verifying.
                if (!TextUtils.isEmpty(password)) {
                    passwordPopupView?.dismiss()
                    AdStartConfig.verifyPassword(password)
                } else {
                    Toast.makeText(this@PersonalCenterActivity, "请输入密码", Toast.LENGTH_SHORT).show()
                }
            }

            // Cancel has no handling here, and back press and outside touches are disabled below,
            // so this listener dismisses the popup only after a non-empty password.
            override fun cancel() {
            }

        })
        // isDestroyOnDismiss(false) keeps the popup object usable after dismissal, and isShow on
        // this stored reference is what the check at the start of the method reads.
        passwordPopupView =
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .isDestroyOnDismiss(false)
                .asCustom(dialog)
                .show()
    }

    override fun initView() {
        initActionBar("个人中心")
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        val adapter: BaseAdapter<PersonalCenterBean> = PersonalCenterAdapter(this, R.layout.item_personal_center, itemList)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // With this activity as item click listener, taps on list rows arrive in click(position,
        // data).
        adapter.setOnItemClickListener(this)
        findViewById<TextView>(R.id.tv_version_name).text =
            "v" + AppUtils.getVersionName(this)
        ImageLoader.getInstance()
            .displayRoundCorner(this, R.mipmap.icon_app_logo, findViewById(R.id.iv_app_icon), 20f)
        // TextUtils.isEmpty is true for both null and "", so in either case the ID row keeps its
        // layout visibility and gets no click handler.
        if (!TextUtils.isEmpty(AppPrefs.getRiseId())) {
            findViewById<TextView>(R.id.tv_app_channel).text = "ID:" + AppPrefs.getRiseId()
            findViewById<TextView>(R.id.tv_app_channel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_app_channel).setOnClickListener { view ->
                onChannelClick(
                    view
                )
            }
        }
        findViewById<ImageView>(R.id.iv_app_icon).setOnClickListener { view ->
            onAppIconClick(
                view
            )
        }
        findViewById<LinearLayout>(R.id.ll_item_one).setOnClickListener { view -> onAutoStartClick(view) }
        findViewById<LinearLayout>(R.id.ll_item_two).setOnClickListener { view ->
            onSelfSettingClick(
                view
            )
        }
        // Each switch starts selected only when its stored value is exactly "1"; any other value
        // shows it off.
        findViewById<ImageButton>(R.id.ib_switcher_three).isSelected =
            AppPrefs.getLockScreenInformation() == "1"
        findViewById<ImageButton>(R.id.ib_switcher_three).setOnClickListener { view ->
            onSwitchThreeClick(
                view
            )
        }
        findViewById<ImageButton>(R.id.ib_switcher_four).isSelected =
            AppPrefs.getPersonalizedPush() == "1"
        findViewById<ImageButton>(R.id.ib_switcher_four).setOnClickListener { view ->
            onSwitchFourClick(
                view
            )
        }
        findViewById<ImageButton>(R.id.ib_switcher_five).isSelected =
            AppPrefs.getAutomaticPowerSaving() == "1"
        findViewById<ImageButton>(R.id.ib_switcher_five).setOnClickListener { view ->
            onSwitchFiveClick(
                view
            )
        }
        findViewById<ImageButton>(R.id.ib_switcher_six).isSelected =
            AppPrefs.getAutomaticCooling() == "1"
        findViewById<ImageButton>(R.id.ib_switcher_six).setOnClickListener { view ->
            onSwitchSixClick(
                view
            )
        }
        findViewById<ImageButton>(R.id.ib_switcher_seven).isSelected =
            AppPrefs.getNotificationFunction() == "1"
        findViewById<ImageButton>(R.id.ib_switcher_seven).setOnClickListener { view ->
            onSwitchSevenClick(
                view
            )
        }
        findViewById<ImageButton>(R.id.ib_switcher_eight).isSelected =
            AppPrefs.getNetworkDetection() == "1"
        findViewById<ImageButton>(R.id.ib_switcher_eight).setOnClickListener { view ->
            onSwitchEightClick(
                view
            )
        }
    }

    override fun click(
        position: Int,
        data: PersonalCenterBean
    ) {
        // Matches the bean's string resource ID, not displayed text; the two agreement entries
        // open WebViewActivity with a fixed page and their localized title.
        when (data.name) {
            R.string.user_agreement -> WebViewActivity.start(
                this,
                "https://app.docviewer.example/protocol/mould/agreement/7b1bd3dd-fb6c-4612-80c5-c3394b6b2a2b.html",
                getString(R.string.user_agreement)
            )

            R.string.privacy_policy -> WebViewActivity.start(
                this,
                "https://app.docviewer.example/protocol/mould/privacy/4dd0926f-abf5-4dd6-9fc3-f2297ad26128.html",
                getString(R.string.privacy_policy)
            )

            else -> ContactCustomerServiceActivity.start(this)
        }
    }

    /**
     * 跳转到厂商的自启动管理界面，失败时跳转到当前应用的设置界面
     */
    fun goSelfManagement() {
        // The brand string is compared exactly and case-sensitively with the literals below, so a
        // brand with another spelling or capitalisation goes straight to toSelfSetting.
        when (DeviceInfo.getBrand()) {
            "Huawei" -> {
                val sdk = Build.VERSION.SDK_INT
                try {
                    val intent = Intent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // API 28 and above and API 23 to 25 share one activity, API 26 and 27 use
                    // another, and anything below 23 a third; for example SDK_INT 27 fails the P
                    // test and takes the O branch.
                    val cn: ComponentName? = if (sdk >= Build.VERSION_CODES.P) {
                        // Android 9.0 华为自启动
                        ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity")
                    } else if (sdk >= Build.VERSION_CODES.O) {
                        // Android 8.0 华为自启动
                        ComponentName.unflattenFromString("com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity")
                    } else if (sdk >= Build.VERSION_CODES.M) {
                        // Android 6.0 华为自启动
                        ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity")
                    } else {
                        // 其他版本自启动
                        ComponentName.unflattenFromString("com.huawei.systemmanager/com.huawei.permissionmanager.ui.MainActivity")
                    }
                    intent.component = cn
                    // When the named component is not on the device, startActivity throws and the
                    // catch opens the app settings page instead.
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    toSelfSetting(this)
                }
            }

            "xiaomi" -> {
                val intent = Intent()
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val cn =
                        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
                    intent.component = cn
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    Intent(Settings.ACTION_SETTINGS)
                    toSelfSetting(this)
                }
            }

            "Meizu" -> {
                var intent = Intent()
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.component =
                        ComponentName.unflattenFromString("com.meizu.safe/.permission.SmartBGActivity")
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    // The same intent, with its NEW_TASK flag, is reused and only the component
                    // changes, giving a second screen to try before the settings fallback.
                    try {
                        intent.component =
                            ComponentName.unflattenFromString("com.meizu.safe/.permission.PermissionMainActivity")
                        startActivity(intent)
                    } catch (ex: java.lang.Exception) {
                        toSelfSetting(this)
                    }
                }
            }

            "samsung" -> {
                val intent = Intent()
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val cn = ComponentName.unflattenFromString("com.samsung.android.sm/.app.dashboard.SmartManagerDashBoardActivity")
                    intent.component = cn
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    // Second try keeps the intent and its flag and swaps in an explicitly built
                    // component; failing that too ends at toSelfSetting.
                    try {
                        val cn = ComponentName(
                            "com.samsung.android.sm_cn",
                            "com.samsung.android.sm.ui.ram.AutoRunActivity"
                        )
                        intent.component = cn
                        startActivity(intent)
                    } catch (ex: java.lang.Exception) {
                        toSelfSetting(this)
                    }
                }
            }
            else -> {
                toSelfSetting(this)
            }
        }
    }

    /**
     * 跳转到当前应用的设置界面
     */
    fun toSelfSetting(context: Context) {
        // Opens the system app-details page for the given context's own package, built as a
        // "package" URI with no fragment; NEW_TASK allows starting it from a context that is not
        // an activity.
        val mIntent = Intent()
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        mIntent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(mIntent)
    }

    /**
     * Layout resource handed to BaseActivity; every ID initView looks up must exist in it, because
     * the findViewById results are used directly.
     */
    override fun contentViewId(): Int {
        return R.layout.activity_personal_center
    }

    companion object {
        /**
         * Entry point for other screens; the nullable context goes to ActivityNavigator unchanged
         * along with false and null.
         */
        fun start(context: Context?) {
            ActivityNavigator.startActivity(context, PersonalCenterActivity::class.java, false, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here so onFinish does not touch iconTaps after the activity is gone.
        countDownTimer?.cancel()
    }
}
