package com.zomato.library.locations.address.v2.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** A tag chip's data: its tag, the tag selected among the chips, and whether the chips are enabled. */
class AddressTagWithSelection(
    val addressTag: AddressTag?,
    val selectedAddressTag: MutableLiveData<AddressTag?>?,
    val enabled: LiveData<Boolean?>?
) {
    /** Selecting makes this tag the selected one; unselecting clears it if it was. */
    fun onTagSelected(selected: Boolean) {
        val selection = selectedAddressTag ?: return
        if (selected) selection.value = addressTag else if (selection.value == addressTag) selection.value = null
    }
}
