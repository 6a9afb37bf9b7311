/*
 * Static text helpers: a TextData's text, a list item or null when the index is out of range, and
 * placeholder filling.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.text.TextData

object TextTemplateUtils {

    @JvmStatic
    fun formatText(textData: TextData): CharSequence? = textData.text

    @JvmStatic
    fun <T> getItemAt(index: Int, items: List<T>): T? = items.getOrNull(index)

    /**
     * Each entry replaces its braced name, e.g. "Hi {n}" with n=Ann gives "Hi Ann".
     */
    @JvmStatic
    fun replacePlaceholders(template: String, values: Map<String, String>): String =
        values.entries.fold(template) { text, (name, value) -> text.replace("{$name}", value) }
}
