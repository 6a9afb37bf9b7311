package com.library.zomato.ordering.menucart.views

/**
 * On a back event, presses back on the host activity only when shouldCloseOnBack returns exactly
 * true; a missing view model counts as no.
 */
internal class BackPressHandler(private val fragment: BaseCartFragment) : (Void?) -> Unit {
    override fun invoke(event: Void?) {
        if (fragment.getCartViewModel()?.shouldCloseOnBack() == true) {
            fragment.getHostActivity()?.onBackPressed()
        }
    }
}
