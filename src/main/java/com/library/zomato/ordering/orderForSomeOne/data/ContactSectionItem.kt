package com.library.zomato.ordering.orderForSomeOne.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A contact the order can be placed for. */
class ContactSectionItem(val name: String? = null, val phone: String? = null) : UniversalRvData
