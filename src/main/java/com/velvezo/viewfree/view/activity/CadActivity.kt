package com.velvezo.viewfree.view.activity

import OooO0oO.OooOO0o.OooO00o.OooOOOO
import android.webkit.WebViewClient
import com.velvezo.viewfree.R
import com.velvezo.viewfree.base.BaseActivity
import android.webkit.WebView

class CadActivity : BaseActivity() {
    override fun contentViewId(): Int {
        return R.layout.activity_cad
    }

    override fun initView() {
        OooOOOO
            .o00OO0OO(this)
            .oo0oOO0(true)
            .o0000OOo()

        val webview = findViewById<WebView>(R.id.webview)
        webview.settings.javaScriptEnabled = true
        // Without its own WebViewClient, link navigation would be handed to an external browser;
        // this keeps pages inside the WebView.
        webview.webViewClient = WebViewClient()
        webview.loadUrl("https://YOUR_FORGE_VIEWER_URL?urn=YOUR_CAD_FILE_URN")
    }
}
