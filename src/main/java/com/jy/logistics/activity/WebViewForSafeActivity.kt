package com.jy.logistics.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.jy.logistics.R
import com.jy.logistics.base.BaseJsForWebView

/**
 * Full-screen page of the H5 safety section, opened by the pages' JS goSafe(url) (extra "url"). The
 * page talks to the app through the same "android" bridge as the H5 home.
 */
class WebViewForSafeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_huawei)
        findViewById<View>(R.id.loading_layout).visibility = View.GONE
        val webView = findViewById<WebView>(R.id.wv_full)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Only links on the opened page's host load here, where the "android" bridge is exposed.
            override fun shouldOverrideUrlLoading(view: WebView, url: String) =
                Uri.parse(url).host != Uri.parse(intent.getStringExtra("url")).host
        }
        webView.addJavascriptInterface(BaseJsForWebView(this, webView), "android")
        webView.loadUrl(intent.getStringExtra("url")!!)
    }
}
