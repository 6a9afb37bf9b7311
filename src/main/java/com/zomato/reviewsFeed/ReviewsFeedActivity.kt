package com.zomato.reviewsFeed

import android.widget.Toast
import com.application.zomato.routers.FragmentHostActivity
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment
import com.zomato.reviewsFeed.review.display.listeners.ReviewDisplayListener

/** Hosts the feed's parts: writing a post and the reviews. */
class ReviewsFeedActivity : FragmentHostActivity(), FeedPostFragment.FeedPostListener, ReviewDisplayListener {
    override fun onFeedPostUpdated() = finish()

    override fun onReviewDisplayEvent(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
