/*
 * Declares AddressSnippetView, an empty class with an empty nested Interaction.
 */
package com.zomato.library.locations.address.v2.views

class AddressSnippetView {
    interface Interaction
}
