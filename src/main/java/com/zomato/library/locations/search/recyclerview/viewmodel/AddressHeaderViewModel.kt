/*
 * View model for the address header row, carrying the callback its clear icon invokes.
 */
package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.address.v2.models.AddressField

class AddressHeaderViewModel(val onClear: () -> Unit) : ItemViewModel<AddressField>()
