/*
 * A list row showing a credits title and carrying a popup object; both default to null.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartCreditsData(val title: TextData? = null, val popupObject: CustomAlertPopupData? = null) : UniversalRvData
