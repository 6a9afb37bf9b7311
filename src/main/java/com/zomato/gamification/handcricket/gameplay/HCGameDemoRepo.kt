package com.zomato.gamification.handcricket.gameplay

import androidx.camera.camera2.internal.n

/** The demo match: plays [DEMO_RUNS] one every [STEP_MS], showing each. */
class HCGameDemoRepo : HCMultiPlayRepo() {
    private var step = 0

    fun proceedDemo() {
        if (step == DEMO_RUNS.size) return stop()
        sendInput(DEMO_RUNS[step++], false)
        displayedStateLiveData.value = currentStateLiveData.value
        handler.postDelayed(n(this, 16), STEP_MS)
    }

    companion object {
        val DEMO_RUNS = listOf("4", "6", "1")
        const val STEP_MS = 1500L
    }
}
