/*
 * A dish row with a name and an optional customisation snackbar title. Its two display fields can
 * be read by any caller but are changed only through their setters.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A dish of a menu; its row shimmers to draw the eye, and may introduce friends' picks with an animation. */
class MenuItemData(val name: String? = null, val customisationConfig: CustomisationConfig? = null) : UniversalRvData {
    class CustomisationConfig(val snackbar: Snackbar? = null)

    class Snackbar(val title: TextData? = null)

    var showsShimmer = false
        private set
    var onBoardingAnimation: String? = null
        private set

    fun setToShowShimmer(show: Boolean) {
        showsShimmer = show
    }

    /**
     * Stores the given string as is; passing null clears it.
     */
    fun setSocialOnBoardingAnimation(url: String?) {
        onBoardingAnimation = url
    }
}
