/*
 * Shows a title and a five-star bar. Each picked rating is stored as pendingRating, and a
 * DispatchingRunnable carrying RATING_PICKED is posted. handlePostedAction forwards pendingRating
 * to ratingChangeListener, so while the listener is null the rating goes nowhere.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.content.Context
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.camera.camera2.internal.DispatchingRunnable
import androidx.camera.core.SwitchTask
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
import com.zomato.ui.atomiclib.data.text.ZTextData

class RatingSnippetType1(context: Context) : LinearLayout(context) {
    class Data(val zTitle1Data: ZTextData?)

    val titleView: TextView? = TextView(context).also { addView(it) }
    var currentData: Data? = null
        private set

    var ratingChangeListener: NitroTagEditText.RatingChangeListener? = null
    var pendingRating = 0
        private set
    val ratingBar = RatingBar(context).also {
        it.numStars = 5
        it.stepSize = 1f
        it.setOnRatingBarChangeListener { _, rating, _ ->
            pendingRating = rating.toInt()
            post(DispatchingRunnable(this, RATING_PICKED))
        }
        addView(it)
    }

    fun setData(data: Data?) {
        currentData = data
        // Only stores the data and posts a SwitchTask; titleView is not written here.
        post(SwitchTask(this, 18))
    }

    companion object {
        private const val RATING_PICKED = 20

        @JvmStatic
        fun handlePostedAction(snippet: RatingSnippetType1) {
            snippet.ratingChangeListener?.onRatingChanged(snippet.pendingRating)
        }
    }
}
