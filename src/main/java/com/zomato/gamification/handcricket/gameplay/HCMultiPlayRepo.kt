/*
 * [sendInput] adds a run to the score and restarts the turn timer; [startTurn] keeps at most one
 * timeout pending; [stop] drops everything on the handler.
 */
package com.zomato.gamification.handcricket.gameplay

import android.os.Handler
import android.os.Looper
import androidx.camera.camera2.internal.DispatchingRunnable
import androidx.lifecycle.MutableLiveData

/** A match against another player: the match's state ([currentStateLiveData]) and the one shown; a turn not played within [TURN_MS] plays 0. */
open class HCMultiPlayRepo {
    val currentStateLiveData = MutableLiveData(HCGamePlayMatchState())
    val displayedStateLiveData = MutableLiveData<HCGamePlayMatchState>()
    protected val handler = Handler(Looper.getMainLooper())
    private val turnTimeout = DispatchingRunnable(this, 17)

    fun sendInput(input: String, byUser: Boolean) {
        // The state starts non-null, and a non-numeric input makes toInt throw: a score of 4 with
        // input "6" becomes 10.
        val state = currentStateLiveData.value!!
        currentStateLiveData.value = HCGamePlayMatchState(state.score + input.toInt(), input, byUser)
        startTurn()
    }

    fun startTurn() {
        // Removing first leaves a single timeout, due [TURN_MS] after the latest call.
        handler.removeCallbacks(turnTimeout)
        handler.postDelayed(turnTimeout, TURN_MS)
    }

    fun stop() = handler.removeCallbacksAndMessages(null)

    companion object {
        const val TURN_MS = 5000L
    }
}
