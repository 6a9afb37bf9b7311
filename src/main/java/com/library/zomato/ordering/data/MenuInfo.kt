package com.library.zomato.ordering.data

/** The menu's settings; [affix] says where the currency symbol goes. */
class MenuInfo(val affix: String? = null)
