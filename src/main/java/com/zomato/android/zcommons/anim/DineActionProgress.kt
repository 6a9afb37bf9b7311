/*
 * Applies a progress value to a ProgressBar, which clamps the value to its own range.
 */
package com.zomato.android.zcommons.anim

import android.widget.ProgressBar

class DineActionProgressData(val progress: Int)

class DineActionProgressViewModel(val bar: ProgressBar) {
    fun updateProgress(data: DineActionProgressData) {
        bar.progress = data.progress
    }
}
