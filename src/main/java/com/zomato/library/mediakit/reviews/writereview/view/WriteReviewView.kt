/*
 * FrameLayout holding a review input of at least three lines and a guidelines link in the
 * bottom-end corner. The link is visible only while guidelines is non-null. Clicking it shows that
 * alert with a click listener built from this view. callback defaults to resolving the action
 * through ActionItemResolver and can be replaced.
 */
package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class WriteReviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface Callback {
        fun handleClickAction(action: ActionItemData?)
    }

    /**
     * The default resolves each action against this view's context; assigning a new Callback
     * replaces that.
     */
    var callback = Callback { ActionItemResolver.resolve(it, context) }

    val input = EditText(context).also {
        it.setHint(R.string.write_review_hint)
        it.minLines = 3
        addView(it)
    }

    private val guidelinesLink = TextView(context).also {
        it.setText(R.string.write_review_guidelines)
        // Set explicitly because the initializer of guidelines writes the backing field without
        // running its setter.
        it.visibility = GONE
        // guidelines is read at click time, so the latest alert is shown, and a null value shows
        // nothing.
        it.setOnClickListener { guidelines?.let { alert -> BaseAlertPopupUtils.showCustomAlert(context, alert, ActionDispatchClickListener(9, this, alert)) } }
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    /**
     * The setter keeps the link's visibility in step with whether an alert is present.
     */
    var guidelines: AlertData? = null
        set(value) {
            field = value
            guidelinesLink.visibility = if (value == null) GONE else VISIBLE
        }
}
