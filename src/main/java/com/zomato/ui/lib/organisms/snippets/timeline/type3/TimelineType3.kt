/*
 * Shows a timeline row's instruction, or its title when there is none. The click listener is
 * chosen by whether an instruction exists.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import android.content.Context
import com.application.zomato.faq.views.SwitchingClickListener
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class TimelineType3(context: Context) : ZTextView(context), DataBindable<TimelineData> {
    var interaction: Interaction? = null
    var instructionPayload: TextData? = null
        private set
    var itemPosition: Int = 0

    interface Interaction {
        fun onTimelineType3InstructionEdit(data: TimelineData?, payload: Any?)
    }

    override fun setData(data: TimelineData?) {
        instructionPayload = data?.instruction
        // An instruction whose text is null also falls back to the title.
        text = data?.instruction?.text ?: data?.title?.text
        // With an instruction the listener is a ThankYouClickListener, otherwise a
        // SwitchingClickListener; both get this view and the data.
        setOnClickListener(if (data?.instruction != null) ThankYouClickListener(16, this, data) else SwitchingClickListener(19, this, data))
    }
}
