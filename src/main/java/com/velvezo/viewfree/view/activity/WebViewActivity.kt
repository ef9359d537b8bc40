/*
 * Shows a third-party page in an in-app WebView: start packs the URL and title into a Bundle under
 * KEY_URL and KEY_TITLE, and onCreate reads them back, sets the toolbar, then configures and loads
 * the page. An AppConfig flag is set true in onCreate and false in onDestroy, bracketing the
 * page's lifetime, and finish first walks back through the WebView history.
 */
package com.velvezo.viewfree.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velvezo.viewfree.R
import com.velvezo.viewfree.base.BaseActivity
import app.util.ActivityNavigator
import app.util.AppConfig

/**
 * 三方链接页
 */
@SuppressLint("NonConstantResourceId")
class WebViewActivity : BaseActivity() {

    /**
     * Each use calls findViewById again instead of holding a reference.
     */
    private val web_view get() = findViewById<WebView>(R.id.web_view)

    companion object {
        fun start(context: Context?, key_url: String, key_title: String) {
            val bundle = Bundle()
            bundle.putString(KEY_URL, key_url)
            bundle.putString(KEY_TITLE, key_title)

            ActivityNavigator.startActivity(context, WebViewActivity::class.java, false, bundle)
        }

        const val KEY_URL = "key_url"
        const val KEY_TITLE = "key_title"
    }

    override fun contentViewId(): Int {
        return R.layout.activity_web_view
    }

    /**
     * Left empty; all page setup happens in onCreate after super.onCreate returns.
     */
    override fun initView() {

    }

    private fun initActionBar(title: String) {
        findViewById<ImageView>(R.id.toolbar_close_iv).setOnClickListener {
            onToolbarCloseClick(this, it)
        }
        findViewById<TextView>(R.id.toolbar_close_title).setText(title)
        findViewById<TextView>(R.id.toolbar_close_title).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.colorBlack
            )
        )
    }


    private fun onToolbarCloseClick(activity: WebViewActivity, view: View) {
        activity.finish()
    }

    /**
     * The toolbar close button also lands here, so it steps back while history exists: after
     * following two links from the first page, two taps go back and the third closes the activity.
     */
    override fun finish() {
        if (findViewById<WebView>(R.id.web_view).canGoBack()) {
            findViewById<WebView>(R.id.web_view).goBack()
        } else {
            super.finish()
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppConfig.sharedInstance.setWebPageShowing(true)

        val title = intent.extras?.getString(KEY_TITLE)
        val url = intent.extras?.getString(KEY_URL)

        // Without a title extra, the toolbar keeps what the layout defines and the close icon gets
        // no listener.
        if (title != null) {
            initActionBar(title)
        }

        val settings = web_view.settings
        // Cache, history and form data are wiped and caching is disabled, so each open fetches the
        // page fresh.
        web_view.clearCache(true)
        web_view.clearHistory()
        web_view.clearFormData()
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptEnabled = true
        // A wide viewport with overview mode lays the page out at its own width and scales it to
        // fit; pinch zoom is on while the on-screen zoom buttons stay hidden.
        settings.useWideViewPort = true
        settings.setLoadWithOverviewMode(true)
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false

        web_view.webChromeClient = WebChromeClient()
        web_view.webViewClient = WebViewClient()
        if (url != null) {
            web_view.loadUrl(url)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        AppConfig.sharedInstance.setWebPageShowing(false)

        // Any exception from destroy here, or from onPause and onResume below, is caught and
        // ignored.
        try {
            web_view.destroy()
        } catch (ignored: Exception) {
        }

    }

    override fun onPause() {
        super.onPause()
        try {
            web_view.onPause()
        } catch (ignored: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            web_view.onResume()
        } catch (ignored: Exception) {
        }
    }

}
