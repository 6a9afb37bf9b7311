/*
 * Opens each received Uri through the fragment's cart communicator, with no checks here.
 */
package com.library.zomato.ordering.menucart.views

import android.net.Uri

internal class UriHandler(private val fragment: BaseCartFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        fragment.getCartCommunicator().openUri(uri)
    }
}
