package com.application.zomato.red.webview

/** The page a web view screen opens. */
class WebViewIntentModel(val url: String) : java.io.Serializable
