package com.zomato.ui.atomiclib.utils.rv.data

/** A row that lists its [items] (or its snippets, [horizontalListItems]) side by side. */
class HorizontalRvData(val items: List<String>, val horizontalListItems: List<UniversalRvData>? = null) : UniversalRvData
