/*
 * Pairs one tag with a selection LiveData shared by all tags, so at most one tag is selected at a
 * time.
 */
package com.zomato.library.locations.address.v2.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AddressTagWithSelection(
    val addressTag: AddressTag?,
    val selectedAddressTag: MutableLiveData<AddressTag?>?,
    val enabled: LiveData<Boolean?>?
) {
    fun onTagSelected(selected: Boolean) {
        val selection = selectedAddressTag ?: return
        // Deselecting Work while Home is selected leaves Home selected.
        if (selected) selection.value = addressTag else if (selection.value == addressTag) selection.value = null
    }
}
