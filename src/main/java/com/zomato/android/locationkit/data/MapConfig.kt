package com.zomato.android.locationkit.data

import java.io.Serializable

/** What the confirm map shows: the location and the address parsed for it. */
class MapConfig(var zomatoLocation: ZomatoLocation? = null, var userAddress: UserAddress? = null) : Serializable
