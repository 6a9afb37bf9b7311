package com.library.zomato.ordering.data

/** The menu's settings; [affix] says where the currency symbol goes; [blockerItems] must be dealt with before anything else shows. */
class MenuInfo(val affix: String? = null, val blockerItems: List<String>? = null)
