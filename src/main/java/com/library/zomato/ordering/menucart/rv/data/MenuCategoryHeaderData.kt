package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A menu category's header, the anchor its dishes are listed under. */
class MenuCategoryHeaderData(val title: String? = null) : UniversalRvData
