/*
 * Row with a minus button and a count label; every assignment to count rewrites the label.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.activities.ViewClickRouter

class ZStepperV2(context: Context, val stepperType: StepperType) : LinearLayout(context) {
    var interaction: Interaction? = null
    private val countView = TextView(context)
    var count = 0
        set(value) {
            field = value
            countView.text = value.toString()
        }

    enum class StepperType { BINARY, COUNTER }

    fun interface Interaction {
        /**
         * Single-method interface for a decrement click, held in interaction.
         */
        fun onDecrementClicked()
    }

    init {
        addView(Button(context).apply {
            id = R.id.stepper_decrement
            text = "-"
            setOnClickListener(ViewClickRouter(this@ZStepperV2, 26))
        })
        addView(countView)
        // Assigning through the setter shows "0" at once; the field's initial value alone never
        // reaches the label.
        count = 0
    }
}
