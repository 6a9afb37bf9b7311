package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.activities.ViewClickRouter

/** A count with a minus button: a tap on minus asks [interaction] to decrement. */
class ZStepperV2(context: Context, val stepperType: StepperType) : LinearLayout(context) {
    var interaction: Interaction? = null
    private val countView = TextView(context)
    var count = 0
        set(value) {
            field = value
            countView.text = value.toString()
        }

    /** A binary stepper is an on/off choice (0 or 1); the others count. */
    enum class StepperType { BINARY, COUNTER }

    interface Interaction {
        fun onDecrementClicked()
    }

    init {
        addView(Button(context).apply {
            id = R.id.stepper_decrement
            text = "-"
            setOnClickListener(ViewClickRouter(this@ZStepperV2, 26))
        })
        addView(countView)
        count = 0
    }
}
