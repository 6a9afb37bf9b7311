// Stand-in for Firebase Remote Config's interop (renamed a_2): keeps the rollouts subscribers (a registers one) and tells each of the rollouts it publishes on its executor.
package com.google.firebase.remoteconfig.interop

import androidx.camera.camera2.internal.SwitchRunnable
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import java.util.concurrent.Executor

class a_2(private val executor: Executor) {
    val subscribers = ArrayList<RolloutsStateSubscriber>()

    fun a(subscriber: RolloutsStateSubscriber) { subscribers += subscriber }

    fun publish(state: RolloutsState) = subscribers.forEach { executor.execute(SwitchRunnable(1, it, state)) }
}
