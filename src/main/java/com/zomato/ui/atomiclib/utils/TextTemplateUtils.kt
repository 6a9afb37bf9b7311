package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.text.TextData

object TextTemplateUtils {

    /** The text to show for [textData]. */
    @JvmStatic
    fun formatText(textData: TextData): CharSequence? = textData.text

    /** The item at [index] of [items], or null past their end. */
    @JvmStatic
    fun <T> getItemAt(index: Int, items: List<T>): T? = items.getOrNull(index)
}
