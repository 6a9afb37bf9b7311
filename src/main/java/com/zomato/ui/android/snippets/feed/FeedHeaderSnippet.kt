/*
 * Groups two empty marker interfaces for a feed header's data and action.
 */
package com.zomato.ui.android.snippets.feed

class FeedHeaderSnippet {
    interface Data

    interface Action
}
