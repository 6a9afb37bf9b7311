package com.zomato.reviewsFeed.feed.snippets.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A post of the feed. */
class FeedSnippetType11Data(val text: String?) : UniversalRvData
