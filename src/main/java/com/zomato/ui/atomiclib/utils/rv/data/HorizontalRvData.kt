package com.zomato.ui.atomiclib.utils.rv.data

/** A row that lists its [items] side by side. */
class HorizontalRvData(val items: List<String>) : UniversalRvData
