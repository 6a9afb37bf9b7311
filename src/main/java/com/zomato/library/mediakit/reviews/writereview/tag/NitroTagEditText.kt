/*
 * A plain EditText subclass that only declares the rating listener type, a fun interface that a
 * Kotlin lambda can implement.
 */
package com.zomato.library.mediakit.reviews.writereview.tag

import android.content.Context
import android.widget.EditText

/** The review's text field; what hears the rating given with the review is its [RatingChangeListener]. */
class NitroTagEditText(context: Context) : EditText(context) {
    fun interface RatingChangeListener {
        fun onRatingChanged(rating: Int)
    }
}
