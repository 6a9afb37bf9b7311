// Stand-in for Crashlytics' renamed internals: its rollouts listener (d_2, keeping the rollouts it hears for crash reports) and its logger (f_2.c; a tells whether a level is logged).
package com.google.firebase.crashlytics.internal

import android.util.Log
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

class d_2 : RolloutsStateSubscriber {
    var rollouts: Set<String> = emptySet()
        private set

    override fun onRolloutsStateChanged(state: RolloutsState) { rollouts = state.rolloutIds }
}

class f_2 {
    /**
     * Asks only the tag, while Crashlytics' logger also passes INFO and above by default.
     */
    fun a(level: Int) = Log.isLoggable("FirebaseCrashlytics", level)

    companion object {
        @JvmField val c = f_2()
    }
}
