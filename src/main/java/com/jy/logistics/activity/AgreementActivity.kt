package com.jy.logistics.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jy.logistics.R
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Titled web page: the agreements, report pages and flow previews. Extras "title" and "url". Unlike
 * WebViewWithTitleActivity it asks for no permission, starts no location and registers no JS bridge,
 * because the agreements are shown before the user has consented to anything.
 */
class AgreementActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_title)
        findViewById<TextView>(R.id.title_tv).text = intent.getStringExtra("title")
        findViewById<View>(R.id.left_ll).setOnClickListener { finish() }
        findViewById<View>(R.id.loading_layout).visibility = View.GONE
        val webView = findViewById<WebView>(R.id.wv_full)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links open in this page, not in a browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url"))
    }
}
