/*
 * Captures the generic list-of-locations type so Gson can read a JSON array back into that type.
 */
package com.zomato.library.locations.search.popular

import com.google.gson.reflect.TypeToken
import com.zomato.android.locationkit.data.ZomatoLocation

class CachedLocationsTypeToken : TypeToken<List<ZomatoLocation>>()
