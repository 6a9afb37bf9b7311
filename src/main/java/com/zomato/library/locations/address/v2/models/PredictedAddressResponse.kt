package com.zomato.library.locations.address.v2.models

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation

/** The address the server predicts for a typed address, and its location when the server knows it. */
data class PredictedAddressResponse(val address: UserAddress? = null, val predictedLocation: ZomatoLocation? = null)
