// Stand-in for the Amazon Pay SDK's browser activity: it starts a charge for the client it was opened for and reports errors.
package com.amazon.apay.hardened.activity

import android.app.Activity
import com.amazon.apay.hardened.external.model.APayError

class APayBrowserActivity : Activity() {
    /** The charge being made: its payment request ([d]). */
    class Charge(@JvmField val d: String?)

    @JvmField
    var a = Charge(null)
    /** The error the charge ended with. */
    var errorCode: String? = null
        private set

    /** The merchant client this activity was opened for. */
    fun dd(): String? = intent?.getStringExtra("clientId")

    fun jd(type: APayError.ErrorType, code: String, message: String?, cause: Exception?) {
        errorCode = code
    }
}
