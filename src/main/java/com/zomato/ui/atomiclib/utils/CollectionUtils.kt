/*
 * Index lookup that returns null instead of throwing when out of range.
 */
package com.zomato.ui.atomiclib.utils

object CollectionUtils {
    @JvmStatic
    fun <T> getSafely(position: Int, list: List<T>): T? = list.getOrNull(position)
}
