/*
 * A null-safe emptiness check for any collection, callable from Java.
 */
package com.zomato.commons.helpers

object ListUtils {
    @JvmStatic
    fun isNullOrEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()
}
