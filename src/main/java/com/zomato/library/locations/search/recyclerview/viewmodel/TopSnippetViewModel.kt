package com.zomato.library.locations.search.recyclerview.viewmodel

import android.view.View
import com.zomato.library.locations.search.recyclerview.LocationItemAdapter

/** A snippet above the list; a click runs its action as the primary one. */
class TopSnippetViewModel(view: View) : TextRowViewModel(view) {
    fun onClick(interaction: LocationItemAdapter.LocationItemInteraction) = interaction.onActionClicked(item?.clickAction, true)
}
