// Stand-in for the Amazon Pay SDK's error and request context.
package com.amazon.apay.hardened.external.model

import android.content.Context
import android.content.Intent

class APayError(val type: ErrorType, message: String?) : Exception(message) {
    enum class ErrorType { BROWSING_EXPERIENCE, PAYMENT_ERROR }
}

class APayRequestContext private constructor(val context: Context, clientId: String?, val customTabsIntent: Intent?) {
    companion object {
        @JvmStatic
        fun create(context: Context, clientId: String?, customTabsIntent: Intent?) = APayRequestContext(context, clientId, customTabsIntent)
    }
}
