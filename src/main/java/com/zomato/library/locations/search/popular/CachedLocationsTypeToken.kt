package com.zomato.library.locations.search.popular

import com.google.gson.reflect.TypeToken
import com.zomato.android.locationkit.data.ZomatoLocation

/** The type of the cached saved locations. */
class CachedLocationsTypeToken : TypeToken<List<ZomatoLocation>>()
