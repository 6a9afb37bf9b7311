package com.zomato.library.locations.address.v2.views

/** The address snippet of the address screens. */
class AddressSnippetView {
    interface Interaction
}
