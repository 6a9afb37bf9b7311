package com.zomato.library.mediakit.reviews.writereview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A review being written: its rating; the review can be sent once it is rated. */
class WriteReviewViewModel : ViewModel() {
    fun interface FragmentCallback {
        fun onContentChanged()
    }

    data class ReviewState(val rating: Int)

    var fragmentCallback: FragmentCallback? = null
    val selectedRating = MutableLiveData<Int>()
    val submitEnabled = MutableLiveData(false)
    val reviewState = MutableLiveData<ReviewState>()

    fun refreshViewState() {
        submitEnabled.value = (selectedRating.value ?: 0) > 0
    }

    fun buildReviewState() = ReviewState(selectedRating.value ?: 0)
}
