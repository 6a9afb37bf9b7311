package com.library.zomato.ordering.deprecated.billInfo

import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A bill's line: its type, [title] and amount, and the [popup] that tells more of it. */
class BillItemData(val billItemType: String? = null, val title: String? = null, val value: String? = null, val popup: CartBillItemPopupData? = null) : UniversalRvData
