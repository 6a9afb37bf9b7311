// Stand-in for Firebase Remote Config's renamed pieces: the config (f_2, whose a activates the fetched values), a realtime update and the rollouts the interop hands to its subscribers (interop.a_2).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.h_2

class f_2 {
    val fetched = HashMap<String, String>()
    val active = HashMap<String, String>()

    /** Makes the fetched values active; the task tells whether any changed. */
    fun a(): Task<Boolean> = h_2.e((fetched != active).also { active.clear(); active.putAll(fetched) })
}

/** The keys a realtime update changed. */
class ConfigUpdate(val updatedKeys: Set<String>)
