package com.application.zomato.faq.views

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTimelineProgressStepper
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.button

class GenericFaqToolbar(context: Context) : LinearLayout(context) {
    class ButtonBar(val leftAction: ButtonData?)

    interface ButtonListener {
        fun onTextButtonItemClicked()
    }

    interface RetryClickListener {
        fun onRetryClicked()
    }

    var buttonListener: ButtonListener? = null
    var retryClickListener: RetryClickListener? = null
    val progressStepper = ZTimelineProgressStepper(context)
    var buttonBar: ButtonBar? = null
        set(value) {
            field = value
            removeAllViews()
            addView(button(context, value?.leftAction?.text, ClickActionListener(this, 0)))
            addView(button(context, context.getString(R.string.faq_retry), SwitchingClickListener(0, this, ButtonData(context.getString(R.string.faq_retry)))))
            addView(progressStepper)
        }
}
