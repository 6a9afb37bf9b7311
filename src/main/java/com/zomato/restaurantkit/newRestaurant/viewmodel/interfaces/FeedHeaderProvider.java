/*
 * Observable source that supplies a feed header snippet's data and the action that snippet
 * triggers.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public interface FeedHeaderProvider extends Observable {
    FeedHeaderSnippet.Data getHeaderData();

    FeedHeaderSnippet.Action getHeaderAction();
}
