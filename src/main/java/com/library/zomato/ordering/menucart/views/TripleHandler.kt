/*
 * Spreads the triple into the showMessage arguments in order: the Int first, then the two strings.
 */
package com.library.zomato.ordering.menucart.views

internal class TripleHandler(private val fragment: BaseCartFragment) : (Triple<Int, String, String>) -> Unit {
    override fun invoke(message: Triple<Int, String, String>) {
        fragment.showMessage(message.first, message.second, message.third)
    }
}
