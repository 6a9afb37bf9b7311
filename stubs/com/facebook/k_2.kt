// Stand-in for the Facebook SDK's renamed FacebookSdk: a() is the application context it was started with.
package com.facebook

import android.content.Context

object k_2 {
    @JvmField var context: Context? = null
    /**
     * Throws NullPointerException when unset; FacebookSdk throws its not-initialized exception.
     */
    @JvmStatic fun a(): Context = context!!
}
