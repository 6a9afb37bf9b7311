package com.zomato.library.locations.address.v2.viewmodels

/** Base of the address view models. */
interface BaseAddressViewModel
