/*
 * A list row holding a contact's name and phone number, both null by default.
 */
package com.library.zomato.ordering.orderForSomeOne.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ContactSectionItem(val name: String? = null, val phone: String? = null) : UniversalRvData
