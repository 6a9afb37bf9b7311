package com.zomato.ui.atomiclib.utils

data class SelectSnippetPayload(val isSelected: Boolean)

/** An item that is selected or not. */
interface SelectableItem {
    val isSelected: Boolean?
}
