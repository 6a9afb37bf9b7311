package com.zomato.ui.android.snippets.feed

/** The header of a feed item: the data it shows and the action its click takes. */
class FeedHeaderSnippet {
    interface Data

    interface Action
}
