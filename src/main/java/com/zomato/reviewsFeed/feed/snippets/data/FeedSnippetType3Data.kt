package com.zomato.reviewsFeed.feed.snippets.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FeedSnippetType3Data(val person: TextData? = null, val personClickAction: ActionItemData? = null, val imageData: ImageData? = null) : UniversalRvData
