package com.zomato.ui.atomiclib.utils

object CollectionUtils {
    /** The item at [position], or null outside the list. */
    @JvmStatic
    fun <T> getSafely(position: Int, list: List<T>): T? = list.getOrNull(position)
}
