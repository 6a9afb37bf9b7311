package com.zomato.reviewsFeed.feed.snippets.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FeedSnippetType11Data(val text: String?) : UniversalRvData
