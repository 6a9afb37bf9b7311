/*
 * Holds one nullable ZomatoLocation as a search result.
 */
package com.zomato.library.locations.address.v2.network

import com.zomato.android.locationkit.data.ZomatoLocation

class LocationSearchResult(val location: ZomatoLocation?)
