/*
 * Selection flag as a value payload, and an interface exposing a nullable one.
 */
package com.zomato.ui.atomiclib.utils

data class SelectSnippetPayload(val isSelected: Boolean)

interface SelectableItem {
    val isSelected: Boolean?
}
