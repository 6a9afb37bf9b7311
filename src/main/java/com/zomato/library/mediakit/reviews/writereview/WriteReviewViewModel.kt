/*
 * selectedRating holds the chosen stars, and refreshViewState turns it into the boolean in rated.
 * submitEnabled is a Transformations.map of rated, so it follows each refresh while it is
 * observed. buildReviewState takes a snapshot of the rating.
 */
package com.zomato.library.mediakit.reviews.writereview

import androidx.camera.camera2.internal.p0
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

/** A review being written: its rating; the review can be sent once it is rated. */
class WriteReviewViewModel : ViewModel() {
    fun interface FragmentCallback {
        fun onContentChanged()
    }

    data class ReviewState(val rating: Int)

    var fragmentCallback: FragmentCallback? = null
    val selectedRating = MutableLiveData<Int>()
    /**
     * Starts at false, so submitEnabled has a value before any refresh.
     */
    private val rated = MutableLiveData<Any?>(false)
    val submitEnabled: LiveData<Any?> = Transformations.map(rated, p0(3))
    val reviewState = MutableLiveData<ReviewState>()

    fun refreshViewState() {
        // A null or zero rating counts as unrated; 4 gives true.
        rated.value = (selectedRating.value ?: 0) > 0
    }

    fun buildReviewState() = ReviewState(selectedRating.value ?: 0)
}
