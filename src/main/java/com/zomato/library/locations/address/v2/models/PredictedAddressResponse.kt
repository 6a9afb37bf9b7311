/*
 * The predict endpoint's reply, holding an optional parsed UserAddress and an optional predicted
 * ZomatoLocation, both null by default.
 */
package com.zomato.library.locations.address.v2.models

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation

data class PredictedAddressResponse(val address: UserAddress? = null, val predictedLocation: ZomatoLocation? = null)
