/*
 * Pairs a message with optional prefix and suffix icons; every part may be null.
 */
package com.library.zomato.ordering.menucart.repo

import com.zomato.ui.atomiclib.data.IconData

/** What a dish's add button says, with the icons of [buttonData]. */
class AddButtonMessageData(val message: String? = null, val buttonData: ButtonIcons? = null) {
    class ButtonIcons(val prefixIcon: IconData? = null, val suffixIcon: IconData? = null)
}
