package com.zomato.reviewsFeed

import android.widget.Toast
import com.application.zomato.routers.FragmentHostActivity
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment
import com.zomato.reviewsFeed.review.display.listeners.ReviewDisplayListener

/** The screen of the feed's parts (a post being written, the reviews): a published post closes it; what happens to the reviews shows as a message. */
class ReviewsFeedActivity : FragmentHostActivity(), FeedPostFragment.FeedPostListener, ReviewDisplayListener {
    override fun onFeedPostUpdated() = finish()

    override fun onReviewDisplayEvent(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
