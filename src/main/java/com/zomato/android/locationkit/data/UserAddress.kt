package com.zomato.android.locationkit.data

import java.io.Serializable

/** A saved address of the user. */
data class UserAddress(
    val id: Int? = null,
    var alias: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) : Serializable
