package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import com.application.zomato.R

/** The box the user writes a review in. */
class WriteReviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val input = EditText(context).also {
        it.setHint(R.string.write_review_hint)
        it.minLines = 3
        addView(it)
    }
}
