/*
 * Receives an address tag toggle; ConfirmLocationRepo implements it.
 */
package com.zomato.library.locations.address.v2.viewmodels

import com.zomato.library.locations.address.v2.models.AddressTag

interface LocationTagsInteraction {
    fun selectTag(tag: AddressTag, selected: Boolean)
}
