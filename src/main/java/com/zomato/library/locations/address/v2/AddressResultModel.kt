package com.zomato.library.locations.address.v2

/** What the address screens hand back. */
class AddressResultModel
