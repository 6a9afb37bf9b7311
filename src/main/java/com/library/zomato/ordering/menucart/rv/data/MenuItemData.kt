package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.text.TextData

/** A dish of the menu: how its customisation shows ([customisationConfig]). */
class MenuItemData(val customisationConfig: CustomisationConfig? = null) {
    /** The snackbar under a dish's customisation: its title, where "{customisation_price}" is the price picked. */
    class CustomisationConfig(val snackbar: Snackbar? = null)

    class Snackbar(val title: TextData? = null)
}
