/*
 * Serializable address with an id, an alias, the address text and coordinates. Only alias can be
 * reassigned after construction.
 */
package com.zomato.android.locationkit.data

import java.io.Serializable

data class UserAddress(
    val id: Int? = null,
    var alias: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) : Serializable
