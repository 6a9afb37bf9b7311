package com.zomato.android.zcommons.anim

import android.widget.ProgressBar

/** How far an action has got, out of 100. */
class DineActionProgressData(val progress: Int)

/** Shows an action's progress on its [bar]. */
class DineActionProgressViewModel(val bar: ProgressBar) {
    fun updateProgress(data: DineActionProgressData) {
        bar.progress = data.progress
    }
}
