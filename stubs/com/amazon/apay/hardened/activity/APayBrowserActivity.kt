// Stand-in for the Amazon Pay SDK's browser activity.
package com.amazon.apay.hardened.activity

import android.app.Activity
import com.amazon.apay.hardened.external.model.APayError

class APayBrowserActivity : Activity() {
    class Charge(@JvmField val d: String?)

    @JvmField
    var a = Charge(null)
    var errorCode: String? = null
        private set

    fun dd(): String? = intent?.getStringExtra("clientId")

    fun jd(type: APayError.ErrorType, code: String, message: String?, cause: Exception?) {
        errorCode = code
    }
}
