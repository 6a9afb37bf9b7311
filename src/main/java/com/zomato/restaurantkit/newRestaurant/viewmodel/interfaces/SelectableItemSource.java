/*
 * Observable list of labelled items, with index-based selection, a multi-select flag and bottom
 * text.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

public interface SelectableItemSource extends Observable {
    boolean isMultiSelect();

    String getLabelAt(int i);

    String getBottomText();

    boolean isSelectedAt(int index);

    void setSelectedIndex(int index);
}
