package com.zomato.library.locations.address.v2.network

import com.zomato.android.locationkit.data.ZomatoLocation

/** A location found for the user; none when nothing was found. */
class LocationSearchResult(val location: ZomatoLocation?)
