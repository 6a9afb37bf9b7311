// Stand-in for the Amazon Pay SDK's renamed charge (a_2) and event log (b_2): every charge fails.
package com.amazon.apay.hardened.manager

import android.app.Activity
import android.util.Log
import com.amazon.apay.hardened.external.model.APayError
import com.amazon.apay.hardened.external.model.APayRequestContext

class a_2 private constructor(private val activity: Activity) {
    fun c(context: APayRequestContext, request: String?): Nothing =
        throw APayError(APayError.ErrorType.PAYMENT_ERROR, "Amazon Pay is not available: nothing was charged")

    companion object {
        @JvmStatic
        fun a(activity: Activity) = a_2(activity)
    }
}

object b_2 {
    @JvmStatic
    fun a(event: String, operation: String) = Log.w("APay", "$event in $operation")
}
