// Stand-in for the Facebook SDK's renamed codeless indexing manager: its session id (a), whether app indexing is on (g), the indexer it starts (d), the current activity (e) and whether a check is running (h).
package com.facebook.appevents.codeless

import android.app.Activity
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object b_2 {
    /** Sends the current screen's view tree while indexing is on (c). */
    class Indexer { var started = false; fun c() { started = true } }
    private val sessionId = UUID.randomUUID().toString()
    @JvmField val g = AtomicBoolean(false)
    @JvmField var d: Indexer? = null
    @JvmField var e: Activity? = null
    @JvmField @Volatile var h = false
    @JvmStatic fun a() = sessionId
}
