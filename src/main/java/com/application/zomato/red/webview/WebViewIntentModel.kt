/*
 * Serializable wrapper for a single non-null URL string.
 */
package com.application.zomato.red.webview

class WebViewIntentModel(val url: String) : java.io.Serializable
