/*
 * Opens a WebView filling the screen and loads the url from the model passed in by newIntent.
 */
package com.application.zomato.red

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.red.webview.WebViewIntentModel

/** A web page in the app: the url of its [WebViewIntentModel]. */
class RedWebView : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MODEL extra must be a WebViewIntentModel, or the cast fails, so launch this only
        // through newIntent.
        setContentView(WebView(this).apply { loadUrl((intent.getSerializableExtra(MODEL) as WebViewIntentModel).url) })
    }

    companion object {
        /**
         * Private, so newIntent is the only place this key is written.
         */
        private const val MODEL = "model"

        @JvmStatic
        fun newIntent(context: Context, model: WebViewIntentModel): Intent = Intent(context, RedWebView::class.java).putExtra(MODEL, model)
    }
}
