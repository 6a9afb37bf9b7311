package com.zomato.reviewsFeed.feed.models

import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData

/** A feed's reviews, newest last. */
class ReviewFeedData(val reviews: List<String>? = null, val pills: HorizontalPillRvData? = null)
