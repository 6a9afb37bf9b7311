// Stand-in for Sceneform's preconditions: a() checks the call is on the main thread.
package com.google.ar.sceneform.utilities

import android.os.Looper

object AndroidPreconditions {
    @JvmStatic
    fun a() = check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called from the UI thread." }
}
