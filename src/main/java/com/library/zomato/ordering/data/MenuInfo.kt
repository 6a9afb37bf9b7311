/*
 * An optional affix and an optional blocker item list, both null unless given.
 */
package com.library.zomato.ordering.data

class MenuInfo(val affix: String? = null, val blockerItems: List<String>? = null)
