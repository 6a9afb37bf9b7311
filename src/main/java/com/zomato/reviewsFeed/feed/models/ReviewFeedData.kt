package com.zomato.reviewsFeed.feed.models

/** A feed's reviews, newest last. */
class ReviewFeedData(val reviews: List<String>? = null)
