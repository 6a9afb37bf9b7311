/*
 * Top snippet row for compact layouts: compact mode hides the subtitle, and a click sends the
 * item's action as a non-primary click.
 */
package com.zomato.library.locations.search.recyclerview.viewmodel

import android.view.View
import com.zomato.library.locations.search.recyclerview.LocationItemAdapter

class TopSnippetV2ViewModel(view: View, compactMode: Boolean) : TextRowViewModel(view, !compactMode) {
    fun onClick(view: View, interaction: LocationItemAdapter.LocationItemInteraction) =
        interaction.onActionClicked(item?.clickAction, false)
}
