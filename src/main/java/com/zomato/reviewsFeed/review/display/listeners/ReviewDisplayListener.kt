/*
 * A single callback that receives a plain text message for each review display event.
 */
package com.zomato.reviewsFeed.review.display.listeners

/** The screen showing reviews, told of what happens to them. */
interface ReviewDisplayListener {
    fun onReviewDisplayEvent(message: String)
}
