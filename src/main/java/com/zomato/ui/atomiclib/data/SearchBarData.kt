package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A search bar row: the hint it shows. */
class SearchBarData(val placeholderText: String? = null) : UniversalRvData
