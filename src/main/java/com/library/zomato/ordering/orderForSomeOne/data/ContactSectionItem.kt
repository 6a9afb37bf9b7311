package com.library.zomato.ordering.orderForSomeOne.data

/** A contact the order can be placed for. */
class ContactSectionItem(val name: String? = null, val phone: String? = null)
