package com.library.zomato.ordering.data

import java.io.Serializable

/** The data of a bookmark action: whether the restaurant is bookmarked ([status]). */
class BookmarkClickActionData(var status: Boolean? = null) : Serializable
