/*
 * Triggers the host activity's back press, ignoring the Boolean argument.
 */
package com.library.zomato.ordering.menucart.views

internal class BackPressCallback(private val fragment: BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        // Nothing happens when hostActivity() returns null.
        fragment.hostActivity()?.onBackPressed()
    }
}
