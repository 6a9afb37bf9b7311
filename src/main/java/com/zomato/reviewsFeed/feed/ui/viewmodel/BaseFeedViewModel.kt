/*
 * Holds the feed a screen shows in feedLiveData. For the ViewModel's whole life it keeps a forever
 * observer on the bus's ReviewFeedData LiveData.
 */
package com.zomato.reviewsFeed.feed.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.zomato.commons.events.AppEventBus
import com.zomato.reviewsFeed.feed.models.ReviewFeedData

/** A feed's reviews, replaced by a new feed on the app's bus. */
open class BaseFeedViewModel : ViewModel() {
    val feedLiveData = MutableLiveData<ReviewFeedData>()
    private val feedUpdates = AppEventBus.liveData(ReviewFeedData::class.java)
    private val feedUpdateObserver = LiveDataDispatcher(this, 28)

    /**
     * Kotlin initializes in declaration order, so this runs after both properties above are set.
     * observeForever has no lifecycle owner, which is why onCleared must remove the observer.
     */
    init {
        feedUpdates.observeForever(feedUpdateObserver)
    }

    override fun onCleared() = feedUpdates.removeObserver(feedUpdateObserver)
}
