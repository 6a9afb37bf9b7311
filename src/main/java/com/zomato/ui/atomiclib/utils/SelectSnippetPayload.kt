package com.zomato.ui.atomiclib.utils

/** An update telling a list item that it is now selected or not. */
data class SelectSnippetPayload(val isSelected: Boolean)
