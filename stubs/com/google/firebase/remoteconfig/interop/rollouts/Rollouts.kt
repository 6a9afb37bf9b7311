// Stand-in for Firebase Remote Config's rollouts interop: the rollouts a device is in, and who hears them.
package com.google.firebase.remoteconfig.interop.rollouts

class RolloutsState(val rolloutIds: Set<String>)

fun interface RolloutsStateSubscriber {
    fun onRolloutsStateChanged(state: RolloutsState)
}
