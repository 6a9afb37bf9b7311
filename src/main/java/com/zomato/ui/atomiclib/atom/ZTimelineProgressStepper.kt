/*
 * A text view that stays hidden until given a step index inside its list, then shows that step
 * through a string resource.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData

class ZTimelineProgressStepper(context: Context) : ZTextView(context) {
    init {
        visibility = View.GONE
    }

    fun setData(data: ZTimelineProgressStepperData?) {
        val step = data?.steps?.getOrNull(data.currentStep)
        visibility = if (step == null) View.GONE else View.VISIBLE
        // E.g. three steps with currentStep 1 formats 2, 3 and the second step's label.
        text = step?.let { context.getString(R.string.progress_step, data.currentStep + 1, data.steps.size, it) }
    }
}
