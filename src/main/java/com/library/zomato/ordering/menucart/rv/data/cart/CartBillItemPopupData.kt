/*
 * Title and message text for a bill item popup; both are optional.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.text.TextData

class CartBillItemPopupData(val title: TextData? = null, val message: TextData? = null)
