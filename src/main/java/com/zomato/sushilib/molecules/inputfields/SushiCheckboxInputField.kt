/*
 * A row holding a CheckBox followed by a TextView with the given label. A click anywhere on the
 * row goes to a ViewClickRouter built on this field.
 */
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.activities.ViewClickRouter

class SushiCheckboxInputField(context: Context, label: CharSequence?) : LinearLayout(context) {
    val compoundButton: CompoundButton? = CheckBox(context)

    init {
        addView(compoundButton)
        addView(TextView(context).apply { text = label })
        setOnClickListener(ViewClickRouter(this, 25))
    }
}
