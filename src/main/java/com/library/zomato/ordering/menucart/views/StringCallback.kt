/*
 * Passes each string event unchanged to the fragment's string event handler.
 */
package com.library.zomato.ordering.menucart.views

internal class StringCallback(private val fragment: BaseCartFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.handleStringEvent(text)
    }
}
