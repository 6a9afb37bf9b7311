/*
 * Null-safe and range-safe list access: a null list or an out-of-range index gives null.
 */
package com.zomato.commons.helpers

object ListUtils2 {
    @JvmStatic
    fun <T> getSafely(position: Int, list: List<T>?): T? = list?.getOrNull(position)

    @JvmStatic
    fun <T> getItemAt(position: Int, list: List<T>?): T? = getSafely(position, list)

    @JvmStatic
    fun isListEmpty(list: List<*>?) = list.isNullOrEmpty()
}
