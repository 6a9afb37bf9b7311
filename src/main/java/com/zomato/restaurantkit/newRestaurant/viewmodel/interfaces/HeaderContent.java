/*
 * Observable header content: title, subtitle, description, text and background colors, and whether
 * its action is enabled.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

public interface HeaderContent extends Observable {

    boolean isActionEnabled();

    String getTitle();

    String getSubtitle();

    String getDescription();

    int getTextColor();

    int getBackgroundColor();
}
