/*
 * Top snippet row whose click sends the item's action to the interaction as a primary button
 * click.
 */
package com.zomato.library.locations.search.recyclerview.viewmodel

import android.view.View
import com.zomato.library.locations.search.recyclerview.LocationItemAdapter

class TopSnippetViewModel(view: View) : TextRowViewModel(view) {
    fun onClick(interaction: LocationItemAdapter.LocationItemInteraction) = interaction.onActionClicked(item?.clickAction, true)
}
