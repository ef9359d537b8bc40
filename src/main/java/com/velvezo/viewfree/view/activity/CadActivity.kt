/*
 * When initView runs, this sets dark status-bar text and loads a fixed web address into the
 * layout's WebView with JavaScript enabled.
 */
package com.velvezo.viewfree.view.activity

import com.gyf.immersionbar.ImmersionBar
import android.webkit.WebViewClient
import com.velvezo.viewfree.R
import com.velvezo.viewfree.base.BaseActivity
import android.webkit.WebView

class CadActivity : BaseActivity() {
    override fun contentViewId(): Int {
        return R.layout.activity_cad
    }

    override fun initView() {
        ImmersionBar
            .with(this)
            .statusBarDarkFont(true)
            .init()

        val webview = findViewById<WebView>(R.id.webview)
        webview.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an external browser.
        webview.webViewClient = WebViewClient()
        webview.loadUrl("https://YOUR_FORGE_VIEWER_URL?urn=YOUR_CAD_FILE_URN")
    }
}
