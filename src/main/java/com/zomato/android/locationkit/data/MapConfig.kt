/*
 * Serializable pair of a location and an address, both mutable and null by default.
 */
package com.zomato.android.locationkit.data

import java.io.Serializable

class MapConfig(var zomatoLocation: ZomatoLocation? = null, var userAddress: UserAddress? = null) : Serializable
