package com.velvezo.viewfree.view

import com.gyf.immersionbar.ImmersionBar
import app.cadview.config.ad.AdGate
import app.cadview.config.ad.AdLoadGate
import app.cadview.config.ad.GmcpAdUtils
import app.events.TabTypeEvent
import app.util.AppConfig
import app.util.AppPrefs
import app.util.DrawPreviewManager
import app.util.InstalledAppsUploader
import org.greenrobot.eventbus.EventBus

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvezo.viewfree.R
import com.velvezo.viewfree.base.BaseActivity
import com.velvezo.viewfree.view.fragment.HomeFragment
import com.velvezo.viewfree.view.fragment.MyFileFragment
import com.velvezo.viewfree.view.fragment.MyFragment
import com.velvezo.viewfree.view.fragment.PaperLibFragment

open class MainActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    companion object {
        fun startActivity(context: Context, position: Int, dwgPath: String = "") {
            context.startActivity(
                Intent(context, MainActivity::class.java).apply {
                    putExtra("position", position)
                    putExtra("dwg_path", dwgPath)
                }
            )
        }
    }

    private var lastBackPressTime: Long = 0
    private val logTag = "MainActivity_TAG"
    private val mnMarkColor = 1
    private val msMarkUser = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppConfig.privacyAgreed = true
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).init()


        if (intent != null) {
            this@MainActivity.position = intent.getIntExtra("position", -1)
            // startActivity always puts both extras, so a caller that gives no path sends "" and
            // nothing is opened.
            val dwgPath = intent.getStringExtra("dwg_path").toString()

            // A file opens only when a path is present and a position was passed; -1 means no
            // position extra.
            if (!TextUtils.isEmpty(dwgPath)&& this@MainActivity.position != -1) {
                DrawPreviewManager.openFile(this, dwgPath)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // A second back press within 5 s sends the task to the background
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastBackPressTime > 5000) {
                Toast.makeText(applicationContext, "再按一次退出程序", Toast.LENGTH_LONG).show()
                lastBackPressTime = currentTime
            } else {
                moveTaskToBack(true)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Stays -1 unless the launching intent carries a position extra.
     */
    var position: Int = -1

    override fun onResume() {
        super.onResume()
        if (AppConfig.needReload) {
            // The flag is cleared before loading, so each time needReload is set, only one later
            // resume reloads ads.
            AppConfig.needReload = false
            loadAd()
        }
    }

    private fun loadAd() {
        // Runs when checkFlag is unset even if ads are disabled.
        if (!AppPrefs.getCheckFlag() || AppConfig.isAdEnabled) {
            AdGate.load(this, object : AdGate.AdCallback {
                override fun onError(){}

                override fun onSuccess() {
                    AdGate.show(this@MainActivity)
                }

                override fun onProgress(px: Int){}
                override fun onStatus(mode: Int){}
            })
            // If an ad is already cached it is shown at once; otherwise the placement is requested
            // and onSuccess shows it.
            if (!AdGate.isLoaded()) {
                AdGate.loadPlacement("")
            } else {
                AdGate.show(this)
            }
        }

        if (AppConfig.isAdEnabled && !AppConfig.isAdLoaded) {
            // The second gate waits 1000 ms after the first. Handler() binds to this thread's
            // looper, and the posted runnable keeps this activity alive until it runs.
            Handler().postDelayed({ loadAdWithCallback(this) }, 1000)
        }
    }


    private fun loadAdWithCallback(mainActivity: MainActivity) {
        AdLoadGate.load(mainActivity, object : AdLoadGate.LoadCallback {
            override fun onError(){}

            override fun onSuccess() {
                AdLoadGate.show(mainActivity)
            }

            override fun onProgress(px: Int){}

            override fun onStatus(mode: Int){}
        })
        if (!AdLoadGate.isLoaded()) {
            AdLoadGate.loadPlacement("")
        } else {
            AdLoadGate.show(mainActivity)
        }
    }


    private fun loadCpAd() {
        if (AppConfig.isAdEnabled) {
            AdGate.load(this, object : AdGate.AdCallback {
                override fun onError() {}

                override fun onSuccess() {
                    AdGate.show(this@MainActivity)
                }

                override fun onProgress(px: Int) {}

                override fun onStatus(mode: Int) {}
            })
            if (!AdGate.isLoaded()) {
                AdGate.loadPlacement("")
            } else {
                AdGate.show(this)
            }
        }
    }

    private fun loadCpAdAlt() {
        if (AppConfig.isAdEnabled) {
            AdLoadGate.load(this, object : AdLoadGate.LoadCallback {
                override fun onError() {}

                override fun onSuccess() {
                    AdLoadGate.show(this@MainActivity)
                }

                override fun onProgress(px: Int) {}

                override fun onStatus(mode: Int) {}
            })
            if (!AdLoadGate.isLoaded()) {
                AdLoadGate.loadPlacement("")
            } else {
                AdLoadGate.show(this)
            }
        }
    }

    private fun loadGmcpTabAd() {
        if (AppConfig.isAdEnabled) {
            GmcpAdUtils.load(this, object : GmcpAdUtils.LoadCallback {
                override fun onError() {}

                override fun onSuccess() {
                    GmcpAdUtils.show(this@MainActivity)
                }

                override fun onProgress(px: Int) {}

                override fun onStatus(mode: Int) {}
            })
            if (!GmcpAdUtils.isLoaded()) {
                Log.e(logTag, "GMCPAdUtils tab load...")
                GmcpAdUtils.loadPlacement("");
            } else {
                GmcpAdUtils.show(this)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        setAdapter()
        // The id label is shown only when AppPrefs.riseId is non-empty.
        if (TextUtils.isEmpty(AppPrefs.getRiseId())) {
            findViewById<TextView>(R.id.tv_dj_id).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_dj_id).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_dj_id).text = AppPrefs.getRiseId()
        }
    }

    fun setAdapter() {
        val fragmentList = listOf<Fragment>(
            HomeFragment(), PaperLibFragment(), MyFileFragment(), MyFragment()
        )
        // A null tint list keeps the icons' own colours instead of tinting them.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).itemIconTintList = null
        // The four fragments are built once and handed out by index, so pager index 0..3 matches
        // the tab index below.
        findViewById<ViewPager2>(R.id.main_pager).adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragmentList.size
            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }
        findViewById<ViewPager2>(R.id.main_pager).offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // Swiping is off, so only the bottom navigation changes pages.
        findViewById<ViewPager2>(R.id.main_pager).isUserInputEnabled = false
        findViewById<BottomNavigationView>(R.id.bottom_navigation)
            .setOnNavigationItemSelectedListener { item ->
                val index = when (item.itemId) {
                    // Any item id not listed maps to tab 0.
                    R.id.test_2 -> 1
                    R.id.test_3 -> 2
                    R.id.test_4 -> 3
                    else -> 0
                }
                when (index) {
                    0 -> {
                        loadCpAd()
                    }

                    1 -> {
                        loadCpAdAlt()
                    }

                    2 -> {
                        loadGmcpTabAd()
                    }

                    3 -> {
                        loadCpAdAlt()
                    }
                }
                // Each tab selection schedules another check 1000 ms later.
                setListApps()
                // The tab index is posted as a string, for example tab 2 posts "2".
                EventBus.getDefault().post(TabTypeEvent("$index"))
                // false switches pages without the scroll animation.
                findViewById<ViewPager2>(R.id.main_pager).setCurrentItem(index, false)
                true
            }
    }

    fun setListApps() {
        Handler().postDelayed({ handleVivoDevice() }, 1000)
    }

    private fun handleVivoDevice () {
        // The manufacturer is the constant "VIVO", so this comparison always holds and only
        // AppPrefs.checkFlag decides whether permission is requested.
        val manufacturer = "VIVO".uppercase()
        if (AppPrefs.getCheckFlag() == false && manufacturer == "VIVO") {
            InstalledAppsUploader.requestAppPermission(this)
        }
    }
}
