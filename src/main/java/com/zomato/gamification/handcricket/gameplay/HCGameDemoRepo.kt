/*
 * Each [proceedDemo] call plays the next scripted run as non-user input, copies the current state
 * to the shown one, and posts a runnable after [STEP_MS].
 */
package com.zomato.gamification.handcricket.gameplay

import androidx.camera.camera2.internal.n
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.events.BusEvent
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel

/** The demo match: plays [DEMO_RUNS] one every [STEP_MS], showing each; its end refreshes the pages of [pageType]. */
class HCGameDemoRepo(private val pageType: String?) : HCMultiPlayRepo() {
    private var step = 0

    fun proceedDemo() {
        // Runs 4, 6 and 1 score 11; the fourth call stops all pending callbacks and publishes the
        // refresh.
        if (step == DEMO_RUNS.size) return stop().also { AppEventBus.publish(BusEvent(TriviaRefreshPagesModel::class.java, TriviaRefreshPagesModel(pageType, null))) }
        sendInput(DEMO_RUNS[step++], false)
        displayedStateLiveData.value = currentStateLiveData.value
        handler.postDelayed(n(this, 16), STEP_MS)
    }

    companion object {
        val DEMO_RUNS = listOf("4", "6", "1")
        const val STEP_MS = 1500L
    }
}
