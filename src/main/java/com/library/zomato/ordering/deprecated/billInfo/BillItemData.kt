/*
 * Bill row for universal lists. Every field is optional, and because it is a UniversalRvData,
 * PageApi's row parser can build it when the class is listed.
 */
package com.library.zomato.ordering.deprecated.billInfo

import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BillItemData(val billItemType: String? = null, val title: String? = null, val value: String? = null, val popup: CartBillItemPopupData? = null) : UniversalRvData
