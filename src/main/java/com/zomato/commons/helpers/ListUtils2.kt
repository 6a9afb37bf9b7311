package com.zomato.commons.helpers

object ListUtils2 {
    @JvmStatic
    fun <T> getSafely(position: Int, list: List<T>?): T? = list?.getOrNull(position)
}
