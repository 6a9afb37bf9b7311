/*
 * Shows a back button above a WebView and loads the url extra when present. The system back key
 * steps back through page history before it leaves the screen.
 */
package com.zomato.android.zcommons.webview.ui

import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class WebViewActivity : FragmentActivity() {
    /**
     * Created on first use in onCreate, after the activity is attached.
     */
    private val webView by lazy { WebView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(column(this, button(this, getString(R.string.back), ActionClickListener(this, 17)), webView))
        // When the url extra is missing, the page stays blank.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    override fun onBackPressed() = if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
}
