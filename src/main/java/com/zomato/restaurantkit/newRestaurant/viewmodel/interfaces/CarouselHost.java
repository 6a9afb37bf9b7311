/*
 * Observable contract for a carousel's host, exposing its item count, its total photo count and a
 * cart view.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

import com.application.zomato.gold.newgold.cart.views.CartView;

public interface CarouselHost extends Observable {

    int getItemCount();

    CartView getCartView();

    int getTotalPhotos();

}
