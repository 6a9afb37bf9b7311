// Stands in for the Facebook SDK's GraphRequestBatch (renamed nested callbacks a_2 and c_2): the batch's callbacks and the handler they run on.
package com.facebook

import android.os.Handler

/** Callbacks hear about the batch on [callbackHandler], or on the writing thread when it is null. */
class GraphRequestBatch(@JvmField val callbackHandler: Handler?) {
    @JvmField
    val callbacks = ArrayList<a_2>()

    /** A callback of the batch. */
    interface a_2

    /** A callback told each time the batch's upload progresses. */
    interface c_2 : a_2 {
        fun b()
    }
}
