package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.text.TextData

/** A dish of the menu: how its customisation shows ([customisationConfig]). */
class MenuItemData(val customisationConfig: CustomisationConfig? = null) {
    class CustomisationConfig(val snackbar: Snackbar? = null)

    class Snackbar(val title: TextData? = null)
}
